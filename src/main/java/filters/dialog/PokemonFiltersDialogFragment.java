/*
 * Shows a bottom sheet of type chips and writes the checked types into a FiltersViewModel shared
 * with the parent fragment's activity. onCreateView inflates the layout and builds the binding.
 * onViewCreated restyles the sheet when it expands, subscribes ObserverDispatch to the filter
 * list, and logs the screen. onDismiss reads the chips back through a chain of predicates and a
 * mapper, then stores the resulting list. The view model is resolved lazily, so the dialog must be
 * shown as a child of another fragment, or the first lookup throws IllegalStateException.
 */
package filters.dialog;

import com.valletec.galretor.R;
import kotlin.Lazy;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.ChipGroup;

import kotlin.LazyKt;

import androidx.core.view.ViewPropertyAnimatorCompat;
import i0.w_2;
import androidx.core.view.ViewGroupKt;

import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

import app.ui.binding.ChipGroupBinding;

import app.ui2.ObserverDispatch;

import app.util2.i_2;
import app.util2.s_2;

import ads.internal.q7_2;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import analytics.ScreenLogger;

import org.koin.androidx.viewmodel.ext.android.GetViewModelFactoryKt;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class PokemonFiltersDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAGS = 0;

    public ChipGroupBinding binding;
    /**
     * Created on first getValue from the parent fragment's activity's store, where the lists read
     * theirs (sharedViewModel), so the lists and this dialog share one FiltersViewModel.
     */
    public final Lazy viewModel$delegate;

    public PokemonFiltersDialogFragment() {
        // Resolves the filters view model from the parent fragment's activity's store.
        final class ViewModelProducer extends i_2 implements mh.a_2 {
            public ViewModelProducer() {
                super(0);
            }

            @Override
            public Object e() {
                Fragment fragment = PokemonFiltersDialogFragment.this;
                Fragment parentFragment = fragment.getParentFragment();
                // Without a parent fragment the lookup fails, and the message tells apart a
                // fragment with no host at all from one attached straight to its context.
                if (parentFragment == null) {
                    if (fragment.getContext() == null) {
                        throw new IllegalStateException("Fragment " + fragment + " is not attached to any Fragment or host");
                    }
                    throw new IllegalStateException("Fragment " + fragment + " is not a child Fragment, it is directly attached to " + fragment.getContext());
                }
                // The parent's activity is the owner, so the view model lives in the activity's
                // store rather than in this dialog's.
                ViewModelProviders$ViewModelProviderHolder viewModelStoreOwner = new ViewModelProviders$ViewModelProviderHolder(parentFragment.requireActivity());
                ViewModelStoreOwner storeOwner = ((ViewModelOwner) viewModelStoreOwner.invoke()).getStoreOwner();
                // Koin supplies the factory for FiltersViewModel from the parent fragment's scope.
                // ViewModelProvider returns the existing instance from that store if there is one,
                // or creates it.
                return new ViewModelProvider(storeOwner, GetViewModelFactoryKt.getViewModelFactory(storeOwner, s_2.a(FiltersViewModel.class), null, null, null, AndroidKoinScopeExtKt.getKoinScope(parentFragment))).get(FiltersViewModel.class);
            }
        }
        ViewModelProducer producer = new ViewModelProducer();
        viewModel$delegate = LazyKt.lazy(producer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q7_2.h(inflater, "inflater");
        View chipgroupBinding = inflater.inflate(R.layout.pokemon_filters_bottom_sheet, container, false);
        // i always holds the id being looked up, so the exception at the end names the first
        // missing view; if chip_group is absent, i is R.id.chip_group.
        int i = R.id.all_text_view;
        TextView textView = (TextView) l6.a_2.g(chipgroupBinding, R.id.all_text_view);
        if (textView != null) {
            i = R.id.bottom_sheet_grabber;
            ImageView imageView = (ImageView) l6.a_2.g(chipgroupBinding, R.id.bottom_sheet_grabber);
            if (imageView != null) {
                i = R.id.chip_group;
                ChipGroup chipGroup = (ChipGroup) l6.a_2.g(chipgroupBinding, R.id.chip_group);
                if (chipGroup != null) {
                    i = R.id.filters_text_view;
                    TextView textView2 = (TextView) l6.a_2.g(chipgroupBinding, R.id.filters_text_view);
                    if (textView2 != null) {
                        i = R.id.none_text_view;
                        TextView textView3 = (TextView) l6.a_2.g(chipgroupBinding, R.id.none_text_view);
                        if (textView3 != null) {
                            ConstraintLayout layout;
                            // The inflated root is cast to ConstraintLayout, so a layout with
                            // another root type throws ClassCastException here.
                            this.binding = new ChipGroupBinding(layout = (ConstraintLayout) chipgroupBinding, textView, imageView, chipGroup, textView2, textView3);
                            q7_2.g(layout, "binding.root");
                            return layout;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(chipgroupBinding.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        q7_2.h(view, "view");
        Dialog dialog = this.getDialog();
        // The callback is added only when the dialog really is a BottomSheetDialog, which the
        // theme from getTheme is used to build.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
            BottomSheetBehavior.BottomSheetCallback callback = new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View container, int i) {
                    // 3 is the expanded state: the sheet gets a new background drawable.
                    if (i == 3) {
                        Fragment fragment = PokemonFiltersDialogFragment.this;
                        int i2 = PokemonFiltersDialogFragment.DEFAULT_FLAGS;
                        // A fresh drawable takes its shape from the style. When the old background
                        // is a MaterialShapeDrawable, its fill, tint, elevation and stroke are
                        // copied, so only the shape changes; otherwise the new drawable keeps its
                        // defaults.
                        com.google.android.material.shape.ShapeAppearanceModel build = com.google.android.material.shape.ShapeAppearanceModel.builder(fragment.getContext(), 0, R.style.PokemonFiltersBottomSheetShapeAppearance).build();
                        com.google.android.material.shape.MaterialShapeDrawable materialShapeDrawable = new com.google.android.material.shape.MaterialShapeDrawable(build);
                        Drawable background = container.getBackground();
                        com.google.android.material.shape.MaterialShapeDrawable materialShapeDrawable2;
                        if (background instanceof com.google.android.material.shape.MaterialShapeDrawable) {
                            materialShapeDrawable2 = (com.google.android.material.shape.MaterialShapeDrawable) background;
                        } else {
                            materialShapeDrawable2 = null;
                        }
                        if (materialShapeDrawable2 != null) {
                            materialShapeDrawable.initializeElevationOverlay(fragment.getContext());
                            materialShapeDrawable.setFillColor(materialShapeDrawable2.getFillColor());
                            materialShapeDrawable.setTintList(materialShapeDrawable2.getTintList());
                            materialShapeDrawable.setElevation(materialShapeDrawable2.getElevation());
                            materialShapeDrawable.setStrokeWidth(materialShapeDrawable2.getStrokeWidth());
                            materialShapeDrawable.setStrokeColor(materialShapeDrawable2.getStrokeColor());
                        }
                        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = w_2.a;
                        w_2.d_2.q(container, materialShapeDrawable);
                    }
                }

                @Override
                public void onSlide(View view, float f) {
                }
            };
            behavior.addBottomSheetCallback(callback);
        }
        ((FiltersViewModel) this.viewModel$delegate.getValue()).filters.observe(getViewLifecycleOwner(), new ObserverDispatch(this));
        // The screen is logged under this fixed string, not the class name.
        ScreenLogger.logScreen(this, "PokemonFiltersBottomSheetDialogFragment");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        q7_2.h(dialog, "dialog");
        ChipGroupBinding chipgroupbinding = this.binding;
        // The binding is set only in onCreateView, so a dismissal before the view exists ends in
        // the throw below.
        if (chipgroupbinding == null) {
            q7_2.p("binding");
            throw null;
        }
        ChipGroup chipGroup = chipgroupbinding.chips;
        q7_2.g(chipGroup, "binding.chipGroup");
        // Lazy chain: the ChipGroup's children are narrowed to Chips, then to checked Chips. The
        // mapper and KnownTypePredicate are added next, and nothing runs until toList.
        Sequence filter = SequencesKt.filter(SequencesKt.filter(ViewGroupKt.getChildren(chipGroup), PokemonFiltersDialogFragment$ChipTypePredicate.INSTANCE), PokemonFiltersDialogFragment$CheckedChipPredicate.INSTANCE);
        PokemonFiltersDialogFragment$ChipToTypeMapper mapper = PokemonFiltersDialogFragment$ChipToTypeMapper.INSTANCE;
        // For example, with three checked chips whose labels resolve to two known types and to
        // UNKNOWN, the list holds the two known types; with nothing checked it is an empty list,
        // not null.
        List list = SequencesKt.toList(SequencesKt.filter(SequencesKt.map(filter, mapper), PokemonFiltersDialogFragment$KnownTypePredicate.INSTANCE));
        FiltersViewModel filtersViewModel = (FiltersViewModel) this.viewModel$delegate.getValue();
        Objects.requireNonNull(filtersViewModel);
        // The filters are stored before super.onDismiss, so observers of the shared view model
        // receive the new list as the sheet closes.
        filtersViewModel.mutableFilters.setValue(list);
        super.onDismiss(dialog);
    }

    @Override
    public int getTheme() {
        // BottomSheetDialogFragment uses this style when it builds the dialog.
        return R.style.PokemonFiltersBottomSheetDialogTheme;
    }
}
