/*
 * Serves as one LiveData observer for five screens. Each constructor stores the owning screen or
 * view model along with a kind, and onChanged casts the emitted value to the type that kind
 * expects. Depending on kind, it shows a location error snackbar, applies the main screen's
 * address list to its pager, feeds paging data to the wallpaper adapter, merges a new query into
 * the wallpaper search state, or shows an interstitial ad on the preview screen. If kind and the
 * emitted value's type do not match, the cast fails.
 */
package addresses;

import address.Address2;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.valletec.galretor.R;
import com.valletec.galretor.manager.SwipeAnimationManager;
import com.valletec.galretor.ui.screen.addresses.AddressesActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;

import java.util.List;

import app.flickr.LocationRepository;

import app.mainscreen.MainViewModel;
import app.mainscreen.TabSwitchOnLayout;

import app.pager.MainPagerAdapter;

import app.paging2.DiffListAdapter;
import androidx.paging.PagingData;

import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;

import ads.UpdateDialogManager;

import app.ui.AppUtilsKt;
import app.ui.ViewUtilsKt;

import app.wallpapers.PokemonWallpapersListFragment;
import app.wallpapers.PokemonWallpapersListViewModel;
import app.model.type.PokemonType;

public final class TaggedObserver implements Observer {

  /**
   * The owner is cast back in onChanged; kind decides both the branch and the value type expected
   * there.
   */
  public final Object target;
  public final int kind;

  public TaggedObserver(AddressesActivity addressesActivity) {
    this.target = addressesActivity;
    this.kind = 0;
  }

  public TaggedObserver(MainActivity mainActivity) {
    this.target = mainActivity;
    this.kind = 1;
  }

  public TaggedObserver(PokemonWallpapersListFragment pokemonWallpapersListFragment) {
    this.target = pokemonWallpapersListFragment;
    this.kind = 2;
  }

  public TaggedObserver(PokemonWallpapersListViewModel pokemonWallpapersListViewModel) {
    this.target = pokemonWallpapersListViewModel;
    this.kind = 3;
  }

  public TaggedObserver(
      PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment) {
    this.target = pokemonWallpapersPreviewFragment;
    this.kind = 4;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0: {
        AddressesActivity addressesActivity = (AddressesActivity) target;
        // Only SecurityException and LocationException produce a snackbar; any other exception,
        // and null, are ignored.
        Exception exception = (Exception) obj;
        if (exception instanceof SecurityException
            || exception instanceof LocationRepository.LocationException) {
          CoordinatorLayout coordinatorLayout = addressesActivity.getBinding().coordinatorLayout;
          // The long snackbar is attached to the activity's coordinator layout and passes the
          // activity's snackbarCallback.
          ViewUtilsKt.showSnackbar(coordinatorLayout, R.string.current_location_error, Snackbar.LENGTH_LONG, addressesActivity.snackbarCallback);
        }
        break;
      }
      case 1: {
        MainActivity mainActivity = (MainActivity) target;
        MainViewModel.UiState state = (MainViewModel.UiState) obj;
        // On success the swipe animator is cancelled, and the content layout is swapped for the
        // pager before the adapter data changes.
        if (state instanceof MainViewModel.UiState.Success) {
          ((SwipeAnimationManager) mainActivity.swipeAnimationManager.getValue()).animator.cancel();
          mainActivity.getBinding().contentLayout.setVisibility(View.GONE);
          mainActivity.getBinding().viewPager.setVisibility(View.VISIBLE);
          MainViewModel.UiState.Success loaded = (MainViewModel.UiState.Success) state;
          List<Address2> addresses = loaded.getAddresses();
          MainPagerAdapter adapter = mainActivity.adapter;
          List<Address2> oldAddresses = adapter.addresses;
          // The diff is computed against the adapter's current list before that list is replaced.
          // With detectMoves true, reordered addresses are dispatched as moves rather than as
          // removals and insertions.
          DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
              new MainPagerAdapter.AddressesDiffCallback(oldAddresses, addresses), true);
          // The adapter's list is refilled in place only after the diff, since the diff needed the
          // old contents. dispatchUpdatesTo then notifies the adapter of each individual change.
          adapter.addresses.clear();
          adapter.addresses.addAll(addresses);
          diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
          int currentItem = mainActivity.getBinding().viewPager.getCurrentItem();
          int selectedIndex = loaded.getSelectedAddressPosition();
          // Example: selected position 2 while the pager already shows page 2 takes the
          // layout-listener path, while selected 0 with page 2 showing moves the pager.
          if (currentItem == selectedIndex) {
            // Same page stays selected, so react once the pager has laid out again
            View viewPager = mainActivity.getBinding().viewPager;
            viewPager.addOnLayoutChangeListener(new TabSwitchOnLayout(mainActivity, selectedIndex));
          } else {
            ViewPager2 viewPager = mainActivity.getBinding().viewPager;
            // Before initialized is set, smoothScroll is false, so only the first successful state
            // jumps straight to the selected page.
            AppUtilsKt.setCurrentItemSafely(viewPager, selectedIndex, !mainActivity.initialized);
          }
          // This is set after the page choice, so every later success scrolls smoothly.
          mainActivity.initialized = true;
          ((UpdateDialogManager) mainActivity.updateDialogManager.getValue()).showUpdateDialog(mainActivity);
          SwipeAnimationManager swipeAnimationManager =
              (SwipeAnimationManager) mainActivity.swipeAnimationManager.getValue();
          ViewPager2 viewPager = mainActivity.getBinding().viewPager;
          swipeAnimationManager.startAnimation(viewPager);
          // Swiping is enabled only with two or more addresses, so a single address locks the
          // pager.
          mainActivity.getBinding().viewPager.setUserInputEnabled(loaded.getAddresses().size() > 1);
        } else if (state instanceof MainViewModel.UiState.Empty) {
          // The empty state shows the content layout and hides the pager; any other state changes
          // nothing.
          mainActivity.getBinding().contentLayout.setVisibility(View.VISIBLE);
          mainActivity.getBinding().viewPager.setVisibility(View.GONE);
        }
        break;
      }
      case 2: {
        PokemonWallpapersListFragment fragment = (PokemonWallpapersListFragment) target;
        PagingData pagingData = (PagingData) obj;
        androidx.paging.PagingDataAdapter adapter = fragment.adapter;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        // The first getLifecycle call discards its result. The second supplies the view lifecycle
        // to submitData, so paging follows the fragment's view rather than the fragment itself.
        viewLifecycleOwner.getLifecycle();
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        adapter.submitData(lifecycle, pagingData);
        break;
      }
      case 3: {
        PokemonWallpapersListViewModel viewModel = (PokemonWallpapersListViewModel) target;
        String query = (String) obj;
        PokemonWallpapersListViewModel.MediatorData searchState = viewModel.getSearchState().getValue();
        MutableLiveData state = viewModel.getSearchState();
        // With no search state yet, the query starts out with the valid Pokémon types as filters.
        // Otherwise only the query is replaced and the existing filters are kept.
        if (searchState != null) {
          state.setValue(searchState.copy(query, searchState.getFilters()));
        } else {
          state.setValue(new PokemonWallpapersListViewModel.MediatorData(query, PokemonType.Companion.getValidTypes()));
        }
        break;
      }
      case 4: {
        PokemonWallpapersPreviewFragment fragment = (PokemonWallpapersPreviewFragment) target;
        InterstitialAd viewHandle = (InterstitialAd) obj;
        // Once the preview has been shown, late ads are dropped without being shown.
        if (!fragment.getPreviewShown().get()) {
          // The purchase checker is set as the full-screen callback before show is called.
          // requireActivity throws when the fragment is detached.
          viewHandle.setFullScreenContentCallback(fragment.getPurchaseChecker());
          viewHandle.show(fragment.requireActivity());
        }
      }
    }
  }
}
