/*
 * Routes a view click to one of ten actions, chosen by the int kind that each constructor fixes.
 * The two Object fields carry that action's inputs. onClick casts first and second back to the
 * types the matching constructor stored, so each kind must stay paired with its constructor's
 * argument types; a mismatch throws ClassCastException only when the view is clicked. The actions
 * show the about screen's extra text in a dialog, clear a toolbar's start inset, start detail or
 * wallpaper-preview screens, open a web page in a custom tab, or show a wind-speed bottom sheet.
 * Any kind other than 0 to 8 falls through to the wind-speed branch, and only the WindItem
 * constructor sets kind 9.
 */
package app.clicks;

import android.content.Context;
import android.content.Intent;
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
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import about.settings.AboutListenerHolder;
import about.settings.AboutSettingsFragment;

import com.mikepenz.aboutlibraries.Libs;
import com.valletec.galretor.ui.screen.libraries.LibrariesActivity;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.PokemonWallpapersPreviewActivity;

import ads.internal.NullChecks;

import app.model.Pokemon;
import app.moves.ui.PokemonInfoAdapter;
import app.moves.ui.PokemonWallpaperItem;
import app.pokemon.PokemonListAdapter;
import app.pokemon.views.AnimatedPokemonItem;
import app.pokemon.views.WallpaperItem;
import app.ui.weather.WindItem;
import app.ui.windspeed.WindSpeedBottomSheetDialogFragment;
import address.Address2;
import androidx.core.os.BundleKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import text.regex.StringHelper;
import ui.ability.AbilityPokemonListItem;
import kotlin.Pair;

import java.util.Arrays;

/**
 * Click listener shared by several screens; {@code kind} selects the action.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Fixed by the constructor and read once per click to pick the branch; the constructors set
     * values from 0 to 9.
     */
    public final int kind;
    /**
     * Holds a Context for most kinds, but the Toolbar for kinds 1 and 4.
     */
    public final Object first;
    /**
     * Holds the screen-side object the action reads from, such as the fragment, activity, adapter,
     * list item or Pokemon.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        boolean handled = false;
        // A registered global listener gets the first chance to handle the click; the dialog
        // appears only when no listener claims it and moreText has content.
        if (kind == 0) {
            AboutSettingsFragment host = (AboutSettingsFragment) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(host, "this$0");
            AboutListenerHolder.AboutListener listener = AboutListenerHolder.listener;
            if (listener != null) {
                NullChecks.checkNotNullExpressionValue(view, "v");
                // handled stays false when no listener is registered, so the dialog path is then
                // decided by moreText alone.
                handled = listener.onLicenseClick(view, Libs.SpecialButton.SPECIAL3);
            }
            // TextUtils.isEmpty treats null and "" alike, so either one ends the click without a
            // dialog.
            if (handled || TextUtils.isEmpty(host.config.moreText)) {
                return;
            }
            // Any exception while building or showing the dialog is swallowed, so a failure leaves
            // the click with no visible effect.
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                Spanned message = Html.fromHtml(host.config.moreText);
                builder.setMessage(message);
                AlertDialog infoDialog = builder.create();
                infoDialog.show();
                // The message view is looked up only after show(), because the dialog's content
                // views are built when it is shown.
                TextView messageText = (TextView) infoDialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    // LinkMovementMethod makes links in the HTML message respond to taps; without
                    // it they render but do nothing.
                    messageText.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } catch (Exception exception) {
                // the dialog is optional, failures are ignored
            }
            return;
        }
        if (kind == 1) {
            LibrariesActivity activity = (LibrariesActivity) this.second;
            Toolbar toolbar = (Toolbar) this.first;
            int insetUnset = LibrariesActivity.INSET_UNSET;
            NullChecks.checkNotNullParameter(activity, "this$0");
            // -1 means no inset has been saved yet, so only the first click stores the toolbar's
            // original start inset. For example, with a start inset of 72 the field becomes 72 and
            // the toolbar drops to 0; a second click finds 72, keeps it, and does not overwrite it
            // with 0.
            if (activity.toolbarInset == -1) {
                activity.toolbarInset = toolbar.getContentInsetStart();
            }
            // The start inset goes to 0, and the old value survives only in toolbarInset.
            toolbar.setContentInsetsRelative(0, toolbar.getContentInsetEnd());
            return;
        }
        if (kind == 2) {
            Context context = (Context) this.first;
            AnimatedPokemonItem item = (AnimatedPokemonItem) this.second;
            NullChecks.checkNotNullParameter(item, "this$0");
            PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
            NullChecks.checkNotNullExpressionValue(context, "context");
            // Opens the details screen for the item's Pokemon by its pokedex id, with null as the
            // third argument.
            companion.start(context, item.pokemon.pokedexId, null);
            return;
        }
        if (kind == 3) {
            Context context = (Context) this.first;
            WallpaperItem item = (WallpaperItem) this.second;
            int none = WallpaperItem.INIT_MARKER;
            NullChecks.checkNotNullParameter(item, "this$0");
            NullChecks.checkNotNullExpressionValue(context, "context");
            PokemonWallpapersPreviewActivity.start(context, item.wallpaper.id);
            return;
        }
        if (kind == 4) {
            // Same inset handling as kind 1, for the ability screen's toolbar and its own
            // toolbarInset field.
            PokemonAbilityActivity activity = (PokemonAbilityActivity) this.second;
            Toolbar toolbar = (Toolbar) this.first;
            PokemonAbilityActivity companion = PokemonAbilityActivity.Companion;
            NullChecks.checkNotNullParameter(activity, "this$0");
            if (activity.toolbarInset == -1) {
                activity.toolbarInset = toolbar.getContentInsetStart();
            }
            toolbar.setContentInsetsRelative(0, toolbar.getContentInsetEnd());
            return;
        }
        if (kind == 5) {
            Context context = (Context) this.first;
            AbilityPokemonListItem.AbilityPokemonItem item = (AbilityPokemonListItem.AbilityPokemonItem) this.second;
            int defaultPayload = AbilityPokemonListItem.AbilityPokemonItem.DEFAULT_PAYLOAD;
            NullChecks.checkNotNullParameter(item, "this$0");
            PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
            NullChecks.checkNotNullExpressionValue(context, "context");
            // The details screen is keyed by the ability entry's Pokemon id.
            companion.start(context, item.abilityPokemon.id, null);
            return;
        }
        if (kind == 6) {
            PokemonInfoAdapter adapter = (PokemonInfoAdapter) this.second;
            Context context = (Context) this.first;
            NullChecks.checkNotNullParameter(adapter, "this$0");
            // Builds the page slug from the Pokemon name by deleting dots and then turning spaces
            // into hyphens; for example "Mr. Mime" becomes "Mr Mime" and then "Mr-Mime". Letter
            // case is kept.
            Object[] formatArgs = {StringHelper.replace(StringHelper.replace(adapter.pokemon.name, ".", "", false, 4), " ", "-", false, 4)};
            String url = String.format("https://pokemondb.net/pokedex/%s", Arrays.copyOf(formatArgs, 1));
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
            // The prepared custom tab intent is launched for the page URI from the clicked view's
            // context.
            customTabs.launchUrl(context, uri);
            return;
        }
        if (kind == 7) {
            Context context = (Context) this.first;
            PokemonWallpaperItem item = (PokemonWallpaperItem) this.second;
            int defaultViewType = PokemonWallpaperItem.DEFAULT_VIEW_TYPE;
            NullChecks.checkNotNullParameter(item, "this$0");
            NullChecks.checkNotNullExpressionValue(context, "context");
            PokemonWallpapersPreviewActivity.start(context, item.getPokemonWallpaper().id);
            return;
        }
        if (kind == 8) {
            Context context = (Context) this.first;
            Pokemon pokemon = (Pokemon) this.second;
            // Unlike most kinds, this one reads the Pokemon object directly rather than an item
            // wrapping it.
            NullChecks.checkNotNullParameter(pokemon, "$pokemon");
            PokemonDetailsActivity.Companion companion = PokemonDetailsActivity.Companion;
            NullChecks.checkNotNullExpressionValue(context, "context");
            companion.start(context, pokemon.pokedexId, null);
            return;
        }
        // Fallthrough branch for every remaining kind, which the WindItem constructor reaches with
        // kind 9.
        Context context = (Context) this.first;
        WindItem item = (WindItem) this.second;
        NullChecks.checkNotNullParameter(item, "this$0");
        // Only an AppCompatActivity provides the support FragmentManager; for any other context
        // the click does nothing.
        if (context instanceof AppCompatActivity) {
            Address2 address = item.address;
            long timestamp = item.timestamp;
            FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
            NullChecks.checkNotNullExpressionValue(manager, "context.supportFragmentManager");
            NullChecks.checkNotNullParameter(address, "address");
            WindSpeedBottomSheetDialogFragment windSpeedBottomSheetDialogFragment = new WindSpeedBottomSheetDialogFragment();
            Pair[] arguments = new Pair[2];
            arguments[0] = new Pair<>("ADDRESS", address);
            // The timestamp is boxed to Long so the arguments bundle stores it as a long under
            // "EPOCH_SECONDS".
            Long epochSeconds = timestamp;
            arguments[1] = new Pair<>("EPOCH_SECONDS", epochSeconds);
            // Arguments are attached before show so they are present when the fragment is created.
            windSpeedBottomSheetDialogFragment.setArguments(BundleKt.bundleOf(arguments));
            windSpeedBottomSheetDialogFragment.show(manager, "WindSpeedBottomSheetDialogFragment");
        }
    }

    public ClickDispatcher(Context context, AbilityPokemonListItem.AbilityPokemonItem abilityPokemonItem) {
        this.kind = 5;
        this.first = context;
        this.second = abilityPokemonItem;
    }

    public ClickDispatcher(Context context, PokemonWallpaperItem pokemonWallpaperItem) {
        this.kind = 7;
        this.first = context;
        this.second = pokemonWallpaperItem;
    }

    public ClickDispatcher(Context context, WindItem windItem) {
        this.kind = 9;
        this.first = context;
        this.second = windItem;
    }

    public ClickDispatcher(Context context, Pokemon pokemon) {
        this.kind = 8;
        this.first = context;
        this.second = pokemon;
    }

    public ClickDispatcher(Context context, AnimatedPokemonItem animatedPokemonItem) {
        this.kind = 2;
        this.first = context;
        this.second = animatedPokemonItem;
    }

    public ClickDispatcher(Context context, WallpaperItem wallpaperItem) {
        this.kind = 3;
        this.first = context;
        this.second = wallpaperItem;
    }

    /**
     * The host comes before the Context here, which sets this overload apart from the
     * Context-first ones; second gets the host.
     */
    public ClickDispatcher(AboutSettingsFragment aboutHost, Context context) {
        this.kind = 0;
        this.second = aboutHost;
        this.first = context;
    }

    /**
     * Here first holds the Toolbar, not a Context, and kind 1 casts it back to Toolbar.
     */
    public ClickDispatcher(LibrariesActivity librariesActivity, Toolbar toolbar) {
        this.kind = 1;
        this.second = librariesActivity;
        this.first = toolbar;
    }

    public ClickDispatcher(PokemonAbilityActivity pokemonAbilityActivity, Toolbar toolbar) {
        this.kind = 4;
        this.second = pokemonAbilityActivity;
        this.first = toolbar;
    }

    /**
     * The adapter supplies the Pokemon name for the page URL, and the context launches the tab.
     */
    public ClickDispatcher(PokemonInfoAdapter pokemonInfoAdapter, Context context) {
        this.kind = 6;
        this.second = pokemonInfoAdapter;
        this.first = context;
    }
}
