/*
 * Renders a card listing a Pokemon's moves. bind turns each Move into a MoveItem row, puts the
 * first rows in an always-visible header and the rest in a collapsible ExpandableGroup, and shows
 * an action button tinted by the theme's first type only when extra rows exist. createViewHolder
 * and createBinding build the ActionListCardBinding before bind runs, and bind reads the card,
 * list and button fields from it. MoveItem works the same way for each row, filling its texts and
 * type icon from its Move.
 */
package app.moves.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import ads.internal.NullChecks;

import addresses.ActionClickListener;

import app.model.Move;
import app.model.Pokemon;
import app.model.type.PokemonType;
import app.paging2.ViewUtils;
import app.pokemon.views.ClickDispatcher;
import app.ui.binding.ActionListCardBinding;
import app.ui.binding.MoveItemBinding;

import binding.BindingViewHolder;

import kotlin.collections.CollectionsKt;

import androidx.core.content.ContextCompat;

import androidx.core.view.ViewCompat;

import androidx.recyclerview.widget.DividerItemDecoration;

import groups.ItemAdapter;
import com.xwray.groupie.ExpandableGroup;

import app.ui.items.BindingItem;

import com.xwray.groupie.Section;

import ui.binding.BindingHolder;

import util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MovesSection extends BindingItem<ActionListCardBinding> {
    public static final int stability = 0;
    /**
     * Rows to show, in order; the first five form the header and any others become the expandable
     * children.
     */
    public final List<Move> moves;
    /**
     * Only its first type is read, and only to tint the action button.
     */
    public final Pokemon theme;

    public MovesSection(List<Move> moves, Pokemon theme) {
        super();
        this.moves = moves;
        this.theme = theme;
    }

    @Override
    public void bind(BindingViewHolder viewBinding, int position) {
        ActionListCardBinding binding = (ActionListCardBinding) viewBinding;
        NullChecks.checkNotNullParameter(binding, "viewBinding");MaterialCardView materialCardView;
        Context context;
        RecyclerView recyclerView;
        MaterialButton materialButton;
        materialCardView = binding.cardView;
        context = materialCardView.getContext();
        recyclerView = binding.recyclerView;
        materialCardView = binding.cardView;
        NullChecks.checkNotNullExpressionValue(materialCardView, "root");
        // A fresh adapter is made on every bind, so rows from a recycled holder never carry over;
        // it is tied to the card view.
        ItemAdapter adapter = new LifecycleAwareGroupAdapter(materialCardView);
        recyclerView.setAdapter(adapter);
        List items = (List) this.moves;
        // Capacity comes from the list's size, and Kotlin falls back to 10 for non-collections;
        // each Move maps to exactly one MoveItem in the same order.
        Collection moveItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Move it = (Move) iterator.next();
            MovesSection.MoveItem moveItem = new MovesSection.MoveItem(it);
            moveItems.add(moveItem);
        }
        // The first five moves are always shown, the rest only on demand
        List firstMoves = AppUtils.safeSubList((List) moveItems, 0, 5);
        Section itemsSource = new Section(firstMoves);
        // The header group holds the always-visible rows, and children added next appear only when
        // the group is expanded. With 8 moves, the header takes indices 0 to 5 and the children 5
        // to 8, which is three rows.
        ExpandableGroup section = new ExpandableGroup(itemsSource);
        List available_moves = AppUtils.safeSubList((List) moveItems, 5, moveItems.size());
        section.addAll((Collection) available_moves);
        // Clearing before adding keeps exactly one top-level group in the adapter.
        adapter.clear();
        adapter.add(section);
        // When the theme has no types, the tint step is skipped and the button keeps whatever tint
        // it already had.
        PokemonType firstType = CollectionsKt.firstOrNull(this.theme.types);
        if (firstType != null) {
            int integer = ContextCompat.getColor(context, PokemonType.Companion.getColorRes(firstType));
            ViewCompat.setBackgroundTintList(binding.actionButton, ColorStateList.valueOf(integer));
        }
        materialButton = binding.actionButton;
        // Text and click handler are set only when hidden rows exist; the handler is built with
        // the button, the context and the expandable group.
        if (!available_moves.isEmpty()) {
            materialButton.setText(2131953991);
            materialButton.setOnClickListener(new ClickDispatcher(materialButton, context, section));
        }
        // With five or fewer moves the children list is empty and the button is hidden.
        materialButton.setVisibility(ViewUtils.visibilityOf(!available_moves.isEmpty()));
    }

    @Override
    public BindingHolder<ActionListCardBinding> createViewHolder(View itemView) {
        NullChecks.checkNotNullParameter(itemView, "itemView");
        // The divider is added here, once per holder, rather than in bind, so recycled holders
        // don't gain extra dividers; orientation 1 is vertical.
        BindingHolder holder = new BindingHolder(createBinding(itemView));
        ActionListCardBinding binding = (ActionListCardBinding) holder.binding;
        Context context = binding.cardView.getContext();
        RecyclerView recyclerView = binding.recyclerView;
        NullChecks.checkNotNullExpressionValue(context, "context");
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        return holder;
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        // Each lookup records its id so a missing view can be reported by name
        int id = 2131362390;
        // Lookups run in the order title, list, button; the first one returning null ends the
        // chain and leaves its id in id.
        TextView titleView = (TextView) AppUtils.findChildViewById(view, 2131362390);
        if (titleView != null) {
            id = 2131362391;
            LifecycleAwareRecyclerView movesView = (LifecycleAwareRecyclerView) AppUtils.findChildViewById(view, 2131362391);
            if (movesView != null) {
                id = 2131362392;
                MaterialButton viewMovesButton = (MaterialButton) AppUtils.findChildViewById(view, 2131362392);
                if (viewMovesButton != null) {
                    // The root view itself is cast to MaterialCardView, so the layout's root must
                    // be one.
                    return new ActionListCardBinding((MaterialCardView) view, titleView, movesView, viewMovesButton);
                }
            }
        }
        // Reached only when a lookup failed, turning the recorded id into a readable resource name
        // for the exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this card; createBinding expects its root to be a MaterialCardView
        // with the three children it looks up.
        return 2131558524;
    }

    /**
     * One move row; each bind overwrites its texts, click handler and, when an icon exists, its
     * icon background from move.
     */
    public static final class MoveItem extends BindingItem<MoveItemBinding> {
        public static final int stability = 0;
        public final Move move;

        public MoveItem(Move move) {
            super();
            this.move = move;
        }

        @Override
        public void bind(BindingViewHolder viewBinding, int position) {
            MoveItemBinding binding = (MoveItemBinding) viewBinding;
            NullChecks.checkNotNullParameter(binding, "viewBinding");Context context;
            PokemonType type;
            Integer num;
            context = binding.root.getContext();
            // The title is a formatted resource string that takes the move's level as its
            // argument.
            binding.title.setText(context.getString(2131951995, Integer.valueOf(this.move.level)));
            binding.subtitle.setText(this.move.name);
            type = this.move.type;
            num = PokemonType.Companion.getIconRes(type);
            // A type with no icon resource leaves the image's background unchanged from any
            // earlier bind.
            if (num != null) {
                binding.progress.setBackgroundResource(num.intValue());
            }
            binding.description.setText(this.move.description);
            // The listener is built from this item and the row's context.
            binding.root.setOnClickListener(new ActionClickListener(this, context));
        }

        @Override
        public BindingViewHolder createBinding(View view) {
            NullChecks.checkNotNullParameter(view, "view");
            // Each lookup records its id so a missing view can be reported by name
            int id = 2131362386;
            // Same chained lookup as the card: description, title, subtitle, then the icon image;
            // the root must be a ConstraintLayout.
            TextView descriptionView = (TextView) AppUtils.findChildViewById(view, 2131362386);
            if (descriptionView != null) {
                id = 2131362387;
                TextView titleView = (TextView) AppUtils.findChildViewById(view, 2131362387);
                if (titleView != null) {
                    id = 2131362388;
                    TextView subtitleView = (TextView) AppUtils.findChildViewById(view, 2131362388);
                    if (subtitleView != null) {
                        id = 2131362389;
                        ImageView progressView = (ImageView) AppUtils.findChildViewById(view, 2131362389);
                        if (progressView != null) {
                            return new MoveItemBinding((ConstraintLayout) view, descriptionView, titleView, subtitleView, progressView);
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public int getLayoutId() {
            // Layout whose ConstraintLayout root and four children createBinding looks up.
            return 2131558523;
        }
    }
}
