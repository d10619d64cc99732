/*
 * Reacts to LiveData emissions for seven different targets through one Observer type, picking the
 * behavior by the kind that the constructor set. Each constructor stores its screen or view model
 * in target. onChanged casts both target and the emitted value to the types that kind expects,
 * then updates views, adapters or state. The branches cover address search results, a paged list,
 * a Pokemon pager, a native ad in a detail list, a merged list state, an interstitial ad and a
 * wallpaper preview. If the emitted value has the wrong type for the kind, the cast throws a
 * ClassCastException.
 */
package addresses;

import com.valletec.galretor.R;
import kotlin.Lazy;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.valletec.galretor.manager.SwipeAnimationManager;
import com.valletec.galretor.ui.screen.addresses.AddressesActivity;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view.PokemonWallpapersPreviewBottomSheet;

import photos.ActionClickListener;
import address.Address2;
import app.ui.binding.PokemonWallpapersPreviewBottomSheetBinding;
import app.clicks.ExtendedClickDispatcher;
import app.clicks.ViewClickHandler;
import app.pokemon.detail.PokemonDetailsFragment;
import app.ext.ContextExtKt;
import app.gallery.SunriseSunsetBottomSheetDialogFragment;
import app.pokemon.views.MenuClickListener;
import app.pokemon.views.NavigationClickListener;
import app.model.Pokemon;
import app.model.PokemonWallpaper;
import ads2.NativeAdItem;
import pager.PokemonPagerAdapter;
import ads3.PokemonListViewModel;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;
import pokemon.wallpapers.preview.ShowDialogAction;
import pokemon.wallpapers.preview.DismissDialogAction;
import pokemon.wallpapers.preview.ShowFragmentAction;
import app.ui.weather2.SearchResultItem;
import app.ui3.CancelableDialogCallback;
import app.model.type.PokemonType;
import app.ui.AppUtilsKt;
import app.ui.ViewUtilsKt;
import app.wallpapers.ui.LikedPokemonWallpapersFragment;

import eh.n_2;

import i0.w_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ads.internal.q7_2;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;
import androidx.core.content.ContextCompat;

public final class ScreenUpdateObserver implements Observer {
    // Selects which screen this observer updates; set by the constructor used.
    public final int kind;
    /**
     * The screen or view model to update. Its runtime class always matches the kind set by the
     * same constructor, and onChanged relies on that for its casts.
     */
    public final Object target;

    /**
     * Each constructor ties one kind to one parameter type. A new target needs both a new kind
     * here and a matching case in onChanged, because unmatched kinds fall into the default branch
     * and are cast to PokemonWallpapersPreviewFragment.
     */
    public ScreenUpdateObserver(AddressesActivity addressesActivity) {
        this.kind = 0;
        this.target = addressesActivity;
    }

    public ScreenUpdateObserver(PokemonDetailsActivity pokemonDetailsActivity) {
        this.kind = 2;
        this.target = pokemonDetailsActivity;
    }

    public ScreenUpdateObserver(SunriseSunsetBottomSheetDialogFragment sunriseSunsetBottomSheetDialogFragment) {
        this.kind = 1;
        this.target = sunriseSunsetBottomSheetDialogFragment;
    }

    public ScreenUpdateObserver(PokemonDetailsFragment pokemonDetailsFragment) {
        this.kind = 3;
        this.target = pokemonDetailsFragment;
    }

    public ScreenUpdateObserver(PokemonListViewModel pokemonListViewModel) {
        this.kind = 4;
        this.target = pokemonListViewModel;
    }

    public ScreenUpdateObserver(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment) {
        this.kind = 5;
        this.target = likedPokemonWallpapersFragment;
    }

    public ScreenUpdateObserver(PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment) {
        this.kind = 6;
        this.target = pokemonWallpapersPreviewFragment;
    }

    /**
     * LiveData calls this with the latest value. The switch dispatches on kind, and every case
     * first casts target and obj, so the emitted type must match what that target's LiveData
     * produces.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                AddressesActivity addressesActivity = (AddressesActivity) this.target;
                AddressesViewModel.AddressesUiState addressesUiState = (AddressesViewModel.AddressesUiState) obj;
                int i = AddressesActivity.DEFAULT_INDEX;
                q7_2.h(addressesActivity, "this$0");
                // Loading hides the title here and then falls through to the shared list-hiding
                // step below, so neither the title nor the list shows while a search runs.
                if (addressesUiState instanceof AddressesViewModel.AddressesUiState.Loading) {
                    addressesActivity.getBinding().title.setVisibility(View.GONE);
                } else {
                    // Empty, Idle and Error each set their message, then drop to the code after
                    // this chain, which shows the title and hides the list.
                    if (addressesUiState instanceof AddressesViewModel.AddressesUiState.Empty) {
                        addressesActivity.getBinding().title.setText(addressesActivity.getString(R.string.search_no_results));
                    } else if (addressesUiState instanceof AddressesViewModel.AddressesUiState.Idle) {
                        addressesActivity.getBinding().title.setText(addressesActivity.getString(R.string.enter_place_name));
                    } else if (addressesUiState instanceof AddressesViewModel.AddressesUiState.Error) {
                        addressesActivity.getBinding().title.setText(addressesActivity.getString(R.string.error_searching_places));
                    } else {
                        // Loaded hides the title, shows the list and returns early, so the shared
                        // hiding below never runs. Any other state returns at the end of this
                        // block with the views unchanged.
                        if (addressesUiState instanceof AddressesViewModel.AddressesUiState.Loaded) {
                            addressesActivity.getBinding().title.setVisibility(View.GONE);
                            addressesActivity.getBinding().list.setVisibility(View.VISIBLE);
                            Iterable addresses = ((AddressesViewModel.AddressesUiState.Loaded) addressesUiState).addresses;
                            int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(addresses, 10);
                            // The size is used only as a starting capacity. Each Address becomes
                            // one SearchResultItem, in the same order.
                            ArrayList arrayList = new ArrayList(size);
                            for (Address2 item : (Iterable<Address2>) addresses) {
                                arrayList.add(new SearchResultItem(item, addressesActivity));
                            }
                            // Clearing before addAll replaces the old results rather than
                            // appending to them. For example, three old results and two new
                            // addresses leave exactly two rows. If searchResultsAdapter is null at
                            // either read, the branch ends in a throw and no rows are added.
                            com.xwray.groupie.GroupAdapter groupAdapter = addressesActivity.searchResultsAdapter;
                            if (groupAdapter != null) {
                                groupAdapter.clear();
                                com.xwray.groupie.GroupAdapter groupAdapter2 = addressesActivity.searchResultsAdapter;
                                if (groupAdapter2 != null) {
                                    groupAdapter2.addAll(arrayList);
                                    return;
                                } else {
                                    q7_2.p("searchResultsAdapter");
                                    throw null;
                                }
                            } else {
                                q7_2.p("searchResultsAdapter");
                                throw null;
                            }
                        }
                        return;
                    }
                    // Reached only from Empty, Idle and Error. Loading skips this line, so the
                    // title stays hidden.
                    addressesActivity.getBinding().title.setVisibility(View.VISIBLE);
                }
                // Shared by Loading, Empty, Idle and Error, so the list is hidden whenever results
                // are not loaded.
                addressesActivity.getBinding().list.setVisibility(View.GONE);
                return;
            case 1:
                SunriseSunsetBottomSheetDialogFragment sunriseSunsetBottomSheetDialogFragment = (SunriseSunsetBottomSheetDialogFragment) this.target;
                PagingData pagingData = (PagingData) obj;
                int i2 = SunriseSunsetBottomSheetDialogFragment.DEFAULT_POSITION;
                q7_2.h(sunriseSunsetBottomSheetDialogFragment, "this$0");
                // The adapter must already be assigned. When it is null, the case ends by throwing
                // instead of submitting the page data.
                PagingDataAdapter pagingAdapter = sunriseSunsetBottomSheetDialogFragment.adapter;
                if (pagingAdapter != null) {
                    LifecycleOwner viewLifecycleHolder = sunriseSunsetBottomSheetDialogFragment.getViewLifecycleOwner();
                    viewLifecycleHolder.getLifecycle();
                    Lifecycle lifecycle = viewLifecycleHolder.getLifecycle();
                    q7_2.g(lifecycle, "viewLifecycleOwner.lifecycle");
                    q7_2.g(pagingData, "pagingData");
                    // The data is submitted against the view lifecycle, not the fragment's own.
                    // This ties paging collection to the view, so it stops when the view is
                    // destroyed even though the fragment object lives on.
                    pagingAdapter.submitData(lifecycle, pagingData);
                    return;
                }
                q7_2.p("adapter");
                throw null;
            case 2:
                PokemonDetailsActivity pokemonDetailsActivity = (PokemonDetailsActivity) this.target;
                List list = (List) obj;
                PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
                q7_2.h(pokemonDetailsActivity, "this$0");
                // The list holds Pokemon ids in pager order, and indexOf compares with equals.
                // With ids 4, 7 and 9 and pokemonId 7 the index is 1. An id not in the list gives
                // -1, which becomes 0, so the pager opens on the first page.
                int indexOf = list.indexOf(pokemonDetailsActivity.pokemonId);
                if (indexOf == -1) {
                    indexOf = 0;
                }
                PokemonPagerAdapter pagerAdapter = pokemonDetailsActivity.adapter;
                if (pagerAdapter != null) {
                    // The ids are replaced and notifyDataSetChanged is called before a page is
                    // selected. That way the pager already knows the new page count when
                    // setCurrentItemSafely moves to indexOf.
                    pagerAdapter.pokemonIds = list;
                    pagerAdapter.notifyDataSetChanged();
                    ViewPager2 viewPager2 = pokemonDetailsActivity.viewPager2;
                    if (viewPager2 != null) {
                        // Keeps one page on each side of the current one created, so the
                        // neighbours are ready when the user swipes.
                        viewPager2.setOffscreenPageLimit(1);
                        ViewPager2 viewPager22 = pokemonDetailsActivity.viewPager2;
                        if (viewPager22 != null) {
                            AppUtilsKt.setCurrentItemSafely(viewPager22, indexOf, false);
                            // The swipe animation manager is created on the first getValue of the
                            // Lazy and reused after that. It starts only once the pager has been
                            // filled and positioned. A null adapter or viewPager2 at any of the
                            // reads ends the case in a throw.
                            SwipeAnimationManager value = pokemonDetailsActivity.swipeAnimationManagerLazy.getValue();
                            ViewPager2 viewPager23 = pokemonDetailsActivity.viewPager2;
                            if (viewPager23 != null) {
                                value.startAnimation(viewPager23);
                                return;
                            } else {
                                q7_2.p("viewPager2");
                                throw null;
                            }
                        } else {
                            q7_2.p("viewPager2");
                            throw null;
                        }
                    } else {
                        q7_2.p("viewPager2");
                        throw null;
                    }
                } else {
                    q7_2.p("adapter");
                    throw null;
                }
            case 3:
                PokemonDetailsFragment pokemonDetailsFragment = (PokemonDetailsFragment) this.target;
                com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) obj;
                PokemonDetailsFragment.Companion companion2 = PokemonDetailsFragment.Companion;
                q7_2.h(pokemonDetailsFragment, "this$0");
                q7_2.g(nativeAd, "nativeAd");
                // The ad's colors come from the types of currentWallpaper, which holds a Pokemon.
                // With no Pokemon, both colors stay null and CustomColors receives them as they
                // are.
                Pokemon pokemon = pokemonDetailsFragment.currentWallpaper;
                Integer secondaryColor;
                Integer primaryColor;
                if (pokemon == null) {
                    secondaryColor = null;
                    primaryColor = null;
                } else {
                    // Each type found becomes a color resource and then a color int via
                    // requireContext, which throws if the fragment is detached. A type lookup that
                    // returns null leaves its color null.
                    PokemonType pokemonType = n_2.V(pokemon.types);
                    if (pokemonType != null) {
                        int colorRes = PokemonType.Companion.getColorRes(pokemonType);
                        primaryColor = ContextCompat.getColor(pokemonDetailsFragment.requireContext(), colorRes);
                    } else {
                        primaryColor = null;
                    }
                    PokemonType pokemonType2 = n_2.W(pokemon.types, 1);
                    if (pokemonType2 != null) {
                        int colorRes2 = PokemonType.Companion.getColorRes(pokemonType2);
                        secondaryColor = ContextCompat.getColor(pokemonDetailsFragment.requireContext(), colorRes2);
                    } else {
                        secondaryColor = null;
                    }
                }
                // The ad always occupies key 1 of itemsMap, so a new ad replaces the previous one.
                // Media ads and plain ads use the one item class, which shows media when the ad has it.
                pokemonDetailsFragment.itemsMap.put(1,
                        new NativeAdItem(nativeAd, new NativeAdItem.CustomColors(primaryColor, secondaryColor)));
                // update gives Groupie the whole list rebuilt by buildItemList, which now includes
                // the ad from itemsMap, and Groupie diffs it against the current rows. initialized
                // is set only after that call returns.
                com.xwray.groupie.GroupAdapter groupAdapter3 = pokemonDetailsFragment.adapter;
                if (groupAdapter3 != null) {
                    groupAdapter3.update(pokemonDetailsFragment.buildItemList());
                    pokemonDetailsFragment.initialized = true;
                    return;
                }
                q7_2.p("adapter");
                throw null;
            case 4:
                PokemonListViewModel pokemonListViewModel = (PokemonListViewModel) this.target;
                List list2 = (List) obj;
                q7_2.h(pokemonListViewModel, "this$0");
                // The current mediator value is read before writing. For example, a state with
                // query "pika" and an old list becomes a state with query "pika" and list2.
                // setValue then notifies the mediator's active observers.
                PokemonListViewModel.MediatorData state = pokemonListViewModel.mediator.getValue();
                MutableLiveData mediator = pokemonListViewModel.mediator;
                // The first value of State is kept from the current state and only the list is
                // replaced. Before any state exists, one is created with the default empty query.
                if (state != null) {
                    q7_2.g(list2, "it");
                    mediator.setValue(state.copy(state.getSearchQuery(), list2));
                    return;
                }
                q7_2.g(list2, "it");
                mediator.setValue(new PokemonListViewModel.MediatorData("", list2));
                return;
            case 5:
                LikedPokemonWallpapersFragment likedPokemonWallpapersFragment = (LikedPokemonWallpapersFragment) this.target;
                com.google.android.gms.ads.interstitial.InterstitialAd ad = (com.google.android.gms.ads.interstitial.InterstitialAd) obj;
                LikedPokemonWallpapersFragment.Companion companion3 = LikedPokemonWallpapersFragment.Companion;
                q7_2.h(likedPokemonWallpapersFragment, "this$0");
                // The callback is attached before show, so the fragment's lifecycleObserver
                // receives every full-screen event of this ad from the first one on. show needs
                // the host activity, and requireActivity throws if the fragment is not attached.
                ad.setFullScreenContentCallback(likedPokemonWallpapersFragment.lifecycleObserver);
                ad.show(likedPokemonWallpapersFragment.requireActivity());
                // The ad is stored in pendingAdRequest only after show, replacing any earlier
                // reference.
                likedPokemonWallpapersFragment.pendingAdRequest = ad;
                return;
            // Handles kind 6, and any kind not matched above, as a wallpaper preview update. obj
            // is the selected Pokemon and may be null.
            default:
                PokemonWallpapersPreviewFragment pokemonWallpapersPreviewFragment = (PokemonWallpapersPreviewFragment) this.target;
                Pokemon pokemon2 = (Pokemon) obj;
                PokemonWallpapersPreviewFragment.Companion companion4 = PokemonWallpapersPreviewFragment.Companion;
                q7_2.h(pokemonWallpapersPreviewFragment, "this$0");
                // A null Pokemon hides the header, controls and bottom sheet, and binds nothing
                // else.
                if (pokemon2 == null) {
                    pokemonWallpapersPreviewFragment.getBinding().headerView.setVisibility(View.GONE);
                    pokemonWallpapersPreviewFragment.getBinding().controlsView.setVisibility(View.GONE);
                    pokemonWallpapersPreviewFragment.getBinding().bottomSheet.setVisibility(View.GONE);
                    return;
                }
                pokemonWallpapersPreviewFragment.getBinding().headerView.setVisibility(View.VISIBLE);
                pokemonWallpapersPreviewFragment.getBinding().controlsView.setVisibility(View.VISIBLE);
                pokemonWallpapersPreviewFragment.getBinding().bottomSheet.setVisibility(View.VISIBLE);
                // The fragment's current wallpaper takes priority. Only when it is null is one
                // taken from pokemon2.wallpapers. If that is also null, the method returns with
                // the three views already visible and the sheet keeping its earlier bindings.
                PokemonWallpaper currentWallpaper = pokemonWallpapersPreviewFragment.getCurrentWallpaper();
                if (currentWallpaper == null) {
                    currentWallpaper = n_2.V(pokemon2.wallpapers);
                }
                if (currentWallpaper == null) {
                    return;
                }
                // The id text fills wallpaper_id_template with the wallpaper id and a fixed second
                // integer.
                pokemonWallpapersPreviewFragment.getBinding().wallpaperIdTextView.setText(pokemonWallpapersPreviewFragment.getString(R.string.wallpaper_id_template, Integer.valueOf(currentWallpaper.id), Integer.valueOf(1003)));
                PokemonWallpapersPreviewBottomSheet pokemonWallpapersPreviewBottomSheet2 = pokemonWallpapersPreviewFragment.getBinding().bottomSheet;
                // The three actions capture the wallpaper or Pokemon chosen above. They are
                // attached to the menu, action and navigation buttons further down, so each click
                // acts on the values from this emission.
                ShowDialogAction menuAction = new ShowDialogAction(pokemonWallpapersPreviewFragment, currentWallpaper);
                DismissDialogAction wallpaperAction = new DismissDialogAction(pokemonWallpapersPreviewFragment, currentWallpaper);
                ShowFragmentAction navigationAction = new ShowFragmentAction(pokemonWallpapersPreviewFragment, pokemon2);
                // If the binding holds no bottom sheet, this throws a NullPointerException before
                // any sheet field is touched.
                Objects.requireNonNull(pokemonWallpapersPreviewBottomSheet2);
                PokemonWallpapersPreviewBottomSheetBinding binding = pokemonWallpapersPreviewBottomSheet2.binding;
                Context context = binding.root.getContext();
                binding.pokemonNameTextView.setText(pokemon2.getLocalizedName());
                // Both name views get click handlers built from the sheet's context and this
                // Pokemon. They replace the listeners set by earlier emissions.
                binding.pokemonNameTextView.setOnClickListener(new ViewClickHandler(context, pokemon2));
                binding.wallpaperNameTextView.setText(currentWallpaper.name);
                binding.wallpaperNameTextView.setOnClickListener(new ExtendedClickDispatcher(context, pokemon2));
                // The gradient is applied only when a primary type is found. Otherwise the sheet
                // keeps its previous gradient.
                PokemonType primaryPokemonType = n_2.V(pokemon2.types);
                if (primaryPokemonType != null) {
                    ViewUtilsKt.setGradientColor(pokemonWallpapersPreviewBottomSheet2, ContextCompat.getColor(context, PokemonType.Companion.getColorRes(primaryPokemonType)));
                }
                PokemonType secondaryPokemonType = n_2.W(pokemon2.types, 1);
                // tintColor is the secondary type's color, or native_ad_call_to_action_default
                // when there is no secondary type. It tints the menu button here and, further
                // down, the tap target's outer circle.
                int tintColor = ContextCompat.getColor(context, secondaryPokemonType != null ? PokemonType.Companion.getColorRes(secondaryPokemonType) : R.color.native_ad_call_to_action_default);
                w_2.x(binding.menuButton, ColorStateList.valueOf(tintColor));
                binding.menuButton.setOnClickListener(new MenuClickListener(menuAction));
                q7_2.g(context, "context");
                // An icon resource is looked up only for a type that exists. A null type passes
                // null to ContextExtKt.drawable.
                Drawable primaryIcon = ContextExtKt.drawable(context, primaryPokemonType == null ? null : PokemonType.Companion.getIconRes(primaryPokemonType));
                Drawable secondaryIcon = ContextExtKt.drawable(context, secondaryPokemonType == null ? null : PokemonType.Companion.getIconRes(secondaryPokemonType));
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                // SRC_IN with the color -1 keeps each icon's shape from its alpha and replaces its
                // pixels with that one color. A single filter instance is shared by both icons.
                PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(-1, mode);
                if (primaryIcon != null && secondaryIcon != null) {
                    TextView wallpaperNameTextView = binding.wallpaperNameTextView;
                    primaryIcon.setColorFilter(porterDuffColorFilter);
                    secondaryIcon.setColorFilter(porterDuffColorFilter);
                    wallpaperNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(primaryIcon, null, secondaryIcon, null);
                } else if (primaryIcon != null) {
                    // With only a primary icon, the same drawable is placed at both the start and
                    // the end of the wallpaper name. With no primary icon, the compound drawables
                    // are left as they were.
                    TextView wallpaperNameTextView = binding.wallpaperNameTextView;
                    primaryIcon.setColorFilter(porterDuffColorFilter);
                    primaryIcon.setColorFilter(porterDuffColorFilter);
                    wallpaperNameTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(primaryIcon, null, primaryIcon, null);
                }
                binding.actionButton.setOnClickListener(new ActionClickListener(wallpaperAction, 1));
                binding.navigationButton.setOnClickListener(new NavigationClickListener(navigationAction));
                // Binds the like view to this wallpaper's id before the hint below is anchored to
                // that view.
                binding.likeTextView.setWallpaperId(currentWallpaper.id);
                View view = binding.likeTextView;
                q7_2.g(view, "likeTextView");
                // The SharedPreferences are resolved through Koin on the first getValue of the
                // Lazy. The same Lazy serves both the read of the hint flag and the write after
                // the hint is shown.
                Lazy preferences = org.koin.java.KoinJavaComponent.inject(SharedPreferences.class);
                // The like-button hint is shown once; the flag is stored after it is displayed.
                if (!((SharedPreferences) preferences.getValue()).getBoolean("WALLPAPER_LIKE_TEXT_VIEW_TAP_TARGET_INFO", false)) {
                    // The hint needs a host Activity so it can overlay its decor view. When no
                    // Activity is found from the view's context, the flag is not written, so the
                    // hint is tried again on a later emission.
                    Context context2 = view.getContext();
                    Activity activity = ContextExtKt.findActivity(context2);
                    if (activity != null) {
                        String string = context2.getString(R.string.wallpaper_like_hint_title);
                        q7_2.g(string, "context.getString(info.titleResId)");
                        String string2 = context2.getString(R.string.wallpaper_like_hint_description);
                        q7_2.g(string2, "context.getString(info.descriptionResId)");
                        // The tap target highlights likeTextView with the hint title and
                        // description, keeps the view visible through a transparent target, and
                        // lets the user dismiss it.
                        com.getkeepsafe.taptargetview.TapTarget tapTarget = com.getkeepsafe.taptargetview.TapTarget.forView(view, string, string2);
                        tapTarget.transparentTarget(true);
                        tapTarget.dimColor(R.color.sky_background);
                        tapTarget.drawShadow(true);
                        tapTarget.cancelable(true);
                        // When tintColor equals -1, the outer circle keeps the TapTarget default
                        // color.
                        if (tintColor != -1) {
                            tapTarget.outerCircleColorInt(tintColor);
                        }
                        CancelableDialogCallback cancelableDialogCallback = new CancelableDialogCallback();
                        // The TapTargetView is added to the decor view at full window size, with
                        // the content view as its bounding parent, so it covers the whole screen.
                        // The flag is then saved with apply, which writes asynchronously.
                        ViewGroup viewGroup = (ViewGroup) activity.getWindow().getDecorView();
                        viewGroup.addView(new com.getkeepsafe.taptargetview.TapTargetView(activity, viewGroup, (ViewGroup) viewGroup.findViewById(android.R.id.content), tapTarget, cancelableDialogCallback), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        ((SharedPreferences) preferences.getValue()).edit().putBoolean("WALLPAPER_LIKE_TEXT_VIEW_TAP_TARGET_INFO", true).apply();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
