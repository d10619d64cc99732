/*
 * Keeps the owning UV index bottom sheet fragment and, on each call to e(), makes that fragment's
 * RecyclerView invalidate its item decorations so they are laid out again.
 */
package app.ui.state;

import app.ui.binding.RecyclerScrollBinding;

import dh.n_2;

import app.util2.i_2;

import ads.internal.q7_2;

public final class UvIndexBottomSheetDialogFragment$BindingRefresher extends i_2 implements mh.a_2 {
    public final UvIndexBottomSheetDialogFragment owner;

    public UvIndexBottomSheetDialogFragment$BindingRefresher(UvIndexBottomSheetDialogFragment uvIndexBottomSheetDialogFragment) {
        super(0);
        this.owner = uvIndexBottomSheetDialogFragment;
    }

    @Override
    public Object e() {
        RecyclerScrollBinding recyclerScrollBinding = this.owner.binding;
        // The binding is read from the owner at call time; while it is still null, the branch ends
        // in a throw before the RecyclerView is touched.
        if (recyclerScrollBinding == null) {
            q7_2.p("binding");
            throw null;
        }
        recyclerScrollBinding.recyclerView.invalidateItemDecorations();
        return n_2.a;
    }
}
