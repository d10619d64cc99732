/*
 * Routes a view click to one of fourteen actions, chosen by the int kind that each constructor
 * fixes, with the two Object fields carrying that action's inputs. onClick casts first and second
 * back to the types the matching constructor stored, so each kind and its argument types must stay
 * paired; a mismatch fails with ClassCastException only at click time. The actions cover the about
 * screen's footer dialog, library website and license links, weather item selection or a sound, a
 * persisted expand toggle, wallpaper and Pokemon screens, an ability web page or screen, clearing
 * filter chips in a coroutine, a settings click counter, and alert and UV-index sheets. Kinds 0 to
 * 12 have their own branches, and any other kind falls through to the UV-index branch, which only
 * the UvIndexItem constructor (kind 13) is meant to reach.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import about.settings.AboutListenerHolder;
import about.settings.AboutSettings;
import about.settings.AboutSettingsFragment;

import com.mikepenz.aboutlibraries.Libs;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.PokemonWallpapersPreviewActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view.PokemonWallpapersPreviewBottomSheet;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import ads.internal.NullChecks;

import address.Address2;

import app.ext.CoroutineScopeExtKt;
import app.model.Pokemon;
import app.model.PokemonWallpaper;
import app.model.weather.Alert;
import app.moves.ui.AbilitiesAdapter;
import app.pokemon.views.AlertItem;
import app.pokemon.views.PreferenceToggleItem;
import app.pokemon.views.WallpaperItem;
import app.ui.state.UvIndexBottomSheetDialogFragment;
import app.ui.weather.UvIndexItem;
import app.ui.weather2.WeatherFragment;
import app.ui2.WeatherAlertDialogFragment;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.BooleanRef;
import androidx.core.os.BundleKt;
import kotlin.sequences.Sequence;
import filters.dialog.ClearAllChipsRoutine;
import filters.dialog.PokemonFiltersDialogFragment;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.browser.customtabs.CustomTabsIntent;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;
import text.regex.StringHelper;
import ui.ability.AbilityCardItem;
import kotlin.Pair;
import app.paging2.ViewUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Click listener shared by several screens; {@code kind} selects the action.
 */
public final class ExtendedClickDispatcher implements View.OnClickListener {
    /**
     * Set once by the constructor and read once per click to pick the branch; the constructors use
     * each value from 0 to 13 exactly once.
     */
    public final int kind;
    /**
     * Usually a Context, but it holds the PreferenceToggleItem for kind 4, the chip Sequence for
     * kind 9 and the IntRef counter for kind 12.
     */
    public final Object first;
    /**
     * Holds the screen-side object for the action; for kind 4 it is the shared BooleanRef expand
     * state.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean handled = false;
        // The listener gets the first chance to handle the click; otherwise the dialog shows
        // footerText, and a null or empty footerText ends the click.
        if (kind == 0) {
            AboutSettingsFragment host = (AboutSettingsFragment) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(host, "this$0");
            AboutListenerHolder.AboutListener listener = AboutListenerHolder.listener;
            if (listener != null) {
                NullChecks.checkNotNullExpressionValue(view, "v");
                handled = listener.onLicenseClick(view, Libs.SpecialButton.SPECIAL2);
            }
            if (handled || TextUtils.isEmpty(host.config.footerText)) {
                return;
            }
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                Spanned message = Html.fromHtml(host.config.footerText);
                builder.setMessage(message);
                AlertDialog infoDialog = builder.create();
                infoDialog.show();
                // The message view is looked up only after show(), because the dialog's content
                // views exist only once it is shown.
                TextView messageText = (TextView) infoDialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception exception) {
                // the dialog is optional, failures are ignored
            }
            return;
        }
        // The listener is asked through onItemLongClick with the item's library; if it reports
        // handled, no link is opened.
        if (kind == 1) {
            Wind item = (Wind) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(item, "this$0");
            AboutListenerHolder.AboutListener listener = AboutListenerHolder.listener;
            if (listener != null) {
                NullChecks.checkNotNullExpressionValue(view, "v");
                handled = listener.onItemLongClick(view, item.library);
            }
            if (handled) {
                return;
            }
            NullChecks.checkNotNullExpressionValue(context, "ctx");
            String website = item.library.getLibraryWebsite();
            String link = null;
            // An empty website string leaves link null. For example, a website of "" makes target
            // the repository link, while a non-empty website is opened as is.
            if (website.length() > 0) {
                link = website;
            }
            // fall back to the source url when there is no website
            String target = link == null ? item.library.getRepositoryLink() : link;
            // The exception is caught so that a link no installed activity can open is silently
            // ignored.
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
            } catch (Exception exception) {
                // no activity can open the link
            }
            return;
        }
        // After the listener passes, the library's license description is shown as a dialog if it
        // has text; otherwise the license website is opened.
        if (kind == 2) {
            LibraryItemAdapter adapter = (LibraryItemAdapter) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(adapter, "this$0");
            AboutListenerHolder.AboutListener listener = AboutListenerHolder.listener;
            if (listener != null) {
                NullChecks.checkNotNullExpressionValue(view, "view");
                handled = listener.onLibraryClick(view, adapter.library);
            }
            if (handled) {
                return;
            }
            NullChecks.checkNotNullExpressionValue(context, "ctx");
            AboutSettings settings = adapter.listener;
            Library library = adapter.library;
            try {
                // A null settings object throws here, inside the try, so the click then ends with
                // no dialog and no link.
                Objects.requireNonNull(settings);
                License info = library.getLicense();
                String text = info != null ? info.getLicenseDescription() : null;
                // show the text in a dialog when present, otherwise open the url
                if (text != null && text.length() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    License dialogInfo = library.getLicense();
                    // The description is read from the license again for the dialog; it was
                    // already found non-empty in the check above.
                    Spanned message = Html.fromHtml(dialogInfo != null ? dialogInfo.getLicenseDescription() : null);
                    builder.setMessage(message);
                    builder.create().show();
                } else {
                    License linkInfo = library.getLicense();
                    // When the description is missing or empty, the license website is opened
                    // instead. A missing license or URL, or no handling activity, ends in the
                    // catch below.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse(linkInfo != null ? linkInfo.getLicenseWebsite() : null)));
                }
            } catch (Exception exception) {
                // failures are ignored
            }
            return;
        }
        if (kind == 3) {
            WeatherFragment fragment = (WeatherFragment) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(fragment, "this$0");
            // A name equal to "HiddenFriend" plays a sound instead of selecting the item. Other
            // items go to the context only if it implements WeatherFragment.Listener; otherwise
            // nothing happens.
            if (NullChecks.areEqual(fragment.item.name, "HiddenFriend")) {
                // raw sound resource
                MediaPlayer player = MediaPlayer.create(context, R.raw.sfx_hidden_friend);
                // The player is released when playback completes, so each click's player frees its
                // resources once it finishes.
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            } else if (context instanceof WeatherFragment.Listener) {
                ((WeatherFragment.Listener) context).onItemSelected(fragment.item);
            }
            return;
        }
        if (kind == 4) {
            BooleanRef state = (BooleanRef) this.second;
            PreferenceToggleItem item = (PreferenceToggleItem) this.first;
            List<String> keys = PreferenceToggleItem.expandedPreferenceKeys;
            NullChecks.checkNotNullParameter(state, "$expanded");
            NullChecks.checkNotNullParameter(item, "this$0");
            // Flips the shared flag and then saves the new value under the item's preference key.
            // For example, false becomes true and true is stored. Because the BooleanRef object is
            // shared, the code that created this listener sees the new value too.
            state.element = !state.element;
            item.prefs.edit().putBoolean(item.prefKey, state.element).apply();
            return;
        }
        if (kind == 5) {
            Context context = (Context) this.first;
            WallpaperItem item = (WallpaperItem) this.second;
            int none = WallpaperItem.INIT_MARKER;
            NullChecks.checkNotNullParameter(item, "this$0");
            NullChecks.checkNotNullExpressionValue(context, "context");
            // Opens the wallpaper list screen, not the preview, for this item's wallpaper id.
            PokemonWallpapersListActivity.start(context, item.wallpaper.id);
            return;
        }
        if (kind == 6) {
            Context context = (Context) this.first;
            AlertItem item = (AlertItem) this.second;
            NullChecks.checkNotNullParameter(item, "this$0");
            // Only an AppCompatActivity supplies the support FragmentManager; with any other
            // context the click does nothing.
            if (context instanceof AppCompatActivity) {
                Address2 address = item.address;
                Alert alert = item.alert;
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                NullChecks.checkNotNullExpressionValue(manager, "context.supportFragmentManager");
                NullChecks.checkNotNullParameter(address, "address");
                NullChecks.checkNotNullParameter(alert, "alert");
                WeatherAlertDialogFragment weatherAlertDialogFragment = new WeatherAlertDialogFragment();
                // The address and alert are passed to the dialog fragment as arguments under
                // "ADDRESS" and "ALERT" before it is shown.
                weatherAlertDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("ADDRESS", address), new Pair<>("ALERT", alert)));
                weatherAlertDialogFragment.show(manager, "WeatherAlertDialogFragment");
            }
            return;
        }
        if (kind == 7) {
            AbilityCardItem card = (AbilityCardItem) this.second;
            Context context = (Context) this.first;
            int defaultPayload = AbilityCardItem.DEFAULT_PAYLOAD;
            NullChecks.checkNotNullParameter(card, "this$0");
            // Builds the page slug by turning spaces into hyphens; for example "Swift Swim"
            // becomes "Swift-Swim". Case and other characters are kept.
            Object[] formatArgs = {StringHelper.replace(card.ability.name, " ", "-", false, 4)};
            String url = String.format("https://pokemondb.net/ability/%s", Arrays.copyOf(formatArgs, 1));
            NullChecks.checkNotNullExpressionValue(url, "java.lang.String.format(this, *args)");
            // custom tab intent without a session
            Intent intent = new Intent("android.intent.action.VIEW");
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                Bundle bundle = new Bundle();
                // A null session binder marks the intent as a custom tab that is not tied to a
                // session.
                bundle.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(bundle);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
            CustomTabsIntent customTabs = androidx.browser.customtabs.CustomTabsIntentAccess.create(intent, null);
            NullChecks.checkNotNullExpressionValue(context, "context");
            Uri uri = Uri.parse(url);
            NullChecks.checkNotNullExpressionValue(uri, "parse(url)");
            customTabs.launchUrl(context, uri);
            return;
        }
        if (kind == 8) {
            Context context = (Context) this.first;
            AbilitiesAdapter.AbilityItem item = (AbilitiesAdapter.AbilityItem) this.second;
            NullChecks.checkNotNullParameter(item, "this$0");
            PokemonAbilityActivity companion = PokemonAbilityActivity.Companion;
            NullChecks.checkNotNullExpressionValue(context, "context");
            int abilityId = item.ability.id;
            // Starts the ability screen with an explicit intent that carries the ability id as the
            // "POKEMON_ABILITY_ID" extra.
            Intent intent = new Intent(context, PokemonAbilityActivity.class);
            intent.putExtra("POKEMON_ABILITY_ID", abilityId);
            context.startActivity(intent);
            return;
        }
        if (kind == 9) {
            Fragment fragment = (PokemonFiltersDialogFragment) this.second;
            Sequence chips = (Sequence) this.first;
            int defaultFlags = PokemonFiltersDialogFragment.DEFAULT_FLAGS;
            NullChecks.checkNotNullParameter(fragment, "this$0");
            NullChecks.checkNotNullParameter(chips, "$chips");
            // The fragment's view lifecycle scope is used, so the chip-clearing coroutine is
            // cancelled when the fragment's view is destroyed.
            LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
            NullChecks.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // ClearAllChipsRoutine receives the captured chip sequence and runs with the
            // coroutine's continuation.
            CoroutineScopeExtKt.launchSafely(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), (scope, continuation) -> new ClearAllChipsRoutine(chips).invoke(continuation));
            return;
        }
        if (kind == 10) {
            Context context = (Context) this.first;
            app.ui.card.WallpaperItem card = (app.ui.card.WallpaperItem) this.second;
            NullChecks.checkNotNullParameter(card, "this$0");
            NullChecks.checkNotNullExpressionValue(context, "context");
            // The card's generic data is cast to PokemonWallpaper to read the id that is passed to
            // the preview screen.
            PokemonWallpapersPreviewActivity.start(context, ((PokemonWallpaper) card.data).id);
            return;
        }
        if (kind == 11) {
            Context context = (Context) this.first;
            Pokemon pokemon = (Pokemon) this.second;
            int defaultTag = PokemonWallpapersPreviewBottomSheet.DEFAULT_VALUE;
            NullChecks.checkNotNullParameter(pokemon, "$pokemon");
            PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
            NullChecks.checkNotNullExpressionValue(context, "context");
            // Opens the details screen for this Pokemon's pokedex id, with null as the third
            // argument.
            companion.start(context, pokemon.pokedexId, null);
            return;
        }
        if (kind == 12) {
            SettingsActivity activity = (SettingsActivity) this.second;
            IntRef counter = (IntRef) this.first;
            int defaultCount = SettingsActivity.DEFAULT_COUNT;
            // the button appears once the counter has reached 7
            activity.getBinding().fourthButton.setVisibility(ViewUtils.toVisibility(counter.element >= 7));
            // The IntRef is shared with whoever created this listener, so the count persists
            // across clicks.
            counter.element++;
            return;
        }
        // Fallthrough branch for every remaining kind, which the UvIndexItem constructor reaches
        // with kind 13.
        Context context = (Context) this.first;
        UvIndexItem item = (UvIndexItem) this.second;
        NullChecks.checkNotNullParameter(item, "this$0");
        if (context instanceof AppCompatActivity) {
            Address2 address = item.address;
            long timestamp = item.timestamp;
            FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
            NullChecks.checkNotNullExpressionValue(manager, "context.supportFragmentManager");
            NullChecks.checkNotNullParameter(address, "address");
            UvIndexBottomSheetDialogFragment uvIndexBottomSheetDialogFragment = new UvIndexBottomSheetDialogFragment();
            Pair[] arguments = new Pair[2];
            arguments[0] = new Pair<>("ADDRESS", address);
            // The timestamp is boxed to Long so the arguments bundle stores it as a long under
            // "EPOCH_SECONDS".
            Long epochSeconds = timestamp;
            arguments[1] = new Pair<>("EPOCH_SECONDS", epochSeconds);
            // Arguments are attached before show so they are present when the fragment is created.
            uvIndexBottomSheetDialogFragment.setArguments(BundleKt.bundleOf(arguments));
            uvIndexBottomSheetDialogFragment.show(manager, "UVIndexBottomSheetDialogFragment");
        }
    }

    public ExtendedClickDispatcher(Context context, AbilitiesAdapter.AbilityItem abilityItem) {
        this.kind = 8;
        this.first = context;
        this.second = abilityItem;
    }

    public ExtendedClickDispatcher(Context context, UvIndexItem uvIndexItem) {
        this.kind = 13;
        this.first = context;
        this.second = uvIndexItem;
    }

    public ExtendedClickDispatcher(Context context, Pokemon pokemon) {
        this.kind = 11;
        this.first = context;
        this.second = pokemon;
    }

    public ExtendedClickDispatcher(Context context, app.ui.card.WallpaperItem wallpaperCardItem) {
        this.kind = 10;
        this.first = context;
        this.second = wallpaperCardItem;
    }

    public ExtendedClickDispatcher(Context context, AlertItem alertItem) {
        this.kind = 6;
        this.first = context;
        this.second = alertItem;
    }

    public ExtendedClickDispatcher(Context context, WallpaperItem wallpaperItem) {
        this.kind = 5;
        this.first = context;
        this.second = wallpaperItem;
    }

    public ExtendedClickDispatcher(AboutSettingsFragment aboutHost, Context context) {
        this.kind = 0;
        this.second = aboutHost;
        this.first = context;
    }

    /**
     * second holds the Wind item, whose library supplies the website and repository link used by
     * kind 1.
     */
    public ExtendedClickDispatcher(Wind wind, Context context) {
        this.kind = 1;
        this.second = wind;
        this.first = context;
    }

    public ExtendedClickDispatcher(LibraryItemAdapter libraryItemAdapter, Context context) {
        this.kind = 2;
        this.second = libraryItemAdapter;
        this.first = context;
    }

    /**
     * The counter holder is kept by reference, so every click of this listener advances the same
     * count.
     */
    public ExtendedClickDispatcher(SettingsActivity settingsActivity, IntRef counterHolder) {
        this.kind = 12;
        this.second = settingsActivity;
        this.first = counterHolder;
    }

    public ExtendedClickDispatcher(AbilityCardItem abilityCardItem, Context context) {
        this.kind = 7;
        this.second = abilityCardItem;
        this.first = context;
    }

    /**
     * The chip Sequence is captured here and handed to the clearing routine each time the view is
     * clicked.
     */
    public ExtendedClickDispatcher(PokemonFiltersDialogFragment pokemonFiltersDialogFragment, Sequence filterChips) {
        this.kind = 9;
        this.second = pokemonFiltersDialogFragment;
        this.first = filterChips;
    }

    /**
     * The BooleanRef goes in second and the toggle item in first, the reverse of most
     * constructors, and kind 4 casts them accordingly.
     */
    public ExtendedClickDispatcher(BooleanRef expandState, PreferenceToggleItem preferenceToggleItem) {
        this.kind = 4;
        this.second = expandState;
        this.first = preferenceToggleItem;
    }

    public ExtendedClickDispatcher(WeatherFragment weatherFragment, Context context) {
        this.kind = 3;
        this.second = weatherFragment;
        this.first = context;
    }
}
