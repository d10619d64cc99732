/*
 * RecyclerView adapter that shows a list of Pokemon. Each row is a card with three texts, an image
 * and a background color taken from the first type. onCreateViewHolder inflates the row layout,
 * checks that its four child views exist and keeps them in a binding held by PokemonViewHolder.
 * onBindViewHolder fills that binding from the item at the position. The row whose pokedexId
 * equals selectedId gets a menu click handler, and every other row gets a dispatcher that receives
 * its Pokemon.
 */
package app.pokemon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.model.Pokemon;
import app.model.type.PokemonType;
import app.paging2.DiffListAdapter;
import app.pokemon.views.MenuClickListener;
import app.ui.binding.ToggleableHeaderBinding;

import collections.ListsKt;

import com.bumptech.glide.Glide;
import com.valletec.galretor.R;

import androidx.core.content.ContextCompat;

import diff.PokemonDiffCallback;

import kotlin.jvm.internal.Intrinsics;

import util.AppUtils;

public final class PokemonListAdapter extends DiffListAdapter {

    /**
     * Compared with each item's pokedexId during binding; it stays fixed for the adapter's
     * lifetime.
     */
    public final int selectedId;

    public PokemonListAdapter(int selectedId) {
        super(PokemonDiffCallback.DIFF_CALLBACK, null, null, 6);
        this.selectedId = selectedId;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                                         holder,
                                 int
                                         position) {
        // The cast holds because onCreateViewHolder only returns PokemonViewHolder.
        PokemonViewHolder pokemonViewHolder = (PokemonListAdapter.PokemonViewHolder) holder;
        Intrinsics.checkNotNullParameter(pokemonViewHolder, "holder");

        // getItem can return null; the holder then keeps what it showed last, without a click.
        Pokemon pokemon = (Pokemon) this.getItem(position);
        if (pokemon != null) {
            boolean isSelected = selectedId == pokemon.pokedexId;
            Intrinsics.checkNotNullParameter(pokemon, "pokemon");

            final ToggleableHeaderBinding binding = pokemonViewHolder.binding;

            Context context = binding.getRootLayout().getContext();

            // The listener is set on every bind, since a recycled row would otherwise keep the
            // handler of the Pokemon it showed before.
            if(isSelected) {
                binding.getRootLayout().setOnClickListener(new MenuClickListener(context));
            } else {
                binding.getRootLayout().setOnClickListener(new ClickDispatcher(context, pokemon));
            }
            // Only the first type decides the color; when there are no types, the background is
            // not set in this bind.
            PokemonType pokemonType = ListsKt.firstOrNull(pokemon.types);
            if (pokemonType != null) {
                int it = PokemonType.Companion.getColorRes(pokemonType);
                int color = ContextCompat.getColor(context, it);
                binding.getRootLayout().setBackgroundColor(color);
            }
            ((TextView) binding.middleView).setText(pokemon.getLocalizedName());
            ((TextView) binding.bottomView).setText(pokemon.name);
            ((TextView) binding.topView).setText(pokemon.description);
            // The name doubles as the image's content description for accessibility services.
            binding.iconView.setContentDescription(pokemon.name);

            // Glide ties the request to the context's lifecycle and replaces any earlier request
            // on the same ImageView, so a recycled row does not receive a previous item's image.
            Glide.with(context).load(pokemon.getImageUrl()).into(binding.iconView);
        } else {
            // Clearing the listener keeps a row without an item from dispatching the click of
            // whatever it last showed.
            pokemonViewHolder.binding.getRootLayout().setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(
            ViewGroup
                    parent,
            int
                    viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pokemon_item, parent, false);
        TextView textView = (TextView) AppUtils.findChildViewById(view, R.id.topView);

        // Each required child is checked the same way. A missing one throws NullPointerException
        // with a message ending in the resource name of its id.
        if (textView == null) {
            int id = R.id.topView;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        TextView textView2 = (TextView) AppUtils.findChildViewById(view, R.id.middleView);

        if (textView2 == null) {
            int id = R.id.middleView;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.iconView);

        if (imageView == null) {
            int id = R.id.iconView;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        TextView textView3 = (TextView) AppUtils.findChildViewById(view, R.id.bottomView);

        if (textView3 == null) {
            int id = R.id.bottomView;
            throw new NullPointerException("Missing required view with ID: " + view
                    .getResources()
                    .getResourceName(id));
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException. The binding
        // takes its arguments in the order root, top, middle, icon, bottom.
        ToggleableHeaderBinding binding = new ToggleableHeaderBinding((ConstraintLayout) view, textView, textView2, imageView, textView3);

        return new PokemonListAdapter.PokemonViewHolder(binding);
    }

    public static final class PokemonViewHolder extends RecyclerView.ViewHolder
    {

        public static final int viewType;
        public final ToggleableHeaderBinding binding;

        static {
            viewType = 0;
        }

        /**
         * Passing the root to the superclass makes it the itemView that RecyclerView recycles.
         */
        public PokemonViewHolder(ToggleableHeaderBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
