/*
 * Binds one Pokémon to a card: artwork through Glide, type labels, description, a base-stats bar
 * chart, and click, long-press and transition wiring. Two flags hold state across binds of the
 * same item. imageLoaded is set by PokemonImageListener once artwork is ready and read by
 * ClickDispatcher to decide whether the image joins the shared-element transition. animated limits
 * the chart's entry animation to this item's first bind.
 */
package app.pokemon.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.github.mikephil.charting.charts.BarChart;
import com.valletec.galretor.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.Pokemon;
import app.model.type.PokemonType;
import app.ui.binding.PokemonCardBinding;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import kotlin.collections.CollectionsKt;
import collections.ListsKt;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.ui.items.BindingItem;
import logging.Logger2;
import text.regex.StringHelper;
import util.AppUtils;
import viewbinding.BindingViewHolder;

public final class PokemonCardItem extends BindingItem<PokemonCardBinding> {
    public static final int INIT_MARKER;
    public final Pokemon pokemon;
    /**
     * Set after the first chart animation, so rebinding the same item, as on scroll, shows the
     * chart without animating again.
     */
    public boolean animated;
    /**
     * Becomes true on the first ready resource and is never reset in this code.
     */
    public boolean imageLoaded;

    static {
        INIT_MARKER = 0;
    }

    public PokemonCardItem(Pokemon pokemon) {
        super();
        Intrinsics.checkNotNullParameter(pokemon, "pokemon");
        this.pokemon = pokemon;
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // missingId always holds the id being looked up, so the exception names the first view
        // that is absent. For example, a layout lacking textViewType1 fails with that resource's
        // name.
        int missingId = R.id.statsChart;
        BarChart chart = (BarChart) AppUtils.findChildViewById(view, R.id.statsChart);
        if (chart != null) {
            missingId = R.id.textViewDescription;
            TextView text = (TextView) AppUtils.findChildViewById(view, R.id.textViewDescription);
            if (text != null) {
                missingId = R.id.imageViewPokemon;
                ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.imageViewPokemon);
                if (imageView != null) {
                    missingId = R.id.textViewPokemonName;
                    TextView textView = (TextView) AppUtils.findChildViewById(view, R.id.textViewPokemonName);
                    if (textView != null) {
                        missingId = R.id.textViewType1;
                        TextView textView2 = (TextView) AppUtils.findChildViewById(view, R.id.textViewType1);
                        if (textView2 != null) {
                            missingId = R.id.textViewType2;
                            TextView textView3 = (TextView) AppUtils.findChildViewById(view, R.id.textViewType2);
                            if (textView3 != null) {
                                return new PokemonCardBinding((ConstraintLayout) view, chart, text, imageView, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pokemon_card;
    }

    @Override
    public void bind(BindingViewHolder holder, int positionStart) {
        PokemonCardBinding binding = (PokemonCardBinding) holder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.root.getContext();
        // Card taps open the details screen. The dispatcher reads imageLoaded at click time, not
        // at bind time.
        binding.root.setOnClickListener(new ClickDispatcher(context, binding, this));
        ImageView imageViewPokemon = binding.imageViewPokemon;
        imageViewPokemon.setContentDescription(this.pokemon.name);
        imageViewPokemon.setTransitionName(context.getString(R.string.pokemon_image_transition_name, Integer.valueOf(this.pokemon.pokedexId)));
        String placeholderUrl = this.pokemon.getImageUrl();
        RequestManager requestManager = Glide.with(context);
        Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
        // A blurred load of the smaller image URL serves as a thumbnail while the full artwork
        // loads.
        BaseRequestOptions placeholderOptions = requestManager.load(placeholderUrl).transform(new BlurTransformation());
        Intrinsics.checkNotNullExpressionValue(placeholderOptions, "requestManager\n                    .load(placeholderUrl)\n                    .transform(BlurTransformation())");
        RequestBuilder placeholderRequest = (RequestBuilder) placeholderOptions;
        // A 300 ms crossfade replaces the blurred thumbnail with the artwork. Cross-fading keeps
        // the old image visible under the new one during the switch.
        DrawableCrossFadeFactory crossFadeFactory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();
        String artworkUrl = this.pokemon.getArtworkUrl();
        Logger2.instance.debug(Intrinsics.stringPlus("Attempting to load pokemon image: ", artworkUrl));
        // The listener flips imageLoaded when the artwork request completes.
        RequestBuilder<Drawable> artworkRequest = requestManager.load(artworkUrl).listener(new PokemonImageListener(this)).thumbnail(placeholderRequest);
        TransitionOptions transitionOptions = new DrawableTransitionOptions();
        transitionOptions.transition(crossFadeFactory);
        artworkRequest.transition(transitionOptions).into(imageViewPokemon);
        // Image taps are passed to the image's parent, and long presses play the cry.
        imageViewPokemon.setOnClickListener(ParentClickListener.INSTANCE);
        imageViewPokemon.setOnLongClickListener(new AudioLongClickListener(context, imageViewPokemon, this));
        binding.textViewPokemonName.setText(this.pokemon.name);
        binding.textViewPokemonName.setTransitionName(context.getString(R.string.pokemon_image_transition_name, Integer.valueOf(this.pokemon.pokedexId)));
        // Pokémon with no types hide the first label, and only a second list element fills the
        // second label.
        PokemonType type1 = ListsKt.firstOrNull(this.pokemon.types);
        TextView textViewType1 = binding.textViewType1;
        if (type1 == null) {
            // GONE, so a hidden label takes no space.
            textViewType1.setVisibility(View.GONE);
        } else {
            textViewType1.setVisibility(View.VISIBLE);
            PokemonType.Companion typeCompanion = PokemonType.Companion;
            textViewType1.setText(typeCompanion.getTypeName(type1));
            textViewType1.setBackgroundColor(ContextCompat.getColor(context, typeCompanion.getColorRes(type1)));
        }
        PokemonType type2 = ListsKt.getOrNull(this.pokemon.types, 1);
        TextView textViewType2 = binding.textViewType2;
        if (type2 == null) {
            textViewType2.setVisibility(View.GONE);
        } else {
            textViewType2.setVisibility(View.VISIBLE);
            PokemonType.Companion typeCompanion = PokemonType.Companion;
            textViewType2.setText(typeCompanion.getTypeName(type2));
            textViewType2.setBackgroundColor(ContextCompat.getColor(context, typeCompanion.getColorRes(type2)));
        }
        // Newlines become spaces so the description reads as one paragraph, for example "Line
        // one\nLine two" shows as "Line one Line two".
        binding.textViewDescription.setText(StringHelper.replace(this.pokemon.description, "\n", " ", false, 4));
        BarChart statsChart = binding.statsChart;
        statsChart.setDescription(null);
        statsChart.getAxisLeft().setEnabled(false);
        // Both y axes are hidden but floored at 0, so bars always start from zero.
        statsChart.getAxisLeft().setAxisMinimum(0.0f);
        statsChart.getAxisRight().setEnabled(false);
        statsChart.getAxisRight().setAxisMinimum(0.0f);
        statsChart.getXAxis().setPosition(com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM);
        statsChart.getXAxis().setDrawGridLines(false);
        statsChart.getXAxis().setTextColor(Color.WHITE);
        // X values 0 to 5 become stat names through StatAxisFormatter.
        statsChart.getXAxis().setValueFormatter(new StatAxisFormatter());
        statsChart.getLegend().setEnabled(false);
        // The chart is display-only, with no highlighting, dragging or zooming.
        statsChart.setTouchEnabled(false);
        statsChart.setDrawBorders(false);
        statsChart.setDrawGridBackground(false);
        Pokemon pokemon = this.pokemon;
        // One bar per stat at x positions 0 to 5 in the order HP, Attack, Defense, Sp. Atk, Sp.
        // Def, Speed. These positions are the indices the axis formatter looks up.
        List list = CollectionsKt.listOf(new BarEntry[]{new BarEntry(0.0f, pokemon.hp), new BarEntry(1.0f, pokemon.attack), new BarEntry(2.0f, pokemon.defense), new BarEntry(3.0f, pokemon.specialAttack), new BarEntry(4.0f, pokemon.specialDefense), new BarEntry(5.0f, pokemon.speed)});
        BarDataSet barDataSet = new BarDataSet(list, "Base Stats");
        Pokemon.Companion companion = Pokemon.Companion;
        Iterable statColorIds = Pokemon.statIconIds;
        // Each id in Pokemon.statIconIds is resolved as a color resource in this context. The
        // resulting colors are applied to the bars in entry order.
        ArrayList colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statColorIds, 10));
        for (Number colorId : (Iterable<Number>) statColorIds) {
            colors.add(Integer.valueOf(ContextCompat.getColor(context, colorId.intValue())));
        }
        barDataSet.setColors(colors);
        barDataSet.setDrawValues(false);
        statsChart.setData(new BarData(barDataSet));
        if (!this.animated) {
            statsChart.animateXY(1000, 1000);
            this.animated = true;
        }
        statsChart.setVisibility(View.VISIBLE);
    }
}
