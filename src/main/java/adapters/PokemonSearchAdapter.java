/*
 * Binds a list of Pokémon to search-result rows: onCreateViewHolder inflates a row and its holder
 * looks up the sprite and name views once, onBindViewHolder fills them for the item at a position,
 * and each bound row hands its own Pokémon to onSelect when tapped.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valletec.galretor.R;

import app.model.Pokemon;
import app.paging2.DiffListAdapter;
import diff.PokemonDiffCallback;
import functions.Callback;

/**
 * Results of the Pokémon name search in the details screen: one row per Pokémon (sprite and name).
 * Tapping a row hands its Pokémon to onSelect.
 */
public final class PokemonSearchAdapter extends DiffListAdapter<Pokemon, PokemonSearchAdapter.ViewHolder> {
    public final Callback<Pokemon, ?> onSelect;

    public PokemonSearchAdapter(Callback<Pokemon, ?> onSelect) {
        // Items are compared with PokemonDiffCallback.DIFF_CALLBACK to decide which rows change
        // when a new list arrives.
        super(PokemonDiffCallback.DIFF_CALLBACK, null, null, 6);
        this.onSelect = onSelect;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row gets layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pokemon_search_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Pokemon pokemon = getItem(position);
        // A placeholder row (not loaded yet) keeps what it showed and has no click.
        if (pokemon == null) {
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.nameText.setText(pokemon.getLocalizedName());
        holder.imageView.setContentDescription(pokemon.name);
        // Glide ties the load to the image view, so when a recycled row is rebound, its earlier
        // request is replaced rather than finishing with another Pokémon's sprite.
        Glide.with(holder.imageView).load(pokemon.getImageUrl()).into(holder.imageView);
        // The lambda captures this bind's Pokémon, so every rebind replaces the listener with one
        // for the item now shown.
        holder.itemView.setOnClickListener(v -> onSelect.invoke(pokemon));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder and then reused on every bind.
            imageView = itemView.findViewById(R.id.pokemon_search_item_image_view);
            nameText = itemView.findViewById(R.id.pokemon_search_item_name_text_view);
        }
    }
}
