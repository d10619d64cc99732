/*
 * Paging load-state callback for the liked-wallpapers screen. On each CombinedLoadStates update it
 * shows or hides the empty view and empty text together, then calls the fragment's loadFullSize.
 * The choice depends on the source's prepend and append states and on the fragment adapter's item
 * count, so the adapter must be set before the first update arrives.
 */
package app.wallpapers.ui;

import binding.LikedWallpapersBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;
import app.paging2.DiffListAdapter;
import androidx.paging.LoadState;
import app.paging2.ViewUtils;

public final class LoadStateHandler extends Lambda implements Function1 {
    public final LikedWallpapersBinding binding;
    public final LikedPokemonWallpapersFragment fragment;

    public LoadStateHandler(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment, LikedWallpapersBinding likedWallpapersBinding) {
        super(1);
        this.binding = likedWallpapersBinding;
        this.fragment = likedPokemonWallpapersFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        CombinedLoadStates loadStates = (CombinedLoadStates) value;
        Intrinsics.checkNotNullParameter(loadStates, "loadStates");
        // Only the source states are read; the combined states' other parts play no role.
        LoadState loadState = loadStates.source.prepend;
        boolean showEmpty = true;
        boolean prependEnded = loadState.endOfPaginationReached;
        boolean appendEnded = loadStates.source.append.endOfPaginationReached;
        LikedWallpapersBinding likedWallpapersBinding = this.binding;
        LikedPokemonWallpapersFragment likedPokemonWallpapersFragment = this.fragment;
        DiffListAdapter diffListAdapter = likedPokemonWallpapersFragment.adapter;
        if (diffListAdapter != null) {
            // The empty state shows only when both ends are reached and nothing was loaded.
            if (!(prependEnded && appendEnded && diffListAdapter.getItemCount() == 0)) {
                // Example: prepend and append both ended with 0 items leaves showEmpty true. If
                // append has not ended, showEmpty is false even with 0 items, so the empty view
                // stays hidden while the first page is still loading. If both have ended with 3
                // items, showEmpty is also false.
                showEmpty = false;
            }
            likedWallpapersBinding.emptyView.setVisibility(ViewUtils.visibilityOf(showEmpty));
            likedWallpapersBinding.emptyText.setVisibility(ViewUtils.visibilityOf(showEmpty));
            // loadFullSize runs on every load-state update, whether or not the list is empty.
            likedPokemonWallpapersFragment.loadFullSize();
            return Unit.INSTANCE;
        }
        // Reached only when the fragment's adapter is still unset. The call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
