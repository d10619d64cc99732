/*
 * Dispatches the click actions of nine screens through one listener class. Each constructor stores
 * two objects in first and second and fixes kind. onClick then switches on kind, casts first and
 * second back to the types that constructor took, and runs that screen's action. The actions
 * include hiding the addresses list and its snackbar, opening a numbered image viewer, launching
 * Custom Tabs pages, starting activities, starting a trial and toggling a wallpaper like. The
 * fields are final, so each listener instance performs one action for its whole life.
 */
package addresses;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;


import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.binding.CoordinatorSearchBinding;

import androidx.core.os.BundleKt;

import collections.ListsKt;

import com.google.android.material.snackbar.Snackbar;
import com.valletec.galretor.ui.screen.addresses.AddressesActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.PokemonWallpapersPreviewActivity;
import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;
import com.valletec.galretor.R;

import kotlinx.coroutines.CoroutineScope;

import androidx.browser.customtabs.CustomTabsIntent;

import app.pokemon.detail.PokemonDetailsFragment;

import app.ext.ContextExtKt;
import app.ext.CoroutineScopeExtKt;

import app.forecast.WallpaperItem;

import functions.Callback;

import gallery.ImageViewerBuilder;

import imageloader.ImageLoader;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.wallpapers.ui.LikedPokemonWallpapersFragment;

import ui.wallpaper.WallpaperLikeTextContinuationKt;

import listeners.OverlayPositionListener;

import logging.Logger2;

import app.model.Pokemon;
import app.model.PokemonWallpaper;
import app.model.PokemonWallpaperLike;

import app.moves.ui.MovesSection;
import app.moves.ui.PokemonWallpaperItem;

import purchase.PurchaseResultHandler;

import ads.PurchaseStateManager;

import kotlin.ranges.IntRange;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;

import kotlin.text.StringsKt;

import kotlin.Pair;

import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

import androidx.core.view.ViewGroupKt;

import app.pokemon.views.HolidaySection;

public final class ActionClickListener implements View.OnClickListener {

  /**
   * Holds the first constructor argument. Its type depends on kind, and onClick casts it back
   * without checking, so the two must always come from the same constructor.
   */
  public final Object first;
  public final Object second;
  /**
   * Selects the branch in onClick: 0 addresses search, 1 gallery viewer, 2 holiday page, 3 Pokémon
   * list, 4 move page, 5 wallpaper list, 6 wallpaper preview and 7 trial start. Kind 8, the like
   * toggle, is reached through the default branch.
   */
  public final int kind;

  /**
   * The purchase state must be a TrialStartable, because onClick casts it to that subtype before
   * starting the trial.
   */
  public ActionClickListener(PurchaseStateManager.PurchaseState purchaseState, kotlin.jvm.functions.Function1 callback) {
    this.first = purchaseState;
    this.second = callback;
    this.kind = 7;
  }

  public ActionClickListener(CoordinatorSearchBinding coordinatorSearchBinding,
      AddressesActivity addressesActivity) {
    this.first = coordinatorSearchBinding;
    this.second = addressesActivity;
    this.kind = 0;
  }

  public ActionClickListener(WallpaperItem wallpaperItem, Context context) {
    this.first = wallpaperItem;
    this.second = context;
    this.kind = 1;
  }

  public ActionClickListener(Context context,
      HolidaySection.HolidayItem holidayItem) {
    this.first = context;
    this.second = holidayItem;
    this.kind = 2;
  }

  public ActionClickListener(PokemonDetailsFragment pokemonDetailsFragment,
      Pokemon pokemon) {
    this.first = pokemonDetailsFragment;
    this.second = pokemon;
    this.kind = 3;
  }

  public ActionClickListener(MovesSection.MoveItem moveItem, Context context) {
    this.first = moveItem;
    this.second = context;
    this.kind = 4;
  }

  public ActionClickListener(Context context,
      PokemonWallpaperItem pokemonWallpaperItem) {
    this.first = context;
    this.second = pokemonWallpaperItem;
    this.kind = 5;
  }

  public ActionClickListener(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment,
      PokemonWallpaper pokemonWallpaper) {
    this.first = likedPokemonWallpapersFragment;
    this.second = pokemonWallpaper;
    this.kind = 6;
  }

  /**
   * Kind 8 has no case label of its own and is handled by the default branch of onClick.
   */
  public ActionClickListener(PokemonWallpaperLikeTextView pokemonWallpaperLikeTextView,
      Context context) {
    this.first = pokemonWallpaperLikeTextView;
    this.second = context;
    this.kind = 8;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        CoordinatorSearchBinding binding = (CoordinatorSearchBinding) first;
        AddressesActivity addressesActivity = (AddressesActivity) second;
        // This swaps the collapsed search bar for the
        // expanded one.
        binding.recyclerView.setVisibility(View.GONE);
        binding.emptyContainer.setVisibility(View.VISIBLE);
        CoordinatorLayout coordinatorLayout = binding.coordinatorLayout;
        // Find the first snackbar currently shown in the coordinator layout and hide it
        Iterator<View> iterator = ViewGroupKt.getChildren(coordinatorLayout).iterator();
        // The loop stops either on the first SnackbarLayout child or with child set to null once
        // the children run out. The instanceof check below turns that result into a typed
        // reference or null.
        Object child;
        do {
          if (!iterator.hasNext()) {
            child = null;
            break;
          }
          child = iterator.next();
        } while (!(child instanceof Snackbar.SnackbarLayout));
        Snackbar.SnackbarLayout layout = null;
        if (child instanceof Snackbar.SnackbarLayout) {
          layout = (Snackbar.SnackbarLayout) child;
        }
        // The field is overwritten on every click, so when no snackbar is found, null replaces any
        // layout stored by an earlier click.
        addressesActivity.pendingSnackbarLayout = layout;
        if (layout != null) {
          layout.setVisibility(View.GONE);
        }
        break;
      }
      case 1: {
        WallpaperItem wallpaperItem = (WallpaperItem) first;
        Context context = (Context) second;
        // The viewer's image list is the integers 1 through 243, paired with the ImageLoader in
        // BuilderData.
        List list = ListsKt.toList(new IntRange(1, 243));
        ImageViewerBuilder overlay = new ImageViewerBuilder(context, null, 2);
        // The overlay gets the same 1-based number as the viewer. For example, wallpaperId 5 sets
        // the overlay to 5, and the viewer below opens at position 4.
        overlay.setImageNumber(wallpaperItem.wallpaperId);
        ImageLoader imageLoader = new ImageLoader(context);
        BuilderData config = new BuilderData<>(list, imageLoader);
        // Image numbers start at 1, viewer positions at 0
        config.startPosition = wallpaperItem.wallpaperId - 1;
        config.overlayView = overlay;
        // Page changes in the viewer are reported through this listener, which is built around the
        // same overlay object.
        config.imageChangeListener = new OverlayPositionListener(overlay);
        ImageViewerDialog viewer = new ImageViewerDialog<>(context, config);
        // The dialog opens only when the image list is non-empty. Otherwise a warning is logged
        // under the library name string and nothing is shown.
        if (!config.images.isEmpty()) {
          viewer.animateOpen = true;
          viewer.dialog.show();
        } else {
          Log.w(context.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
        }
        // The screen_view event is logged whether or not the viewer actually opened.
        ContextExtKt.logEvent(context, "screen_view",
            BundleKt.bundleOf(new Pair<>("screen_name", "GalleryImageViewer"),
                new Pair<>("screen_class", "GalleryImageViewer")));
        break;
      }
      case 2: {
        Context context = (Context) first;
        HolidaySection.HolidayItem holidayItem = (HolidaySection.HolidayItem) second;
        // Builds a Custom Tabs intent and opens the holiday page in it
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
          Bundle bundle = new Bundle();
          bundle.putBinder("android.support.customtabs.extra.SESSION", null);
          intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The prepared intent is wrapped in a CustomTabsIntent, and the holiday's URL string is
        // parsed and launched with the stored context.
        CustomTabsIntent customTabsIntent = androidx.browser.customtabs.CustomTabsIntentAccess.create(intent, null);
        Uri uri = Uri.parse(holidayItem.holiday.url);
        customTabsIntent.launchUrl(context, uri);
        break;
      }
      case 3: {
        androidx.fragment.app.Fragment fragment = (PokemonDetailsFragment) first;
        Pokemon pokemon = (Pokemon) second;
        // requireContext throws when the fragment is no longer attached, so this click must arrive
        // while the fragment still has a context.
        Context context = fragment.requireContext();
        int pokemonId = pokemon.pokedexId;
        Intent intent = new Intent(context, PokemonListActivity.class);
        // PokemonListActivity receives the Pokédex number, not a list position, under the
        // POKEMON_ID key.
        intent.putExtra("POKEMON_ID", pokemonId);
        context.startActivity(intent);
        break;
      }
      case 4: {
        MovesSection.MoveItem moveItem = (MovesSection.MoveItem) first;
        // The move name is split on single spaces and joined with dashes. For example, Thunder
        // Punch becomes Thunder-Punch, which is placed after move/ in the page address. Letter
        // case is left unchanged.
        Context context = (Context) second;
        // Move names are joined with dashes to form the page slug
        String url = String.format("https://pokemondb.net/move/%s",
            Arrays.copyOf(new Object[]{ListsKt.joinToString(
                StringsKt.split(moveItem.move.name, new String[]{" "}, false, 0), "-", null,
                null, 0, null, null, 62)}, 1));
        // The Custom Tabs setup from here on matches the holiday case; only the parsed URL
        // differs.
        Intent intent = new Intent("android.intent.action.VIEW");
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
          Bundle bundle = new Bundle();
          bundle.putBinder("android.support.customtabs.extra.SESSION", null);
          intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        CustomTabsIntent customTabsIntent = androidx.browser.customtabs.CustomTabsIntentAccess.create(intent, null);
        Uri uri = Uri.parse(url);
        customTabsIntent.launchUrl(context, uri);
        break;
      }
      case 5: {
        Context context = (Context) first;
        PokemonWallpaperItem pokemonWallpaperItem = (PokemonWallpaperItem) second;
        // The list activity opens for the wallpaper's Pokémon id, not for the wallpaper's own id.
        PokemonWallpapersListActivity.start(context, pokemonWallpaperItem.getPokemonWallpaper().pokemonId);
        break;
      }
      case 6: {
        androidx.fragment.app.Fragment fragment = (LikedPokemonWallpapersFragment) first;
        PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) second;
        // This uses the fragment's context, so it throws when the fragment is detached. The
        // preview opens on the liked wallpaper's id.
        PokemonWallpapersPreviewActivity.start(fragment.requireContext(), pokemonWallpaper.id);
        break;
      }
      case 7: {
        PurchaseStateManager.PurchaseState purchaseState = (PurchaseStateManager.PurchaseState) first;
        // The callback is wrapped in a PurchaseResultHandler and passed to the trial-start
        // function. A purchase state of any other subtype fails with ClassCastException at the
        // cast below.
        kotlin.jvm.functions.Function1 onPurchaseChanged = (kotlin.jvm.functions.Function1) second;
        ((PurchaseStateManager.PurchaseState.TrialStartable) purchaseState).onTrialStart
            .invoke(new PurchaseResultHandler(onPurchaseChanged));
        break;
      }
      default: {
        PokemonWallpaperLikeTextView likeView = (PokemonWallpaperLikeTextView) first;
        Context context = (Context) second;
        PokemonWallpaperLike like = likeView.like;
        // A click that arrives before the view's like is set only logs an error; nothing is
        // toggled or sent to analytics.
        if (like == null) {
          Logger2.instance.error("PokemonWallpaperLike hasn't been initialized!");
        } else {
          // Toggle the like and adjust the counter, never below zero
          BooleanRef liked = new BooleanRef();
          // BooleanRef and IntRef are mutable boxes, so the coroutine below receives the holders
          // themselves rather than copies of the values.
          boolean wasLiked = liked.element = like.liked;
          IntRef likeCount = new IntRef();
          int count = like.likes;
          likeCount.element = count;
          int newCount;
          if (liked.element = !wasLiked) {
            newCount = count + 1;
          } else {
            newCount = count - 1;
          }
          likeCount.element = newCount;
          // Example: liked true with 0 likes gives false and -1, which is clamped to 0. Liked
          // false with 3 likes gives true and 4.
          likeCount.element = Math.max(newCount, 0);
          CoroutineScope scope = likeView.scope;
          // The toggled flag and clamped count are handed to updateWallpaperLike inside the view's
          // own scope, started through launchSafely.
          CoroutineScopeExtKt.launchSafely(scope, (s, c) -> WallpaperLikeTextContinuationKt.updateWallpaperLike(likeView, liked, likeCount, c));
          Pair[] params = new Pair[2];
          Integer wallpaperId = likeView.wallpaperId;
          params[0] = new Pair<>("item_id", wallpaperId);
          PokemonWallpaperLike currentLike = likeView.like;
          Boolean isLiked = currentLike.liked;
          // item_name is read again from the view's like object rather than taken from the liked
          // holder built above.
          params[1] = new Pair<>("item_name", isLiked);
          ContextExtKt.logEvent(context, "like_wallpaper", BundleKt.bundleOf(params));
        }
        break;
      }
    }
  }
}
