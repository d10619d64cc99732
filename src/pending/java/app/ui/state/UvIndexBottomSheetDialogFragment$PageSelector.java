package app.ui.state;

import androidx.lifecycle.MutableLiveData;

import dh.n_2;

import java.util.List;

import mh.l_2;

import app.util2.i_2;

import ads.internal.q7_2;

import app.chart.GraphItem;

import app.chart.IndexItem;

import ads4.BottomSheetAdUnit;

/**
 * Handles a page selection by index. It rebuilds the UV index state with a new selection and keeps
 * the graph items, graph position, items and banner ad unit unchanged.
 */
public final class UvIndexBottomSheetDialogFragment$PageSelector extends i_2 implements l_2 {
    public final UvIndexBottomSheetDialogFragment owner;

    public UvIndexBottomSheetDialogFragment$PageSelector(UvIndexBottomSheetDialogFragment uvIndexBottomSheetDialogFragment) {
        super(1);
        this.owner = uvIndexBottomSheetDialogFragment;
    }

    @Override
    public Object o(Object obj) {
        int intValue = ((Number) obj).intValue();
        UvIndexViewModel uvIndexViewModel = (UvIndexViewModel) this.owner.viewModel$delegate.getValue();
        UvIndexViewModel.UvIndexState state = uvIndexViewModel.mutableState.d();
        // With no current state, nothing is published and the selection is dropped.
        if (state != null) {
            MutableLiveData<UvIndexViewModel.UvIndexState> stateData = uvIndexViewModel.mutableState;
            UvIndexViewModel.SelectedUvIndex createSelection = uvIndexViewModel.createSelection(intValue);
            List<GraphItem> graphItems = state.graphItems;
            int graphItemPosition = state.graphItemPosition;
            List<IndexItem> items = state.items;
            BottomSheetAdUnit bottomSheetAdUnit = state.bannerAdUnit;
            q7_2.h(graphItems, "graphItems");
            q7_2.h(items, "items");
            // The whole state object is replaced. Only the selection differs from the previous
            // one.
            stateData.l(new UvIndexViewModel.UvIndexState(createSelection, graphItems, graphItemPosition, items, bottomSheetAdUnit));
        }
        return n_2.a;
    }
}
