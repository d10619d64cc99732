/*
 * One observer class serves two LiveData streams, chosen by mode. In mode 0 it receives a Pokemon
 * and fills the details screen: toolbar, type-colored app bar, names and transition names, artwork
 * loaded through Glide behind a blurred thumbnail, the long-press sound, the collapse listener and
 * the header click. It then stores three sections in the fragment's itemsMap. Any other mode
 * receives a language list and stores section 7. Both paths end by updating the adapter from
 * buildItemList, so sections set by either stream remain in itemsMap.
 */
package app.pokemon.detail;

import ads.TextToSpeechManager;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;

import java.util.List;

import app.language.LanguageListAdapter;

import app.model.Pokemon;
import app.model.type.PokemonType;

import app.clicks.ViewClickHandler;

import app.moves.ui.BaseStatsAdapter;
import app.moves.ui.PlaceholderItem;
import app.moves.ui.PokemonInfoAdapter;
import app.moves.ui.TypeEffectivenessItem;

import app.ui.binding.PokemonDetailsBinding;

import addresses.ActionClickListener;

import androidx.appcompat.app.AppCompatActivity;

import jp.wasabeef.glide.transformations.BlurTransformation;

import divider.SplitColorDrawable;

import groups.GroupAdapter;

import collections.ListsKt;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public final class PokemonDetailObserver implements Observer {
    // 0 observes the pokemon, any other value its list of languages
    public final int mode;
    public final PokemonDetailsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0:
                {
                    PokemonDetailsFragment fragment = this.fragment;
                    Pokemon pokemon = (Pokemon) o;
                    PokemonDetailsBinding binding = fragment.getBinding();
                    Context context = binding.root.getContext();
                    fragment.currentWallpaper = pokemon;
                    FragmentActivity activity = fragment.requireActivity();
                    // The toolbar becomes the support action bar only when the host activity is an
                    // AppCompatActivity; any other activity skips this step.
                    if (activity instanceof AppCompatActivity) {
                        ((AppCompatActivity) activity).setSupportActionBar(binding.toolbar);
                    }
                    // firstOrNull and getOrNull return null instead of throwing when the types
                    // list has fewer than one or two entries.
                    PokemonType primaryType = ListsKt.firstOrNull(pokemon.types);
                    PokemonType secondaryType = ListsKt.getOrNull(pokemon.types, 1);
                    // region Apply background colors
                    if (primaryType != null && secondaryType != null) {
                        PokemonType.Companion companion = PokemonType.Companion;
                        int primaryColorRes = companion.getColorRes(primaryType);
                        int primaryTypeColor = ContextCompat.getColor(fragment.requireContext(), primaryColorRes);
                        int secondaryColorRes = companion.getColorRes(secondaryType);
                        int secondaryTypeColor = ContextCompat.getColor(fragment.requireContext(), secondaryColorRes);
                        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                        int[] colorArray = {primaryTypeColor, secondaryTypeColor};
                        binding.appBar.setBackground(new SplitColorDrawable(primaryTypeColor, secondaryTypeColor));
                        binding.collapsingToolbar.setContentScrim(new GradientDrawable(orientation, colorArray));
                    } else if (primaryType != null) {
                        int colorRes = PokemonType.Companion.getColorRes(primaryType);
                        int color = ContextCompat.getColor(fragment.requireContext(), colorRes);
                        binding.appBar.setBackground(new ColorDrawable(color));
                        binding.collapsingToolbar.setContentScrim(new ColorDrawable(color));
                    }
                    // endregion
                    binding.pokemonName.setTransitionName(fragment.getString(2131953951, pokemon.pokedexId));
                    binding.pokemonName.setText(pokemon.name);
                    binding.spanishName.setText(pokemon.getLocalizedName());
                    binding.spanishName.setOnClickListener(new ActionClickListener(fragment, pokemon));
                    binding.pokemonArtwork.setContentDescription(pokemon.name);
                    binding.pokemonArtwork.setTransitionName(fragment.getString(2131953948, pokemon.pokedexId));
                    // The full artwork request uses the blurred load of the image URL as its
                    // thumbnail. It cross-fades over 300 ms with cross-fading enabled, so the
                    // blurred image fades out as the artwork fades in.
                    RequestManager requestManager = Glide.with(fragment.requireContext());
                    BaseRequestOptions placeholderRequest = requestManager.load(pokemon.getImageUrl())
                            .transform(new BlurTransformation());
                    RequestBuilder placeholder = (RequestBuilder) placeholderRequest;
                    DrawableCrossFadeFactory fade = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
                    RequestBuilder<Drawable> artworkRequest = requestManager.load(pokemon.getArtworkUrl()).thumbnail(placeholder);
                    TransitionOptions transitionOptions = new DrawableTransitionOptions();
                    transitionOptions.transition(fade);
                    artworkRequest.transition(transitionOptions).into(binding.pokemonArtwork);
                    // The postponed enter transition resumes as soon as the artwork request has
                    // been started, not when the image finishes loading.
                    fragment.requireActivity().startPostponedEnterTransition();
                    binding.pokemonArtwork.setOnLongClickListener(
                            new SoundLongClickListener(fragment, binding, context, pokemon));
                    binding.pokemonSprite.setContentDescription(pokemon.name);
                    String artworkUrl = pokemon.getArtworkUrl();
                    requestManager.asDrawable().load(artworkUrl).into(binding.pokemonSprite);
                    // The name's size bounds come from two dimension resources, with offsetRange
                    // being the second minus the first. If they were 24 and 40 px, the size would
                    // run from 24 at ratio 0 to 40 at ratio 1.
                    int startOffset = fragment.getResources().getDimensionPixelSize(2131165623);
                    int offsetRange = fragment.getResources().getDimensionPixelSize(2131165622) - startOffset;
                    binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener(fragment, startOffset, offsetRange, binding));
                    binding.headerButton.setOnClickListener(new ViewClickHandler(pokemon, fragment));
                    // add the properties used to build the UI
                    fragment.itemsMap.put(0, new PokemonInfoAdapter(pokemon));
                    fragment.itemsMap.put(3, new BaseStatsAdapter(pokemon.hp, pokemon.attack, pokemon.defense,
                            pokemon.specialAttack, pokemon.specialDefense, pokemon.speed));
                    fragment.itemsMap.put(5, new TypeEffectivenessItem(pokemon));
                    GroupAdapter adapter = fragment.adapter;
                    adapter.update(fragment.buildItemList());
                    return;
                }
            default:
                {
                    PokemonDetailsFragment fragment = this.fragment;
                    List languages = (List) o;
                    // An empty list puts the shared PlaceholderItem instance at key 7 in place of
                    // a language adapter. In both cases languagesLoaded becomes true only after
                    // the adapter update.
                    if (!languages.isEmpty()) {
                        fragment.itemsMap.put(7,
                                new LanguageListAdapter(languages, fragment.ttsManager.getValue()));
                    } else {
                        fragment.itemsMap.put(7, PlaceholderItem.instance);
                    }
                    GroupAdapter adapter = fragment.adapter;
                    adapter.update(fragment.buildItemList());
                    fragment.languagesLoaded = true;
                    return;
                }
        }
    }

    public PokemonDetailObserver(PokemonDetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
