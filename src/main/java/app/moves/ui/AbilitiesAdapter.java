/*
 * Renders a card whose inner list shows one row per ability, each row a single text view reading
 * the ability's name in a styled span, then ": " and its short effect. The outer item builds the
 * card binding, adds a divider decoration once per view holder, and on each bind installs a fresh
 * lifecycle-aware group adapter filled with one AbilityItem per entry of the abilities list. Each
 * row puts a click dispatcher on its text view, and the dispatcher receives the row item itself.
 */
package app.moves.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.viewbinding.BindableItem;
import com.xwray.groupie.viewbinding.GroupieViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.clicks.ExtendedClickDispatcher;

import app.model.Ability;

import app.ui.binding.HourlyCardBinding;
import app.ui.binding.TextPairBinding2;

import kotlin.collections.CollectionsKt;

import ui.decoration.DividerItemDecoration;

/**
 * Layout item model
 * listing abilities.
 */
public final class AbilitiesAdapter extends BindableItem<HourlyCardBinding> {
  /**
   * Read on every bind, so the inner list reflects this list's contents at bind time; an empty
   * list gives an empty inner list.
   */
  public final List<Ability> abilities;

  /**
   * Sets properties of the view.
   *
   * @param binding The view.
   */
  @Override
  public void bind(HourlyCardBinding binding, int position) {
    // A new adapter is created on each bind and tied to the card view, so a recycled holder never
    // keeps rows from an item bound earlier.
    GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = new LifecycleAwareGroupAdapter(
      binding.cardView);
    binding.recyclerView.setAdapter(adapter);
    Iterable<Ability> abilities = this.abilities;
    // Presizes the list to the collection's size, or to 10 when the iterable is not a Collection.
    ArrayList<AbilityItem> items = new ArrayList<>(
      CollectionsKt.collectionSizeOrDefault(abilities, 10));

    for (Ability ability : abilities) {
      AbilityItem item = new AbilityItem(ability);
      items.add(item);
    }

    // Replaces the adapter's contents with the built rows, in list order.
    adapter.update(items);
  }

  @Override
  public GroupieViewHolder<HourlyCardBinding> createViewHolder(View itemView) {
    HourlyCardBinding viewBinding = initializeViewBinding(itemView);
    GroupieViewHolder<HourlyCardBinding> holder = new GroupieViewHolder<>(viewBinding);
    HourlyCardBinding binding = holder.binding;
    Context context = binding.cardView.getContext();
    RecyclerView recyclerView = binding.recyclerView;
    // The decoration is added here rather than in bind because a holder is rebound many times and
    // each addItemDecoration call would stack another divider.
    recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
    return holder;
  }

  @Override
  public HourlyCardBinding initializeViewBinding(View view) {
    // missingId holds the ID of the lookup being tried, so the exception names the first required
    // child that was not found.
    int missingId = 2131362182;
    TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362182);
    if (titleText != null) {
      missingId = 2131362442;
      LifecycleAwareRecyclerView recyclerView =
        (LifecycleAwareRecyclerView) ViewBindings.findChildViewById(view, 2131362442);
      if (recyclerView != null) {
        return new HourlyCardBinding((MaterialCardView) view, titleText, recyclerView);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public int getLayout() {
    return 2131558517;
  }

  /**
   * Constructs a new item.
   *
   * @param abilities The ability values.
   */
  public AbilitiesAdapter(List<Ability> abilities) {
    super();
    this.abilities = abilities;
  }

  public static final class AbilityItem extends BindableItem<TextPairBinding2> {
    public final Ability ability;

    public AbilityItem(Ability ability) {
      super();
      this.ability = ability;
    }

    @Override
    public int getLayout() {
      return 2131558518;
    }

    /**
     * Creates the view binding.
     *
     * @param view The view.
     * @return The view binding.
     */
    @Override
    public TextPairBinding2 initializeViewBinding(View view) {
      // The root view serves as both the first and the second text, so bind writes the text and
      // attaches the click listener on the same view.
      TextView v = (TextView) view;
      TextPairBinding2 binding = new TextPairBinding2(v, v);
      return binding;
    }

    @Override
    public void bind(TextPairBinding2 binding, int position) {
      Context context = binding.firstText.getContext();
      TextView secondText = binding.secondText;
      SpannableStringBuilder builder = new SpannableStringBuilder();
      StyleSpan span = new StyleSpan(1);
      int startBold = builder.length();
      builder.append(this.ability.name);
      // The span runs from startBold to the length just after the name is appended, so only the
      // name is styled; for the name "Blaze" it covers characters 0 to 5, and ": " plus the effect
      // stay plain.
      builder.setSpan(span, startBold, builder.length(), 17);
      builder.append(": ");
      builder.append(this.ability.shortEffect);
      SpannedString categorySpannedString = new SpannedString(builder);
      secondText.setText(categorySpannedString);
      binding.firstText.setOnClickListener(new ExtendedClickDispatcher(context, this));
    }
  }
}
