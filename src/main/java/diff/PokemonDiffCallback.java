package diff;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.model.Pokemon;

/**
 * Diffing of the Pokémon list: rows are the same Pokémon when their Pokédex ids match, and show
 * the same content when the whole Pokémon is equal.
 */
public final class PokemonDiffCallback extends DiffUtil.ItemCallback<Pokemon> {
    public static final PokemonDiffCallback DIFF_CALLBACK = new PokemonDiffCallback();

    @Override
    public boolean areItemsTheSame(@NonNull Pokemon oldItem, @NonNull Pokemon newItem) {
        return oldItem.pokedexId == newItem.pokedexId;
    }

    @Override
    public boolean areContentsTheSame(@NonNull Pokemon oldItem, @NonNull Pokemon newItem) {
        return oldItem.equals(newItem);
    }
}
