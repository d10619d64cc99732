/*
 * Renders a card that lists every AbilityPokemon entry for one ability in a nested RecyclerView.
 * The outer item's bind builds a fresh lifecycle-aware adapter holding one AbilityPokemonItem per
 * entry, and every one of them shares the outer item's icon. Each inner row loads its sprite with
 * Glide, shows the entry's name and id, and adds one clickable label per ability of that entry.
 * Label taps go to AbilityPokemonClickListener, which also receives the row so it can reuse the
 * shared icon. Both classes build their bindings by finding required child views and throw if one
 * is absent.
 */
package ui.ability;

import groups.GroupAdapter;
import groups.GroupItem;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickDispatcher;
import app.model.Ability;
import app.model.AbilityPokemon;
import app.model.Pokemon;
import app.ui.binding.AbilityPokemonItemBinding;
import app.ui.binding.DailyCardBinding;

import common.CoroutineUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;


import kotlin.collections.CollectionsKt;

import app.ui.items.BindingItem;
import binding.BindingViewHolder;
import ui.decoration.DividerItemDecoration;
import util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AbilityPokemonListItem extends BindingItem<DailyCardBinding> {
    /**
     * Entries to show. The nested list mirrors this order one for one.
     */
    public final List<AbilityPokemon> abilityPokemonList;
    /**
     * May be null. It is passed unchanged to every inner row and from there to the snackbar in
     * AbilityPokemonClickListener.
     */
    public final Drawable icon;

    public AbilityPokemonListItem(List<AbilityPokemon> abilityPokemonList, Drawable icon) {
        Intrinsics.checkNotNullParameter(abilityPokemonList, "abilityPokemonList");
        this.abilityPokemonList = abilityPokemonList;
        this.icon = icon;
    }

    @Override public int getLayoutId() {
        return R.layout.daily_card;
    }

    @Override public void bind(BindingViewHolder viewHolder, int position) {
        DailyCardBinding viewBinding = (DailyCardBinding) viewHolder;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

        Context context = viewBinding.cardView.getContext();

        RecyclerView recyclerView = viewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A recycled RecyclerView keeps its decorations across binds, so the divider is added only
        // when none exists yet. Without this check, each rebind would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0)
            recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));

        MaterialCardView cardView = viewBinding.cardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "root");
        // A new adapter is created on every bind and replaces the previous one. It is tied to the
        // card view through LifecycleAwareGroupAdapter.
        GroupAdapter<GroupItem> adapter = new LifecycleAwareGroupAdapter(cardView);

        List<AbilityPokemon> source = this.abilityPokemonList;
        // Sets the initial capacity: the size for a collection, 10 otherwise. For this List it is
        // simply its size.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(source, 10);
        ArrayList<AbilityPokemonItem> items =
            new ArrayList<AbilityPokemonItem>(collectionSizeOrDefault);
        Iterator<AbilityPokemon> iterator = source.iterator();
        while (iterator.hasNext()) {
            AbilityPokemon abilityPokemon = iterator.next();
            AbilityPokemonItem item =
                new AbilityPokemonItem(abilityPokemon, this.icon);
            items.add(item);
        }
        // An empty source leaves the adapter with no items, so the nested list shows nothing.
        adapter.setItems(items);

        viewBinding.recyclerView.setAdapter(adapter);
    }

    @Override public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Looks up the header first, then the list. i holds the id of the first missing view, and
        // that id goes into the exception message.
        int i = R.id.header_text;
        TextView header_text = ((TextView) AppUtils.findChildViewById(view, i));
        if (header_text != null) {
            i = R.id.recycler_view;
            LifecycleAwareRecyclerView recycler_view = ((LifecycleAwareRecyclerView) AppUtils.findChildViewById(view, i));
            if (recycler_view != null)
                return new DailyCardBinding(((MaterialCardView) view), header_text, recycler_view);
        }
        String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(resourceName);
    }

    public static final class AbilityPokemonItem extends BindingItem<AbilityPokemonItemBinding> {
        public static final int DEFAULT_PAYLOAD = 0;
        public final AbilityPokemon abilityPokemon;

        public final Drawable icon;   public AbilityPokemonItem(AbilityPokemon abilityPokemon, Drawable icon) {
            Intrinsics.checkNotNullParameter(abilityPokemon, "abilityPokemon");
            this.abilityPokemon = abilityPokemon;
            this.icon = icon;
        }

        @Override public int getLayoutId() {
            return R.layout.ability_pokemon_item;
        }

        @Override public void bind(BindingViewHolder viewHolder, int position) {
            AbilityPokemonItemBinding viewBinding = (AbilityPokemonItemBinding) viewHolder;
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
            Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");

            Context context = viewBinding.root.getContext();

            // The sprite view's content description is the entry's name, so screen readers
            // announce it.
            viewBinding.icon.setContentDescription(abilityPokemon.name);

            Pokemon.Companion pokemon = Pokemon.Companion;
            String spriteUrl = "https://raw.githubusercontent.com/PokeAPI/sprites/master/sprites/pokemon/"
                + this.abilityPokemon.id + ".png";
            // The sprite address is built from the entry id alone, and Glide loads it into the
            // icon view using the row's context.
            Glide.with(context).load(spriteUrl).into(viewBinding.icon);

            viewBinding.nameText.setText(abilityPokemon.name);

            viewBinding.idText.setText(CoroutineUtils.formatId(abilityPokemon.id));

            LinearLayout abilityContainer = viewBinding.abilityContainer;
            // Rows are recycled, so labels from the previous bind are cleared before new ones are
            // added. Without this, labels would pile up.
            abilityContainer.removeAllViews();
            List<Ability> abilities = abilityPokemon.abilities;
            // One padding value, computed once per bind from 5.0F and the context, is applied to
            // all four sides of every label.
            int padding = (int) q0_2.c(5.0F, context);
            for (Ability ability : abilities) {
                TextView abilityText = new TextView(context);
                // A hidden ability is shown through the hidden_name_template_pc string filled with
                // its name. Other abilities show the bare name.
                abilityText.setText(ability.hidden ? context.getString(R.string.hidden_name_template_pc, ability.name) : ability.name);
                abilityText.setTextColor(Color.argb(255, 0, 0, 0));
                abilityText.setGravity(GravityCompat.END | Gravity.CENTER_VERTICAL);
                abilityText.setPadding(padding, padding, padding, padding);

                Intrinsics.checkNotNullParameter(abilityText, "<this>");
                TypedValue tv = new TypedValue();
                // Resolves the theme's selectableItemBackground so the label shows touch feedback.
                // The background is the resourceId of the resolved TypedValue.
                abilityText.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, tv, true);
                abilityText.setBackgroundResource(tv.resourceId);

                // the ability this Pokemon is listed under is shown in bold
                boolean isSelf = ability.id == abilityPokemon.ability.id;
                if (isSelf) abilityText.setTypeface(Typeface.DEFAULT_BOLD);
                // Each label gets its own listener, which holds the isSelf flag, the tapped
                // ability, the row binding and this row.
                abilityText.setOnClickListener(new AbilityPokemonClickListener(isSelf, context,
                    ability, viewBinding, this));

                abilityContainer.addView(abilityText);
            }

            // Taps on the rest of the row go to ClickDispatcher along with the context and this
            // row.
            viewBinding.root.setOnClickListener(new ClickDispatcher(context, this));
        }

        @Override public BindingViewHolder createBinding(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Finds the container, id text, icon and name views in that order. The first missing
            // view ends the chain, and its id, kept in i, goes into the NullPointerException
            // message.
            int i = R.id.ability_container;
            LinearLayout ability_container = ((LinearLayout) AppUtils.findChildViewById(view, i));
            if (ability_container != null) {
                i = R.id.id_text;
                TextView id_text = ((TextView) AppUtils.findChildViewById(view, i));
                if (id_text != null) {
                    i = R.id.icon;
                    ImageView icon = ((ImageView) AppUtils.findChildViewById(view, i));
                    if (icon != null) {
                        i = R.id.name_text;
                        TextView name_text = ((TextView) AppUtils.findChildViewById(view, i));
                        if (name_text != null)
                            return new AbilityPokemonItemBinding(((ConstraintLayout) view), ability_container, id_text, icon, name_text);
                    }
                }
            }
            String resourceName = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
            throw new NullPointerException(resourceName);
        }
    }
}
