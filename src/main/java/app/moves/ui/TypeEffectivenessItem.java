/*
 * Shows, for the types held by one pokemon object, which attacking types deal 4x, 2x, 0.5x, 0.25x
 * and zero damage. bind derives these groups from three fixed switch tables (immunities,
 * weaknesses, resistances). It first drops immune types, then cancels types that are both weak and
 * resisted, then multiplies once per occurrence. Each group becomes a list of TypeChipItem rows
 * passed to showTypeList, which shows or hides a label and its grid. createBindingHolder must run
 * before bind so the five grids already have layout managers and spacing, and all chips share the
 * item's DecimalFormat.
 */
package app.moves.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipDrawable;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;

import adapter.GroupAdapter;
import adapter.GroupItem;
import app.ui.binding.TwoTextRowBinding;
import bindings.TypeEffectivenessBinding;
import app.clicks.ViewClickHandler;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;
import ui.decoration.SpacingItemDecoration;
import kotlin.NoWhenBranchMatchedException;
import app.ext.ContextExtKt;
import ui.binding.BindingHolder;
import app.ui.items.BindingItem;
import lists.ArrayUtils;
import app.model.Pokemon;
import app.model.type.PokemonType;
import viewbinding.BindingViewHolder;
import views.ViewLookup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A list item whose only state is set at construction; each bind recomputes every group from
 * pokemon.types, so nothing derived is cached between binds.
 */
public final class TypeEffectivenessItem extends BindingItem<TypeEffectivenessBinding> {
    /**
     * Source of the types read in bind; its types collection is iterated three times, once per
     * table, in the same order each time, and that order fixes the order of the chips.
     */
    public final Pokemon pokemon;
    /**
     * One formatter reused by every chip this item creates. The pattern keeps up to four fraction
     * digits and drops trailing zeros, so 4.0 prints as 4, 0.25 as 0.25 and 0.0 as 0.
     */
    public final DecimalFormat decimalFormat;

    public TypeEffectivenessItem(Pokemon pokemon) {
        super();
        this.pokemon = pokemon;
        decimalFormat = new DecimalFormat("0.####");
    }

    @Override
    public int getLayoutRes() {
        // The layout inflated for this item; createBinding expects its root to be a
        // MaterialCardView holding the eleven child views it looks up.
        return R.layout.type_effectiveness;
    }

    @Override
    public BindingHolder<TypeEffectivenessBinding> createViewHolder(View view) {
        // Delegates so that both entry points return a holder whose grids are already configured.
        return createBindingHolder(view);
    }

    @Override
    public BindingHolder<TypeEffectivenessBinding> createBindingHolder(View itemView) {
        // Throws NullPointerException if any required child view is absent, before any grid is set
        // up.
        BindingViewHolder itemBinding = createBinding(itemView);
        BindingHolder<TypeEffectivenessBinding> viewHolder = new BindingHolder<>((TypeEffectivenessBinding) itemBinding);
        TypeEffectivenessBinding binding = viewHolder.binding;

        Context context = binding.root.getContext();
        Resources resources = context.getResources();
        int horizontalSpacing = resources.getDimensionPixelSize(R.dimen.component_corner_spacing);
        int verticalSpacing = resources.getDimensionPixelSize(R.dimen.component_margin);
        // Grid width is decided once, when the holder is created: 3 columns in portrait, otherwise
        // 4.
        int spanCount = ContextExtKt.isPortrait(context) ? 3 : 4;
        // The same grid and spacing are applied to all five lists here, once per holder, so bind
        // only has to swap adapters.
        List<LifecycleAwareRecyclerView> recyclerViews = ArrayUtils.listOf(new LifecycleAwareRecyclerView[]{
                binding.pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView,
                binding.pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView,
                binding.pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView,
                binding.pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView,
                binding.pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView});
        // Each list gets its own GridLayoutManager because a RecyclerView layout manager can be
        // attached to only one RecyclerView at a time.
        for (LifecycleAwareRecyclerView recyclerView : recyclerViews) {
            recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
            recyclerView.addItemDecoration(
                    new SpacingItemDecoration(horizontalSpacing, verticalSpacing, null, 4));
        }

        return viewHolder;
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        // missingId is updated before each lookup, so when a lookup returns null the exception
        // below names the resource of the first view not found. The lookups run in a fixed order
        // and stop at the first miss.
        int missingId = 2131362395;
        TextView fourXResistancesLabel = (TextView) ViewLookup.findChildViewById(view, 2131362395);
        if (fourXResistancesLabel != null) {
            missingId = 2131362396;
            LifecycleAwareRecyclerView fourXResistancesList =
                    (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view, 2131362396);
            if (fourXResistancesList != null) {
                missingId = 2131362397;
                TextView fourXWeaknessesLabel = (TextView) ViewLookup.findChildViewById(view, 2131362397);
                if (fourXWeaknessesLabel != null) {
                    missingId = 2131362398;
                    LifecycleAwareRecyclerView fourXWeaknessesList =
                            (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view, 2131362398);
                    if (fourXWeaknessesList != null) {
                        missingId = 2131362399;
                        TextView immunitiesLabel = (TextView) ViewLookup.findChildViewById(view, 2131362399);
                        if (immunitiesLabel != null) {
                            missingId = 2131362400;
                            LifecycleAwareRecyclerView immunitiesList =
                                    (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view, 2131362400);
                            if (immunitiesList != null) {
                                missingId = 2131362401;
                                TextView twoXResistancesLabel =
                                        (TextView) ViewLookup.findChildViewById(view, 2131362401);
                                if (twoXResistancesLabel != null) {
                                    missingId = 2131362402;
                                    TextView twoXResistancesList =
                                            (TextView) ViewLookup.findChildViewById(view, 2131362402);
                                    if (twoXResistancesList != null) {
                                        missingId = 2131362403;
                                        LifecycleAwareRecyclerView twoXWeaknessesLabel =
                                                (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view,
                                                        2131362403);
                                        if (twoXWeaknessesLabel != null) {
                                            missingId = 2131362404;
                                            TextView twoXWeaknessesText =
                                                    (TextView) ViewLookup.findChildViewById(view, 2131362404);
                                            if (twoXWeaknessesText != null) {
                                                missingId = 2131362405;
                                                LifecycleAwareRecyclerView twoXWeaknessesList =
                                                        (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(
                                                                view, 2131362405);
                                                if (twoXWeaknessesList != null) {
                                                    // Reached only when all eleven lookups succeed; the
                                                    // root view itself is cast to MaterialCardView,
                                                    // which throws ClassCastException if the layout root
                                                    // has another type.
                                                    return new TypeEffectivenessBinding((MaterialCardView) view,
                                                            fourXResistancesLabel, fourXResistancesList,
                                                            fourXWeaknessesLabel, fourXWeaknessesList,
                                                            immunitiesLabel, immunitiesList, twoXResistancesLabel,
                                                            twoXResistancesList, twoXWeaknessesLabel,
                                                            twoXWeaknessesText, twoXWeaknessesList);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message; it throws
        // Resources.NotFoundException if the ID is unknown to these resources.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bind(BindingViewHolder binding, int position) {
        // The cast assumes the holder passed here was created by this item's createBinding.
        TypeEffectivenessBinding viewBinding = (TypeEffectivenessBinding) binding;

        // Attacking types that have no effect on any of the Pokemon's types
        List<List<PokemonType>> immunityLists =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pokemon.types, 10));
        // Produces one list per type in pokemon.types, and the list that holds them is pre-sized
        // to that count. Types not named in the switch, including UNKNOWN, contribute an empty
        // list instead of throwing.
        for (PokemonType type : pokemon.types) {
            List<PokemonType> immunities;
            switch (type) {
                case DARK:
                    immunities = ArrayUtils.singletonList(PokemonType.PSYCHIC);
                    break;
                case FAIRY:
                    immunities = ArrayUtils.singletonList(PokemonType.DRAGON);
                    break;
                case FLYING:
                    immunities = ArrayUtils.singletonList(PokemonType.GROUND);
                    break;
                case GHOST:
                    immunities = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.NORMAL});
                    break;
                case GROUND:
                    immunities = ArrayUtils.singletonList(PokemonType.ELECTRIC);
                    break;
                case NORMAL:
                    immunities = ArrayUtils.singletonList(PokemonType.GHOST);
                    break;
                case STEEL:
                    immunities = ArrayUtils.singletonList(PokemonType.POISON);
                    break;
                default:
                    immunities = EmptyList.INSTANCE;
                    break;
            }
            immunityLists.add(immunities);
        }
        // Flattening, then a set, then a list removes duplicates while keeping first-seen order.
        // For types GHOST and NORMAL, the lists [FIGHTING, NORMAL] and [GHOST] give [FIGHTING,
        // NORMAL, GHOST].
        List<PokemonType> defenseImmunities =
                CollectionsKt.toList(CollectionsKt.toSet(CollectionsKt.flatten(immunityLists)));

        // Attacking types that are super effective, once per matching Pokemon type
        List<List<PokemonType>> weaknessLists =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pokemon.types, 10));
        // Unlike the immunity table, this switch has no fallback: any constant not named in its
        // cases throws NoWhenBranchMatchedException. Every PokemonType constant therefore needs a
        // case here and in the resistance table.
        for (PokemonType type : pokemon.types) {
            List<PokemonType> weaknesses;
            switch (type) {
                case BUG:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIRE, PokemonType.FLYING,
                            PokemonType.ROCK});
                    break;
                case DARK:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.FAIRY,
                            PokemonType.FIGHTING});
                    break;
                case DRAGON:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.DRAGON, PokemonType.FAIRY,
                            PokemonType.ICE});
                    break;
                case ELECTRIC:
                    weaknesses = ArrayUtils.singletonList(PokemonType.GROUND);
                    break;
                case FAIRY:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.POISON, PokemonType.STEEL});
                    break;
                case FIGHTING:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.FAIRY, PokemonType.FLYING,
                            PokemonType.PSYCHIC});
                    break;
                case FIRE:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.GROUND, PokemonType.ROCK,
                            PokemonType.WATER});
                    break;
                case FLYING:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.ELECTRIC, PokemonType.ICE,
                            PokemonType.ROCK});
                    break;
                case GHOST:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.DARK, PokemonType.GHOST});
                    break;
                case GRASS:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.FIRE,
                            PokemonType.FLYING, PokemonType.ICE, PokemonType.POISON});
                    break;
                case GROUND:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.GRASS, PokemonType.ICE,
                            PokemonType.WATER});
                    break;
                case ICE:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.FIRE,
                            PokemonType.ROCK, PokemonType.STEEL});
                    break;
                case NORMAL:
                    weaknesses = ArrayUtils.singletonList(PokemonType.FIGHTING);
                    break;
                case POISON:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.GROUND, PokemonType.PSYCHIC});
                    break;
                case PSYCHIC:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.DARK,
                            PokemonType.GHOST});
                    break;
                case ROCK:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.GRASS,
                            PokemonType.GROUND, PokemonType.STEEL, PokemonType.WATER});
                    break;
                case STEEL:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.FIRE,
                            PokemonType.GROUND});
                    break;
                case WATER:
                    weaknesses = ArrayUtils.listOf(new PokemonType[]{PokemonType.ELECTRIC, PokemonType.GRASS});
                    break;
                case UNKNOWN:
                    weaknesses = EmptyList.INSTANCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            weaknessLists.add(weaknesses);
        }
        // Duplicates are kept because each occurrence of a type doubles its multiplier later; a
        // type listed under both of two types appears twice.
        List<PokemonType> pokemonTypeWeaknesses = CollectionsKt.toMutableList(CollectionsKt.flatten(weaknessLists));
        // removeAll drops every occurrence of an immune type, so an immunity overrides any
        // weakness. With types GROUND and FLYING, the flattened list is [GRASS, ICE, WATER,
        // ELECTRIC, ICE, ROCK]. ELECTRIC is removed because GROUND lists it as an immunity, which
        // leaves [GRASS, ICE, WATER, ICE, ROCK].
        pokemonTypeWeaknesses.removeAll(defenseImmunities);

        // Attacking types that are not very effective, once per matching Pokemon type
        List<List<PokemonType>> resistanceLists =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pokemon.types, 10));
        // Built the same way as the weaknesses, with duplicates kept for halving; NORMAL and
        // UNKNOWN share one case and contribute nothing.
        for (PokemonType type : pokemon.types) {
            List<PokemonType> resistances;
            switch (type) {
                case BUG:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.GRASS,
                            PokemonType.GROUND});
                    break;
                case DARK:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.DARK, PokemonType.GHOST});
                    break;
                case DRAGON:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.ELECTRIC, PokemonType.FIRE,
                            PokemonType.GRASS, PokemonType.WATER});
                    break;
                case ELECTRIC:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.ELECTRIC, PokemonType.FLYING,
                            PokemonType.STEEL});
                    break;
                case FAIRY:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.DARK,
                            PokemonType.FIGHTING});
                    break;
                case FIGHTING:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.DARK,
                            PokemonType.ROCK});
                    break;
                case FIRE:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.FAIRY,
                            PokemonType.FIRE, PokemonType.GRASS, PokemonType.ICE, PokemonType.STEEL});
                    break;
                case FLYING:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.FIGHTING,
                            PokemonType.GRASS});
                    break;
                case GHOST:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.POISON});
                    break;
                case GRASS:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.ELECTRIC, PokemonType.GRASS,
                            PokemonType.GROUND, PokemonType.WATER});
                    break;
                case GROUND:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.POISON, PokemonType.ROCK});
                    break;
                case ICE:
                    resistances = ArrayUtils.singletonList(PokemonType.ICE);
                    break;
                case NORMAL:
                case UNKNOWN:
                    resistances = EmptyList.INSTANCE;
                    break;
                case POISON:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.FAIRY,
                            PokemonType.FIGHTING, PokemonType.GRASS, PokemonType.POISON});
                    break;
                case PSYCHIC:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIGHTING, PokemonType.PSYCHIC});
                    break;
                case ROCK:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIRE, PokemonType.FLYING,
                            PokemonType.NORMAL, PokemonType.POISON});
                    break;
                case STEEL:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.BUG, PokemonType.DRAGON,
                            PokemonType.FAIRY, PokemonType.FLYING, PokemonType.GRASS, PokemonType.ICE,
                            PokemonType.NORMAL, PokemonType.PSYCHIC, PokemonType.ROCK, PokemonType.STEEL});
                    break;
                case WATER:
                    resistances = ArrayUtils.listOf(new PokemonType[]{PokemonType.FIRE, PokemonType.ICE,
                            PokemonType.STEEL, PokemonType.WATER});
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            resistanceLists.add(resistances);
        }
        List<PokemonType> pokemonTypeNotVeryEffectives =
                CollectionsKt.toMutableList(CollectionsKt.flatten(resistanceLists));
        // In the GROUND and FLYING example, resistances flatten to [POISON, ROCK, BUG, FIGHTING,
        // GRASS]. Neither GROUND nor ELECTRIC is among them, so this removeAll leaves the list
        // unchanged.
        pokemonTypeNotVeryEffectives.removeAll(defenseImmunities);

        // A type that is both a weakness and a resistance cancels out to neutral damage
        Set<PokemonType> unsuperEffectiveWeaknesses = new LinkedHashSet<>(pokemonTypeWeaknesses);
        Collection<PokemonType> resistancesToRetain = pokemonTypeNotVeryEffectives;
        // Converting a longer list to a HashSet only speeds up the membership tests inside
        // retainAll; the retained elements are the same either way.
        if (!(resistancesToRetain instanceof Set) && unsuperEffectiveWeaknesses.size() >= 2
                && pokemonTypeNotVeryEffectives.size() > 2) {
            resistancesToRetain = CollectionsKt.toHashSet(resistancesToRetain);
        }
        unsuperEffectiveWeaknesses.retainAll(resistancesToRetain);

        // removeAll strips every occurrence of an overlapping type from both lists, however many
        // times it appears in each, so such a type ends up in no group. In the example, weaknesses
        // become [ICE, WATER, ICE] and resistances become [POISON, BUG, FIGHTING]. This must
        // happen before the multiplier maps are built.
        pokemonTypeWeaknesses.removeAll(unsuperEffectiveWeaknesses);
        pokemonTypeNotVeryEffectives.removeAll(unsuperEffectiveWeaknesses);

        // Each occurrence of a weakness doubles the damage taken
        Map<PokemonType, Float> pokemonTypeTwoXWeaknesses = new LinkedHashMap<>();
        // Each occurrence doubles a running value that starts at 1.0, so the count becomes a power
        // of two. ICE appears twice and yields 1.0*2*2 = 4.0, and WATER appears once and yields
        // 2.0. Map order follows each type's first occurrence.
        for (PokemonType weakness : pokemonTypeWeaknesses) {
            Float weaknessDamageTaken = pokemonTypeTwoXWeaknesses.get(weakness);
            if (weaknessDamageTaken == null) {
                weaknessDamageTaken = 1.0F;
            }

            weaknessDamageTaken *= 2;
            pokemonTypeTwoXWeaknesses.put(weakness, weaknessDamageTaken);
        }

        // Each occurrence of a resistance halves the damage taken
        Map<PokemonType, Float> pokemonTypeHalfXDamageTaken = new LinkedHashMap<>();
        // Counts occurrences by halving from 1.0. In the example, POISON, BUG and FIGHTING each
        // occur once and map to 0.5; a type resisted under both of two types maps to 0.25.
        for (PokemonType notVery : pokemonTypeNotVeryEffectives) {
            Float weaknessDamageTaken = pokemonTypeHalfXDamageTaken.get(notVery);
            pokemonTypeHalfXDamageTaken.put(notVery,
                    (weaknessDamageTaken == null ? 1.0F : weaknessDamageTaken.floatValue()) / 2);
        }

        Map<PokemonType, Float> fourXWeaknesses = new LinkedHashMap<>();
        for (Map.Entry<PokemonType, Float> weakness : pokemonTypeTwoXWeaknesses.entrySet()) {
            // The exact float comparison holds because doubling 1.0 gives exact powers of two. An
            // entry with any other value, such as 8.0 from three occurrences, goes into neither
            // the 4x nor the 2x group.
            if (weakness.getValue().floatValue() == 4.0F) {
                fourXWeaknesses.put(weakness.getKey(), weakness.getValue());
            }
        }

        // Each chip carries its multiplier so the row can print it; in the example this list holds
        // one chip, for ICE, showing 4.
        List<TypeChipItem> fourXWeaknessItems = new ArrayList<>(fourXWeaknesses.size());
        for (Map.Entry<PokemonType, Float> entry : fourXWeaknesses.entrySet()) {
            fourXWeaknessItems.add(new TypeChipItem(entry.getKey(), entry.getValue().floatValue(), decimalFormat));
        }

        // showTypeList is called even for an empty list, so a group that a reused holder showed
        // for an earlier item is hidden again.
        showTypeList(viewBinding.pokemonDetailsTypeEffectivenessListsFourXWeaknessesLabelTextView,
                viewBinding.pokemonDetailsTypeEffectivenessListsFourXWeaknessesRecyclerView,
                fourXWeaknessItems);

        Map<PokemonType, Float> twoXWeaknesses = new LinkedHashMap<>();
        for (Map.Entry<PokemonType, Float> weakness : pokemonTypeTwoXWeaknesses.entrySet()) {
            // In the example only WATER has exactly 2.0, so it alone fills the 2x group.
            if (weakness.getValue().floatValue() == 2.0F) {
                twoXWeaknesses.put(weakness.getKey(), weakness.getValue());
            }
        }

        List<TypeChipItem> twoXWeaknessItems = new ArrayList<>(twoXWeaknesses.size());
        for (Map.Entry<PokemonType, Float> entry : twoXWeaknesses.entrySet()) {
            twoXWeaknessItems.add(new TypeChipItem(entry.getKey(), entry.getValue().floatValue(), decimalFormat));
        }

        showTypeList(viewBinding.pokemonDetailsTypeEffectivenessListsTwoXWeaknessesLabelTextView,
                viewBinding.pokemonDetailsTypeEffectivenessListsTwoXWeaknessesRecyclerView,
                twoXWeaknessItems);

        Map<PokemonType, Float> fourXResistances = new LinkedHashMap<>();
        for (Map.Entry<PokemonType, Float> resistances : pokemonTypeHalfXDamageTaken.entrySet()) {
            // A value of 0.25 comes from a type resisted under two of the item's types; the GROUND
            // and FLYING example has none, so this group is hidden.
            if (resistances.getValue().floatValue() == 0.25F) {
                fourXResistances.put(resistances.getKey(), resistances.getValue());
            }
        }

        List<TypeChipItem> fourXResistanceItems = new ArrayList<>(fourXResistances.size());
        for (Map.Entry<PokemonType, Float> entry : fourXResistances.entrySet()) {
            fourXResistanceItems.add(new TypeChipItem(entry.getKey(), entry.getValue().floatValue(), decimalFormat));
        }

        showTypeList(viewBinding.pokemonDetailsTypeEffectivenessListsFourXResistancesLabelTextView,
                viewBinding.pokemonDetailsTypeEffectivenessListsFourXResistancesRecyclerView,
                fourXResistanceItems);

        Map<PokemonType, Float> twoXResistances = new LinkedHashMap<>();
        for (Map.Entry<PokemonType, Float> resistances : pokemonTypeHalfXDamageTaken.entrySet()) {
            // Halving is exact in float as well, so 0.5 matches every type resisted exactly once;
            // in the example these are POISON, BUG and FIGHTING.
            if (resistances.getValue().floatValue() == 0.5F) {
                twoXResistances.put(resistances.getKey(), resistances.getValue());
            }
        }

        List<TypeChipItem> twoXResistanceItems = new ArrayList<>(twoXResistances.size());
        for (Map.Entry<PokemonType, Float> entry : twoXResistances.entrySet()) {
            twoXResistanceItems.add(new TypeChipItem(entry.getKey(), entry.getValue().floatValue(), decimalFormat));
        }

        showTypeList(viewBinding.pokemonDetailsTypeEffectivenessListsTwoXResistancesLabelTextView,
                viewBinding.pokemonDetailsTypeEffectivenessListsTwoXResistancesRecyclerView,
                twoXResistanceItems);

        // Immune types bypass the multiplier maps and are shown with a fixed 0.0, which the shared
        // format prints as 0. Their duplicates were already removed when defenseImmunities was
        // built.
        List<TypeChipItem> immunityItems =
                new ArrayList<>(CollectionsKt.collectionSizeOrDefault(defenseImmunities, 10));
        for (PokemonType t : defenseImmunities) {
            immunityItems.add(new TypeChipItem(t, 0.0F, decimalFormat));
        }
        showTypeList(viewBinding.pokemonDetailsTypeEffectivenessListsImmunitiesLabelTextView,
                viewBinding.pokemonDetailsTypeEffectivenessListsImmunitiesRecyclerView,
                immunityItems);
    }

    /**
     * Sets a new adapter on every call instead of updating an existing one, so each bind shows
     * exactly the given items. An empty list hides both the label and the grid with GONE, which
     * also removes their space from the layout. A non-empty list makes both visible again, undoing
     * a hide from an earlier bind.
     */
    public final void showTypeList(TextView textView, RecyclerView recyclerView,
            List<TypeChipItem> items) {
        if (!items.isEmpty()) {
            GroupAdapter<GroupItem> adapter = new LifecycleAwareGroupAdapter(recyclerView);
            adapter.setItems(items);
            textView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(adapter);
        } else {
            textView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * One chip per attacking type in a group, showing the type name and its damage multiplier,
     * both in the type's color.
     */
    public static final class TypeChipItem extends BindingItem<TwoTextRowBinding> {
        public static final int DEFAULT_VALUE = 0;

        public final PokemonType type;
        /**
         * Damage multiplier for this type: a power of two taken from bind's maps, or 0.0 for an
         * immunity.
         */
        public final float effectiveness;
        /**
         * Shared with the parent item and not created per chip.
         */
        public final DecimalFormat decimalFormat;

        public TypeChipItem(PokemonType type, float effectiveness, DecimalFormat decimalFormat) {
            this.type = type;
            this.effectiveness = effectiveness;
            this.decimalFormat = decimalFormat;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.two_text_row;
        }

        @Override
        public BindingViewHolder createBinding(View view) {
            // Same lookup pattern as the card's createBinding: missingId tracks the view currently
            // being looked up, so the exception names the first one that is absent.
            int missingId = 2131362374;
            TextView secondText = (TextView) ViewLookup.findChildViewById(view, 2131362374);
            if (secondText != null) {
                missingId = 2131362408;
                TextView firstText = (TextView) ViewLookup.findChildViewById(view, 2131362408);
                if (firstText != null) {
                    // The root is cast to ConstraintLayout, so the row layout's root must be of
                    // that type.
                    return new TwoTextRowBinding((ConstraintLayout) view, secondText, firstText);
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(BindingViewHolder viewBinding, int position) {
            TwoTextRowBinding binding = (TwoTextRowBinding) viewBinding;
            Context context = binding.rootLayout.getContext();
            // A fresh ChipDrawable is inflated from the XML resource on every bind, so tinting one
            // row's chip does not change another row's background.
            ChipDrawable chip = ChipDrawable.createFromResource(context, R.xml.chip_standalone);
            // The same color resource for the type tints the chip background here and, resolved to
            // an int, colors the multiplier text below.
            chip.setChipBackgroundColorResource(PokemonType.Companion.getColorRes(type));
            binding.rootLayout.setBackground(chip);
            // name() gives the enum constant's identifier exactly as declared, for example FIRE.
            binding.firstText.setText(type.name());

            // With the shared pattern, 2.0 becomes 2, 0.5 becomes 0.5 and 0.0 becomes 0.
            String resultingEffect = decimalFormat.format(Float.valueOf(effectiveness));

            // The string resource takes the formatted multiplier as its single format argument.
            binding.secondText.setText(context.getString(
                    R.string.pokemon_details_type_effectiveness_tab_result, resultingEffect));

            int resolvedColor =
                    ContextCompat.getColor(context, PokemonType.Companion.getColorRes(type));
            binding.secondText.setTextColor(resolvedColor);
            // Setting a new handler on each bind replaces any listener left on a reused row, so a
            // click always refers to the chip bound last.
            binding.rootLayout.setOnClickListener(
                    new ViewClickHandler(this, context));
        }
    }
}
