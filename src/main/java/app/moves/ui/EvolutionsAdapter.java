/*
 * Shows a card listing a Pokemon's evolution chain, one row per entry of the evolutions list, and
 * marks a row as current when its pokedexId equals the main Pokemon's. The outer item adds a
 * divider decoration once per view holder and on each bind fills a new lifecycle-aware group
 * adapter with EvolutionItem rows. Each row shows up to two type icons, the name and localized
 * name, an evolution condition or a first-stage label, and artwork loaded by Glide from the image
 * URL. Each row's root passes clicks to an ActionClickListener built from the row, the context and
 * the binding.
 */
package app.moves.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.forecast.ActionClickListener;

import app.model.Pokemon;
import app.model.type.PokemonType;

import app.ui.binding.EvolutionItemBinding;
import app.ui.binding.ListCardBinding;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ui.decoration.DividerItemDecoration;

/**
 * Layout item model for evolutions.
 */
public final class EvolutionsAdapter extends BindableItem<ListCardBinding> {
  public final Pokemon pokemon;
  /**
   * The list order is the row order and each entry becomes one row; if the main Pokemon appears in
   * the list, its row gets isCurrent true.
   */
  public final List<Pokemon> evolutions;

  /**
   * Constructs a new item.
   *
   * @param pokemon The main Pokemon.
   * @param evolutions The evolution list.
   */
  public EvolutionsAdapter(
    Pokemon pokemon,
    List<Pokemon> evolutions
  ) {
    super();
    this.pokemon = pokemon;
    this.evolutions = evolutions;
  }

  /**
   * Fills the view binding.
   *
   * @param binding The view binding.
   */
  @Override
  public void bind(ListCardBinding binding, int position) {
    // A fresh adapter is made on each bind, so a recycled card never shows rows from another
    // item's list.
    GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = new LifecycleAwareGroupAdapter(
      binding.cardView);
    binding.recyclerView.setAdapter(adapter);
    Iterable<Pokemon> evolutions = this.evolutions;
    ArrayList<EvolutionItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(evolutions,
      10));

    for (Pokemon it : evolutions) {
      // Matches by pokedexId, not by object identity, so a separate Pokemon instance with the same
      // ID still counts as current.
      boolean isCurrent = this.pokemon.pokedexId == it.pokedexId;
      items.add(new EvolutionItem(it, isCurrent));
    }

    adapter.update(items);
  }

  @Override
  public GroupieViewHolder<ListCardBinding> createViewHolder(View itemView) {
    ListCardBinding viewBinding = initializeViewBinding(itemView);
    GroupieViewHolder<ListCardBinding> holder = new GroupieViewHolder<>(viewBinding);
    ListCardBinding binding = holder.binding;
    Context context = binding.cardView.getContext();
    RecyclerView recyclerView = binding.recyclerView;
    // Added once per holder here, not in bind, since every addItemDecoration call would stack
    // another divider on rebinding.
    recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    return holder;
  }

  @Override
  public ListCardBinding initializeViewBinding(View view) {
    // missingId follows the lookup in progress, so the error names whichever of the two required
    // children is absent first.
    int missingId = 2131362376;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362376);
    if (titleText != null) {
      missingId = 2131362377;
      LifecycleAwareRecyclerView recyclerView =
        (LifecycleAwareRecyclerView) ViewBindings.findChildViewById(view, 2131362377);
      if (recyclerView != null) {
        return new ListCardBinding((MaterialCardView) view, titleText, recyclerView);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public int getLayout() {
    return 2131558521;
  }

  public static final class EvolutionItem extends BindableItem<EvolutionItemBinding> {
    public final Pokemon evolution1;
    public final boolean isCurrent;

    public EvolutionItem(Pokemon evolution, boolean isCurrent) {
      super();
      this.evolution1 = evolution;
      this.isCurrent = isCurrent;
    }

    @Override
    public int getLayout() {
      return 2131558520;
    }

    @Override
    public EvolutionItemBinding initializeViewBinding(View view) {
      // Seven required views are looked up in order, and missingId holds the ID being checked, so
      // the error names the first absent one and the views after it are never looked up.
      int missingId = 2131362375;
      TextView conditionText = (TextView) ViewBindings.findChildViewById(view, 2131362375);
      if (conditionText != null) {
        missingId = 2131362378;
        TextView localizedNameText = (TextView) ViewBindings.findChildViewById(view, 2131362378);
        if (localizedNameText != null) {
          missingId = 2131362379;
          ImageView artwork = (ImageView) ViewBindings.findChildViewById(view, 2131362379);
          if (artwork != null) {
            missingId = 2131362393;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, 2131362393);
            if (nameText != null) {
              missingId = 2131362394;
              View typeContainer = ViewBindings.findChildViewById(view, 2131362394);
              if (typeContainer != null) {
                missingId = 2131362406;
                ImageView typeIcon1 = (ImageView) ViewBindings.findChildViewById(view, 2131362406);
                if (typeIcon1 != null) {
                  missingId = 2131362407;
                  ImageView typeIcon2 = (ImageView) ViewBindings.findChildViewById(view, 2131362407);
                  if (typeIcon2 != null) {
                    return new EvolutionItemBinding((ConstraintLayout) view, conditionText,
                      localizedNameText, artwork, nameText, typeContainer, typeIcon1, typeIcon2);
                  }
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
    public void bind(EvolutionItemBinding binding, int position) {
      Context context = binding.root.getContext();
      // Both branches set visibility because rows are recycled. INVISIBLE keeps the
      // icon's space in the layout.
      PokemonType type1 = CollectionsKt.firstOrNull(this.evolution1.types);
      // iconRes is null both when the types list is empty and when getIconRes gives no icon for
      // the first type.
      Integer iconRes = type1 != null ? PokemonType.Companion.getIconRes(type1) : null;
      if (iconRes == null) {
        binding.typeContainer.setVisibility(View.INVISIBLE);
        binding.typeIcon1.setVisibility(View.INVISIBLE);
      } else {
        // The content description is the type's enum constant name, as written.
        binding.typeIcon1.setContentDescription(type1.name());
        binding.typeIcon1.setBackgroundResource(iconRes);
        binding.typeIcon1.setVisibility(View.VISIBLE);
      }

      // getOrNull gives null when the types list has fewer than two entries, so a single-type
      // Pokemon takes the hiding branch for the second icon.
      PokemonType type2 = CollectionsKt.getOrNull(this.evolution1.types, 1);
      iconRes = type2 != null ? PokemonType.Companion.getIconRes(type2) : null;
      if (iconRes == null) {
        binding.typeContainer.setVisibility(View.INVISIBLE);
        binding.typeIcon2.setVisibility(View.INVISIBLE);
      } else {
        binding.typeIcon2.setContentDescription(type2.name());
        binding.typeIcon2.setBackgroundResource(iconRes);
        // The container is made visible again here because an earlier bind of this recycled row
        // may have hidden it.
        binding.typeContainer.setVisibility(View.VISIBLE);
        binding.typeIcon2.setVisibility(View.VISIBLE);
      }

      String name = this.evolution1.name;
      // The same name is reused below as the artwork's content description.
      binding.nameText.setText(name);
      binding.localizedNameText.setText(this.evolution1.getLocalizedName());
      // A Pokemon that evolves from nothing shows the first-stage label instead of a reason.
      String condition = this.evolution1.evolvedFrom == null
        ? context.getString(2131951674)
        : this.evolution1.evolvedFromReason;
      // A null or blank condition uses GONE, so the row collapses instead of leaving a gap.
      if (condition != null && !StringsKt.isBlank(condition)) {
        binding.conditionText.setText(condition);
        binding.conditionText.setVisibility(View.VISIBLE);
      } else {
        binding.conditionText.setVisibility(View.GONE);
      }

      binding.artwork.setContentDescription(name);
      // Glide ties the request to the context, and a new load into the same ImageView replaces any
      // earlier request for a recycled row.
      Glide.with(context).load(this.evolution1.getImageUrl())
        .into(binding.artwork);
      // The listener is rebuilt on each bind so it refers to this row's item and binding.
      binding.root
        .setOnClickListener(new ActionClickListener(this, context, binding));
    }
  }
}
