/*
 * Routes six simple click actions through one listener class, chosen by a kind that each
 * constructor fixes. The single target object is cast back according to that kind. The actions are
 * reporting a quiz answer, showing the filters dialog, finishing an activity, running a wallpaper
 * callback, opening feature flags, and forwarding a click on a native ad card.
 */
package app.pokemon.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.valletec.galretor.ui.screen.featureflags.FeatureFlagsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view.PokemonWallpapersPreviewBottomSheet;
import com.valletec.galretor.ui.screen.settings.SettingsActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ads3.PokemonListFragment;
import app.model.Pokemon;
import app.pokemon.PokemonListAdapter;
import app.ui.binding.NativeAdCardBinding;
import callbacks.ActionCallback;
import kotlin.collections.CollectionsKt;
import collections.ListsKt;
import filters.dialog.PokemonFiltersDialogFragment;
import ads2.NativeAdItem;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * 0 quiz, 1 filters, 2 finish, 3 wallpaper callback, 4 settings, 5 ad (handled by default).
     */
    public final int kind;
    /**
     * Cast in onClick with no check, so its type must match the constructor that chose kind.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                QuizOptionsItem item = (QuizOptionsItem) this.target;
                Intrinsics.checkNotNullParameter(item, "this$0");
                Iterable quizPokemonList = item.quizPokemonList;
                ArrayList pokedexIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(quizPokemonList, 10));
                for (Pokemon pokemon : (Iterable<Pokemon>) quizPokemonList) {
                    pokedexIds.add(Integer.valueOf(pokemon.pokedexId));
                }
                // Builds the same "-"-joined id string as FadeOutEndListener, for example "1-4-7",
                // but reports FALSE as the flag.
                String correctAnswer = ListsKt.joinToString(pokedexIds, "-", null, null, 0, null, null, 62);
                item.onAnswerSelected.invoke(correctAnswer, item.correctPokemon, Boolean.FALSE);
                break;
            case 1:
                PokemonListFragment fragment = (PokemonListFragment) this.target;
                PokemonListFragment.Companion companion = PokemonListFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                // Shown on the fragment's child manager so the dialog is tied to the fragment's
                // lifecycle. The tag names the dialog in that manager.
                new PokemonFiltersDialogFragment().show(childFragmentManager, "PokemonFiltersBottomSheetDialogFragment");
                break;
            case 2:
                Context context = (Context) this.target;
                int i = PokemonListAdapter.PokemonViewHolder.viewType;
                // A non-Activity context is ignored and the click has no effect.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                    break;
                }
                break;
            case 3:
                ActionCallback onWallpaperSet = (ActionCallback) this.target;
                int i2 = PokemonWallpapersPreviewBottomSheet.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onWallpaperSet, "$onWallpaperSet");
                onWallpaperSet.invoke();
                break;
            case 4:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int i3 = SettingsActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(new Intent(settingsActivity, FeatureFlagsActivity.class));
                break;
            default:
                NativeAdCardBinding binding = (NativeAdCardBinding) this.target;
                int i4 = NativeAdItem.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Clicks on this view are forwarded to the price view, so both run the price
                // view's click handling.
                binding.price.performClick();
                break;
        }
    }

    public MenuClickListener(Context target) {
        kind = 2;
        this.target = target;
    }

    public MenuClickListener(SettingsActivity target) {
        kind = 4;
        this.target = target;
    }

    public MenuClickListener(PokemonListFragment target) {
        kind = 1;
        this.target = target;
    }

    public MenuClickListener(NativeAdCardBinding target) {
        kind = 5;
        this.target = target;
    }

    public MenuClickListener(ActionCallback target) {
        kind = 3;
        this.target = target;
    }

    public MenuClickListener(QuizOptionsItem target) {
        kind = 0;
        this.target = target;
    }
}
