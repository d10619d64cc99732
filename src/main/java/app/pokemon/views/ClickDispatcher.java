package app.pokemon.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.shared.view.PokemonWallpapersPurchaseStateOverlay;

import java.util.Objects;

import ads.PurchaseStateManager;
import ads.TextToSpeechManager;
import kotlin.jvm.internal.Intrinsics;
import app.ext.ContextExtKt;
import app.language.LanguageListAdapter;
import app.moves.ui.MovesSection;
import app.ui.binding.PokemonCardBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import callbacks.Callback;
import androidx.core.app.ActivityOptionsCompat;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import com.xwray.groupie.ExpandableGroup;
import purchase.PurchaseResultHandler;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 card, 1 section toggle, 2 language, 3 purchase (handled by
     * default). Only the constructors set it.
     */
    public final int kind;
    /**
     * The meaning and runtime type of the three slots depend on kind, and onClick casts them
     * without checking, so they must match the constructor that set kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View v) {
        // Stays null unless transition options are built, and the details screen is started with a
        // null bundle in that case.
        Bundle options = null;
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.first;
                PokemonCardBinding binding = (PokemonCardBinding) this.second;
                PokemonCardItem item = (PokemonCardItem) this.third;
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                Intrinsics.checkNotNullParameter(item, "this$0");
                Intrinsics.checkNotNullExpressionValue(context, "context");
                boolean transitionsEnabled = ContextExtKt.supportsSharedElementTransitions(context);
                // Shared elements need an Activity and device support. Otherwise the details
                // screen opens without a transition.
                if (context instanceof Activity && transitionsEnabled) {
                    TextView nameView = binding.textViewPokemonName;
                    // The transition name embeds the pokedex id (for example id 25 fills the
                    // name-transition string with 25), so the receiving screen can match the view
                    // for this Pokémon.
                    String nameTransition = context.getString(R.string.pokemon_name_transition_name, Integer.valueOf(item.pokemon.pokedexId));
                    Pair namePair = new Pair<>(nameView, nameTransition);
                    ActivityOptionsCompat transitionOptions;
                    // the image only takes part in the transition once it has been loaded
                    if (item.imageLoaded) {
                        ImageView imageView = binding.imageViewPokemon;
                        String imageTransition = context.getString(R.string.pokemon_image_transition_name, Integer.valueOf(item.pokemon.pokedexId));
                        Pair imagePair = new Pair<>(imageView, imageTransition);
                        transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, namePair, imagePair);
                    } else {
                        transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, namePair);
                    }
                    options = transitionOptions.toBundle();
                }
                PokemonDetailsActivity.Companion.start(context, item.pokemon.pokedexId, options);
                break;
            }
            case 1:
                Button button = (MaterialButton) this.second;
                Context context = (Context) this.first;
                ExpandableGroup expandableGroup = (ExpandableGroup) this.third;
                int i = MovesSection.stability;
                Intrinsics.checkNotNullParameter(button, "$this_apply");
                Intrinsics.checkNotNullParameter(expandableGroup, "$expandableGroup");
                // The label is compared with the current localized strings. If it matches neither,
                // the text stays as it is but the group still toggles, so label and state can
                // drift apart.
                if (Intrinsics.areEqual(button.getText(), context.getString(R.string.section_btn_less))) {
                    button.setText(R.string.section_btn_more);
                } else if (Intrinsics.areEqual(button.getText(), context.getString(R.string.section_btn_more))) {
                    button.setText(R.string.section_btn_less);
                }
                // Toggles expansion whatever the label branch did.
                expandableGroup.onToggleExpanded();
                break;
            case 2:
                LanguageListAdapter.LanguageItem languageItem = (LanguageListAdapter.LanguageItem) this.first;
                String languageCode = (String) this.second;
                String countryCode = (String) this.third;
                int i2 = LanguageListAdapter.LanguageItem.defaultIndex;
                Intrinsics.checkNotNullParameter(languageItem, "this$0");
                Intrinsics.checkNotNullParameter(languageCode, "$languageCode");
                Intrinsics.checkNotNullParameter(countryCode, "$countryCode");
                TextToSpeechManager textToSpeechManager = languageItem.textToSpeechManager;
                String text = languageItem.language.name;
                Objects.requireNonNull(textToSpeechManager);
                Intrinsics.checkNotNullParameter(text, "text");
                TextToSpeech textToSpeech = textToSpeechManager.tts;
                if (textToSpeech != null) {
                    // The lookup key is the language and country codes joined with no separator,
                    // for example "en" and "US" give "enUS".
                    textToSpeech.setLanguage(textToSpeechManager.supportedLanguages.get(Intrinsics.stringPlus(languageCode, countryCode)));
                    // Queue mode 0 replaces anything already being spoken. The text also serves as
                    // the utterance id.
                    textToSpeech.speak(text, 0, null, text);
                }
                break;
            default:
                // Default handles kind 3, set only by the overlay constructor.
                ViewGroup overlay = (PokemonWallpapersPurchaseStateOverlay) this.first;
                PurchaseStateManager.PurchaseState purchaseState = (PurchaseStateManager.PurchaseState) this.second;
                Function1 onPurchaseChanged = (Function1) this.third;
                int index = PokemonWallpapersPurchaseStateOverlay.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(overlay, "this$0");
                Intrinsics.checkNotNullParameter(purchaseState, "$purchaseState");
                Intrinsics.checkNotNullParameter(onPurchaseChanged, "$onPurchaseChanged");
                Context context2 = overlay.getContext();
                // Purchases are started only when the overlay sits in an AppCompatActivity, and
                // clicks elsewhere do nothing. The state must be a PurchaseOffer, because the cast
                // throws otherwise.
                if (context2 instanceof AppCompatActivity) {
                    ((Function2) ((PurchaseStateManager.PurchaseState.PurchaseOffer) purchaseState).onPurchase).invoke(context2, new PurchaseResultHandler(onPurchaseChanged));
                    break;
                }
                break;
        }
    }

    public ClickDispatcher(Context first, PokemonCardBinding second, PokemonCardItem third) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The button comes first here, but it is still stored in the second slot, matching what branch
     * 1 reads.
     */
    public ClickDispatcher(MaterialButton second, Context first, ExpandableGroup third) {
        kind = 1;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Uses kind 3, which onClick reaches through its default branch.
     */
    public ClickDispatcher(PokemonWallpapersPurchaseStateOverlay first, PurchaseStateManager.PurchaseState second, Function1 third) {
        kind = 3;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public ClickDispatcher(LanguageListAdapter.LanguageItem first, String second, String third) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
