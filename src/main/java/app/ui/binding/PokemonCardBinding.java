/*
 * Holds the views of the main page's card: the stats bar chart, description, image, name and two
 * type texts. Each is set once by the constructor and reached by field by the code that fills the
 * card.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The Pokémon card of the main page (PokemonCardItem, R.layout.pokemon_card).
 */
public final class PokemonCardBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * statsChart is an MPAndroidChart BarChart, so code that fills it works through that library's
     * chart API.
     */
    public final BarChart statsChart;
    public final TextView textViewDescription;
    public final ImageView imageViewPokemon;
    public final TextView textViewPokemonName;
    public final TextView textViewType1;
    public final TextView textViewType2;

    /**
     * No argument is checked; a null would be stored as is.
     */
    public PokemonCardBinding(ConstraintLayout root, BarChart statsChart, TextView textViewDescription, ImageView imageViewPokemon, TextView textViewPokemonName, TextView textViewType1, TextView textViewType2) {
        this.root = root;
        this.statsChart = statsChart;
        this.textViewDescription = textViewDescription;
        this.imageViewPokemon = imageViewPokemon;
        this.textViewPokemonName = textViewPokemonName;
        this.textViewType1 = textViewType1;
        this.textViewType2 = textViewType2;
    }
}
