/*
 * Reacts to a selected index by rebuilding the UV index view model's State with a new selection
 * from createSelection, keeping the other state values. It reads the current value from
 * mutableState and writes the new State back into the same LiveData.
 */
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

public final class UvIndexBottomSheetDialogFragment$PageSelector extends i_2 implements l_2 {
    public final UvIndexBottomSheetDialogFragment owner;

    public UvIndexBottomSheetDialogFragment$PageSelector(UvIndexBottomSheetDialogFragment uvIndexBottomSheetDialogFragment) {
        super(1);
        this.owner = uvIndexBottomSheetDialogFragment;
    }

    @Override
    public Object o(Object obj) {
        // The incoming object must be a Number; its int value is the index passed to
        // createSelection.
        int intValue = ((Number) obj).intValue();
        UvIndexViewModel uvIndexViewModel = this.owner.getViewModel();
        UvIndexViewModel.State state = uvIndexViewModel.mutableState.getValue();
        // With no current state there is nothing to copy, so the call does nothing.
        if (state != null) {
            MutableLiveData<UvIndexViewModel.State> stateData = uvIndexViewModel.mutableState;
            UvIndexViewModel.SelectedUvIndex createSelection = uvIndexViewModel.createSelection(intValue);
            List<GraphItem> graphItems = state.getGraphItems();
            int graphItemPosition = state.getGraphItemPosition();
            List<IndexItem> items = state.getItems();
            BottomSheetAdUnit bottomSheetAdUnit = state.getBannerAdUnit();
            q7_2.h(graphItems, "graphItems");
            q7_2.h(items, "items");
            // A new State object replaces the old one, holding the new selection plus the graph
            // items, graph position, list items and banner ad unit copied from the old state.
            // setValue then notifies the observers of mutableState.
            stateData.setValue(new UvIndexViewModel.State(createSelection, graphItems, graphItemPosition, items, bottomSheetAdUnit));
        }
        return n_2.a;
    }
}
