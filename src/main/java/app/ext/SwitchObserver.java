/*
 * A single LiveData Observer whose constructor picks one of six behaviors, stored in kind, with
 * target holding the object that behavior acts on. onChanged casts the emitted value to what that
 * behavior expects. It attaches a binding release observer to a LifecycleOwner, builds the ability
 * pager from search results, or fills the details abilities section. It can also submit PagingData
 * to a list adapter, show an InterstitialAd, or merge a wallpaper list into search state. Each
 * constructor must be paired with a LiveData emitting the matching type, or the casts fail.
 */
package app.ext;


import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.valletec.galretor.ext.FragmentViewBindingDelegate;
import com.valletec.galretor.ext.BindingReleaseObserver;
import com.valletec.galretor.manager.SwipeAnimationManager;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.ability.AbilityPagerAdapter;
import app.model.AbilitySearchResult;
import app.moves.ui.AbilitiesAdapter;
import app.moves.ui.PlaceholderItem;
import app.paging2.DiffListAdapter;
import androidx.paging.PagingData;
import app.pokemon.detail.PokemonDetailsFragment;
import ads3.PokemonListFragment;
import app.wallpapers.PokemonWallpapersListFragment;
import app.wallpapers.PokemonWallpapersListViewModel;

import groups.ItemGroupAdapter;

import kotlin.collections.CollectionsKt;

import app.ui.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

import ads.internal.NullChecks;

public final class SwitchObserver implements Observer {
    // Selects which of the observer bodies below runs
    public final int kind;
    /**
     * Receiver for the chosen behavior. Its type must match kind, since onChanged casts it without
     * checking.
     */
    public final Object target;

    public SwitchObserver(FragmentViewBindingDelegate target) {
        this.kind = 0;
        this.target = target;
    }

    public SwitchObserver(PokemonAbilityActivity target) {
        this.kind = 1;
        this.target = target;
    }

    public SwitchObserver(PokemonDetailsFragment target) {
        this.kind = 2;
        this.target = target;
    }

    public SwitchObserver(PokemonListFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public SwitchObserver(PokemonWallpapersListFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public SwitchObserver(PokemonWallpapersListViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    @Override
    public final void onChanged(Object p) {
        switch (this.kind) {
            case 0:
                FragmentViewBindingDelegate delegate = (FragmentViewBindingDelegate) this.target;
                LifecycleOwner owner = (LifecycleOwner) p;
                NullChecks.checkParameter(delegate, "this$0");
                // Each emitted owner's lifecycle gets a new BindingReleaseObserver for the
                // delegate. Emitting the same owner twice adds two observers.
                owner.getLifecycle().addObserver(new BindingReleaseObserver(delegate));
                return;
            case 1:
                PokemonAbilityActivity hp = (PokemonAbilityActivity) this.target;
                List list = (List) p;
                PokemonAbilityActivity companion = PokemonAbilityActivity.Companion;
                NullChecks.checkParameter(hp, "this$0");
                NullChecks.checkValue(list, "abilitySearchResults");
                // The results are stored on the activity first. The options menu is rebuilt only
                // when there is at least one result.
                hp.abilities = list;
                if (!list.isEmpty()) {
                    hp.invalidateOptionsMenu();
                }
                Iterable iterable = list;
                // Maps each result to its id in list order, presized from the collection size or
                // 10 for a non-Collection, so pager positions match result order.
                ArrayList<Integer> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object result : iterable) {
                    ids.add(Integer.valueOf(((AbilitySearchResult) result).id));
                }
                List list2 = ids;
                // The activity's abilityId picks the start page, and page 0 is used if it is
                // absent. For example, ids [5, 9, 12] with abilityId 9 give index 1, and abilityId
                // 7 gives 0.
                int i = list2.indexOf(hp.abilityId);
                if (i == -1) {
                    i = 0;
                }
                AbilityPagerAdapter pagerAdapter = new AbilityPagerAdapter(hp, list2);
                ViewPager2 pager = hp.viewPager;
                // viewPager is read again before each use. If it is null at any step,
                // throwUninitialized is called with viewPager2, and the following throw null ends
                // the branch.
                if (pager != null) {
                    pager.setAdapter(pagerAdapter);
                    ViewPager2 pagerForLimit = hp.viewPager;
                    if (pagerForLimit != null) {
                        pagerForLimit.setOffscreenPageLimit(1);
                        ViewPager2 pagerForItem = hp.viewPager;
                        if (pagerForItem != null) {
                            // With smoothScroll false the pager jumps straight to index i; the
                            // swipe animation then starts and the title is updated for that same
                            // index.
                            AppUtilsKt.setCurrentItemSafely(pagerForItem, i, false);
                            SwipeAnimationManager swipeAnimationManager = (SwipeAnimationManager) hp.swipeAnimationManager.getValue();
                            ViewPager2 pagerForSwipe = hp.viewPager;
                            if (pagerForSwipe != null) {
                                swipeAnimationManager.startAnimation(pagerForSwipe);
                                hp.updateTitle(i);
                                return;
                            }
                            NullChecks.throwUninitialized("viewPager2");
                            throw null;
                        }
                        NullChecks.throwUninitialized("viewPager2");
                        throw null;
                    }
                    NullChecks.throwUninitialized("viewPager2");
                    throw null;
                }
                NullChecks.throwUninitialized("viewPager2");
                throw null;
            case 2:
                PokemonDetailsFragment pokemonDetailsFragment = (PokemonDetailsFragment) this.target;
                List it = (List) p;
                PokemonDetailsFragment.Companion detailsCompanion = PokemonDetailsFragment.Companion;
                NullChecks.checkParameter(pokemonDetailsFragment, "this$0");
                NullChecks.checkValue(it, "abilities");
                // Slot 2 of itemsMap gets an AbilitiesAdapter for a non-empty list, or the shared
                // PlaceholderItem otherwise, so the slot is filled in both cases.
                if (!it.isEmpty()) {
                    pokemonDetailsFragment.itemsMap.put(2, new AbilitiesAdapter(it));
                } else {
                    pokemonDetailsFragment.itemsMap.put(2, PlaceholderItem.instance);
                }
                ItemGroupAdapter groupAdapter = pokemonDetailsFragment.adapter;
                if (groupAdapter != null) {
                    // The whole item list is rebuilt from itemsMap and pushed to the adapter.
                    // initialized is set only after that update, never when the adapter is null.
                    groupAdapter.updateItems(pokemonDetailsFragment.buildItemList());
                    pokemonDetailsFragment.initialized = true;
                    return;
                } else {
                    NullChecks.throwUninitialized("adapter");
                    throw null;
                }
            case 3:
                PokemonListFragment pokemonListFragment = (PokemonListFragment) this.target;
                PagingData it2 = (PagingData) p;
                PokemonListFragment.Companion listCompanion = PokemonListFragment.Companion;
                NullChecks.checkParameter(pokemonListFragment, "this$0");
                DiffListAdapter diffListAdapter = pokemonListFragment.pokemonAdapter;
                if (diffListAdapter != null) {
                    LifecycleOwner viewLifecycleOwner = pokemonListFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getLifecycle();
                    LifecycleRegistry lifecycle = (LifecycleRegistry) viewLifecycleOwner.getLifecycle();
                    NullChecks.checkValue(lifecycle, "viewLifecycleOwner.lifecycle");
                    NullChecks.checkValue(it2, "pagingData");
                    // The PagingData is submitted with the fragment's view lifecycle, not the
                    // fragment's own lifecycle.
                    diffListAdapter.submitData(lifecycle, it2);
                    return;
                }
                NullChecks.throwUninitialized("adapter");
                throw null;
            case 4:
                PokemonWallpapersListFragment pokemonWallpapersListFragment = (PokemonWallpapersListFragment) this.target;
                InterstitialAd it3 = (InterstitialAd) p;
                PokemonWallpapersListFragment.Companion wallpapersCompanion = PokemonWallpapersListFragment.Companion;
                NullChecks.checkParameter(pokemonWallpapersListFragment, "this$0");
                // The fragment's lifecycleObserver is set as the full-screen content callback
                // before show, so it is in place for the ad's dismissal and failure events.
                it3.setFullScreenContentCallback(pokemonWallpapersListFragment.lifecycleObserver);
                it3.show(pokemonWallpapersListFragment.requireActivity());
                // The fragment keeps a reference to the shown ad in rewardedAdJob.
                pokemonWallpapersListFragment.rewardedAdJob = it3;
                return;
            default:
                PokemonWallpapersListViewModel pokemonWallpapersListViewModel = (PokemonWallpapersListViewModel) this.target;
                List it4 = (List) p;
                NullChecks.checkParameter(pokemonWallpapersListViewModel, "this$0");
                // Merges the new list into the current search state. An existing state keeps its
                // query and swaps in the list, while a missing state starts with an empty query.
                PokemonWallpapersListViewModel.MediatorData state = pokemonWallpapersListViewModel.getSearchState().getValue();
                if (state != null) {
                    MutableLiveData searchState = pokemonWallpapersListViewModel.getSearchState();
                    NullChecks.checkValue(it4, "it");
                    // postValue hands the update to the main thread, so this branch can run off
                    // it. Several posts before that thread runs deliver only the last value.
                    searchState.postValue(state.copy(state.getSearchQuery(), it4));
                    return;
                } else {
                    MutableLiveData searchState2 = pokemonWallpapersListViewModel.getSearchState();
                    NullChecks.checkValue(it4, "it");
                    searchState2.postValue(new PokemonWallpapersListViewModel.MediatorData("", it4));
                    return;
                }
        }
    }
}
