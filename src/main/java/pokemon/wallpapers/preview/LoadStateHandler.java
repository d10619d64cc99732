/*
 * Reacts to paging load-state updates in the wallpaper preview. Once the source has finished
 * refreshing, prepending and appending, and the user has not picked a page, it finds the requested
 * wallpaper in the adapter's current snapshot. It then jumps the pager there without animation and
 * starts the pager animation in the fragment's lifecycle scope. The handler runs on every update,
 * so this repeats each time the source turns idle while pageSelectedByUser stays false.
 */
package pokemon.wallpapers.preview;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Iterator;

import androidx.lifecycle.LifecycleOwnerKt;

import databinding.PokemonWallpapersPreviewBinding;

import app.ext.CoroutineScopeExtKt;

import kotlin.jvm.functions.Function1;

import app.pokemon.paging.PageBase;
import app.pokemon.paging.WallpaperItem;

import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadState;
import androidx.paging.LoadStates;
import androidx.paging.PagingDataAdapter;

import ads.internal.Intrinsics;

import kotlin.Unit;


import app.ui.AppUtilsKt;
import timber.log.Timber;

public final class LoadStateHandler extends Lambda<Unit> implements Function1<Object, Unit> {
  public final PokemonWallpapersPreviewFragment fragment;
  public final PokemonWallpapersPreviewBinding binding;
  public final int targetId;

  public LoadStateHandler(PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment, PokemonWallpapersPreviewBinding pokemonWallpapersPreviewBinding, int targetId) {
    super(1);
    this.fragment = pokemonWallpapersPreviewFragment;
    this.binding = pokemonWallpapersPreviewBinding;
    this.targetId = targetId;
  }

  @Override
  public Unit invoke(Object value) {
    CombinedLoadStates combinedLoadStates = (CombinedLoadStates) value;
    Intrinsics.h(combinedLoadStates, "loadStates");
    // Only the source states are read; the mediator states in CombinedLoadStates play no part.
    LoadStates loadStates = combinedLoadStates.source;
    boolean idle = loadStates.refresh instanceof LoadState.NotLoading && loadStates.prepend instanceof LoadState.NotLoading && loadStates.append instanceof LoadState.NotLoading;
    // Once everything has loaded, jump to the requested wallpaper unless the user already moved.
    if (!fragment.pageSelectedByUser && idle) {
      PagingDataAdapter adapter = fragment.adapter;
      if (adapter == null) {
        Intrinsics.p("adapter");
        throw null;
      }
      kotlin.collections.AbstractList snapshot = adapter.snapshot();
      int wantedId = targetId;
      // Linear search over the snapshot. Entries that are not wallpapers still advance index, so
      // index matches the adapter position. Example: the entries header, wallpaper 7, wallpaper 12
      // with targetId 12 give index 2.
      Iterator it = snapshot.iterator();
      int index = 0;
      while (true) {
        if (!it.hasNext()) {
          index = -1;
          break;
        }
        PageBase pageBase = (PageBase) it.next();
        if ((pageBase instanceof WallpaperItem) && ((WallpaperItem) pageBase).wallpaper.id == wantedId) {
          break;
        }
        index++;
      }
      // If no entry matches, index stays -1 and no jump happens, but the animation below still
      // launches.
      if (index != -1) {
        Timber.d("Scrolling to index: " + index + " during initialization");
        ViewPager2 viewPager2 = binding.viewPager2;
        Intrinsics.g(viewPager2, "viewPager2");
        AppUtilsKt.setCurrentItemSafely(viewPager2, index, false);
      }
      CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(fragment), (scope, continuation) -> AnimatePagerContinuationKt.animatePager(fragment, binding, continuation));
    }
    return Unit.INSTANCE;
  }
}
