/*
 * Single Observer class whose constructor picks a screen, storing a case number and the screen as
 * target. onChanged switches on that number, casts target and the emitted value to the matching
 * types, and updates that screen. Case 0 fills the weather alert dialog, and case 1 leaves the
 * loading screen once animation and data are both done. Case 2 refreshes the main screen, case 3
 * sets the moves section of the details screen, and case 4 rebuilds the type filter chips. Case 5
 * records the list screen's initial state, and the default case, reached only with 6, submits
 * paging data to the liked wallpapers list.
 */
package app.ui2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.loading.LoadingActivity;
import com.valletec.galretor.ui.screen.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import ads3.PokemonListFragment;

import adapter.GroupAdapter;

import app.clicks.ExtendedClickDispatcher;
import app.clicks.ViewClickHandler;

import collections.ListsKt;

import androidx.core.content.ContextCompat;

import app.ext.ContextExtKt;

import app.loading.LoadingViewModel;

import logging.Logger2;

import app.mainscreen.MainFragment;

import app.model.Pokemon;

import app.model.type.PokemonType;

import app.model.weather.Alert;

import app.moves.ui.MovesSection;
import app.moves.ui.PlaceholderItem;

import app.paging2.DiffListAdapter;
import androidx.paging.PagingData;

import app.pokemon.detail.PokemonDetailsFragment;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.ui.binding.ChipGroupBinding;
import binding.WeatherAlertBinding;

import androidx.core.view.ViewGroupKt;

import app.wallpapers.ui.LikedPokemonWallpapersFragment;

import filters.dialog.PokemonFiltersDialogFragment$ChipFilterPredicate;
import filters.dialog.PokemonFiltersDialogFragment;

import kotlin.NoWhenBranchMatchedException;

import model.units.WeatherSource;

import text.regex.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class ObserverDispatch implements Observer {
    /**
     * Each constructor pairs this number with one target type. onChanged casts both target and the
     * emitted value by this number, so a mismatch between them fails with ClassCastException.
     */
    public final int switching_field;
    public final Object target;

    /**
     * Case 1 expects the observed value to be a LoadingViewModel.LoadingUiState.
     */
    public ObserverDispatch(LoadingActivity loadingActivity) {
        this.switching_field = 1;
        this.target = loadingActivity;
    }

    /**
     * Case 3 expects a List of moves.
     */
    public ObserverDispatch(PokemonDetailsFragment pokemonDetailsFragment) {
        this.switching_field = 3;
        this.target = pokemonDetailsFragment;
    }

    /**
     * Case 4 expects a List of the currently selected types.
     */
    public ObserverDispatch(PokemonFiltersDialogFragment pokemonFiltersDialogFragment) {
        this.switching_field = 4;
        this.target = pokemonFiltersDialogFragment;
    }

    /**
     * Case 5 expects a Boolean initial state.
     */
    public ObserverDispatch(PokemonListFragment pokemonListFragment) {
        this.switching_field = 5;
        this.target = pokemonListFragment;
    }

    /**
     * Case 0 expects a WeatherAlertViewModel.State.
     */
    public ObserverDispatch(WeatherAlertDialogFragment weatherAlertDialogFragment) {
        this.switching_field = 0;
        this.target = weatherAlertDialogFragment;
    }

    /**
     * Case 6 is handled by the default branch and expects PagingData.
     */
    public ObserverDispatch(LikedPokemonWallpapersFragment likedPokemonWallpapersFragment) {
        this.switching_field = 6;
        this.target = likedPokemonWallpapersFragment;
    }

    /**
     * Case 2 expects a WeatherSource.
     */
    public ObserverDispatch(MainFragment mainFragment) {
        this.switching_field = 2;
        this.target = mainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String imageUrl;
        switch (this.switching_field) {
            case 0:
                WeatherAlertDialogFragment weatherAlertDialogFragment = (WeatherAlertDialogFragment) this.target;
                WeatherAlertViewModel.State state = (WeatherAlertViewModel.State) obj;
                int i = WeatherAlertDialogFragment.ZERO;
                Intrinsics.checkNotNullParameter(weatherAlertDialogFragment, "this$0");
                // A null state throws here, before any view is touched.
                Intrinsics.checkNotNullExpressionValue(state, "state");
                WeatherAlertBinding weatherAlertBinding = weatherAlertDialogFragment.binding;
                // If binding has not been assigned yet, this branch throws an
                // uninitialized-property exception rather than a plain null dereference. The
                // observer must not fire before the dialog sets binding.
                if (weatherAlertBinding != null) {
                    Alert alert = state.getAlert();
                    weatherAlertBinding.titleText.setText(alert.title);
                    // API 24 and later take an explicit flags argument, here the legacy HTML
                    // mode. Older releases only have the one-argument form.
                    weatherAlertBinding.bodyText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(alert.text, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(alert.text));
                    // The pattern follows the device's 24-hour setting, giving for example 14:30
                    // in one case and 2:30 PM in the other. The names of days and months come from
                    // the context's locale.
                    SimpleDateFormat dateFormat = DateFormat.is24HourFormat(weatherAlertDialogFragment.getContext())
                            ? new SimpleDateFormat("EEE, MMM d, HH:mm", ContextExtKt.getLocale(weatherAlertDialogFragment.requireContext()))
                            : new SimpleDateFormat("EEE, MMM d, h:mm a", ContextExtKt.getLocale(weatherAlertDialogFragment.requireContext()));
                    // Times are shown in the zone the state supplies, not the device default.
                    dateFormat.setTimeZone(state.getTimeZone());
                    Calendar calendar = Calendar.getInstance();
                    // startTime is in seconds. Multiplying by the long 1000L keeps the product
                    // from overflowing: 3,000,000 s becomes 3,000,000,000 ms, which is past the
                    // int maximum of 2,147,483,647.
                    calendar.setTimeInMillis(alert.startTime * 1000L);
                    TextView textView = weatherAlertBinding.startTimeText;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    // The span runs from the builder's starting length to the end of the label, so
                    // only the label is styled and the time appended next is plain.
                    StyleSpan styleSpan = new StyleSpan(1);
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(weatherAlertDialogFragment.requireContext().getString(R.string.alert_starts));
                    spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                    spannableStringBuilder.append(dateFormat.format(calendar.getTime()));
                    textView.setText(spannableStringBuilder);
                    // The same Calendar is reused for the end time, after the start text has
                    // already been built.
                    calendar.setTimeInMillis(alert.endTime * 1000L);
                    TextView textView2 = weatherAlertBinding.endTimeText;
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                    StyleSpan styleSpan2 = new StyleSpan(1);
                    int length2 = spannableStringBuilder2.length();
                    spannableStringBuilder2.append(weatherAlertDialogFragment.requireContext().getString(R.string.alert_ends));
                    spannableStringBuilder2.setSpan(styleSpan2, length2, spannableStringBuilder2.length(), 17);
                    spannableStringBuilder2.append(dateFormat.format(calendar.getTime()));
                    textView2.setText(spannableStringBuilder2);
                    // The source line uses the same label-then-value layout, with alert.source as
                    // plain text.
                    TextView textView3 = weatherAlertBinding.sourceText;
                    SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder();
                    StyleSpan styleSpan3 = new StyleSpan(1);
                    int length3 = spannableStringBuilder3.length();
                    spannableStringBuilder3.append(weatherAlertDialogFragment.requireContext().getString(R.string.alert_source));
                    spannableStringBuilder3.setSpan(styleSpan3, length3, spannableStringBuilder3.length(), 17);
                    spannableStringBuilder3.append(alert.source);
                    textView3.setText(spannableStringBuilder3);
                    // The source image URL is a format template that receives the image size in
                    // pixels as its only argument. Any exception here, such as a template that
                    // does not fit one int argument, is logged and leaves imageUrl null.
                    try {
                        int dimensionPixelSize = weatherAlertDialogFragment.getResources().getDimensionPixelSize(R.dimen.alert_source_image_size);
                        String str = state.getSourceImageUrl();
                        if (str != null) {
                            imageUrl = String.format(str, Arrays.copyOf(new Object[]{Integer.valueOf(dimensionPixelSize)}, 1));
                            Intrinsics.checkNotNullExpressionValue(imageUrl, "java.lang.String.format(this, *args)");
                        } else {
                            imageUrl = null;
                        }
                    } catch (Exception e) {
                        Logger2.INSTANCE.error(e);
                        imageUrl = null;
                    }
                    // A null or blank URL hides the image view (GONE). Otherwise
                    // ImageLoadListener shows or hides it depending on how the load turns out.
                    if (imageUrl != null && !StringHelper.isBlank(imageUrl)) {
                        // ImageLoadListener decides the final visibility, hiding the view when the
                        // load fails.
                        Glide.with(weatherAlertDialogFragment).load(imageUrl).listener(new ImageLoadListener(weatherAlertBinding)).into(weatherAlertBinding.imageView);
                        return;
                    } else {
                        weatherAlertBinding.imageView.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                LoadingActivity loadingActivity = (LoadingActivity) this.target;
                LoadingViewModel.LoadingUiState loadingUiState = (LoadingViewModel.LoadingUiState) obj;
                int i2 = LoadingActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(loadingActivity, "this$0");
                // Navigation happens only when both flags are true, so any emission with either
                // flag false does nothing.
                if (loadingUiState.animationDone && loadingUiState.dataReady) {
                    MainActivity mainActivity = MainActivity.Companion;
                    // finish removes the loading screen so Back does not return to it.
                    // overridePendingTransition, called after start and finish, replaces the
                    // default transition with the fades.
                    loadingActivity.startActivity(new Intent(loadingActivity, MainActivity.class));
                    loadingActivity.finish();
                    loadingActivity.overridePendingTransition(com.valletec.galretor.R.anim.fade_in, com.valletec.galretor.R.anim.fade_out);
                    return;
                }
                return;
            case 2:
                MainFragment mainFragment = (MainFragment) this.target;
                WeatherSource weatherSource = (WeatherSource) obj;
                MainFragment.Companion mainCompanion = MainFragment.Companion;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                // Each emission shows the refresh indicator first, then resetAndRefresh reloads
                // the screen.
                mainFragment.getBinding().refreshLayout.setRefreshing(true);
                mainFragment.resetAndRefresh();
                return;
            case 3:
                PokemonDetailsFragment pokemonDetailsFragment = (PokemonDetailsFragment) this.target;
                List list = (List) obj;
                PokemonDetailsFragment.Companion detailsCompanion = PokemonDetailsFragment.Companion;
                Intrinsics.checkNotNullParameter(pokemonDetailsFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "moves");
                // With no current pokemon, moves are dropped and neither itemsMap nor the adapter
                // is touched.
                Pokemon pokemon = pokemonDetailsFragment.currentWallpaper;
                if (pokemon == null) {
                    return;
                }
                // An empty list stores a placeholder item under key 6. Otherwise a MovesSection
                // built from the moves and the current pokemon goes there.
                if (!(!list.isEmpty())) {
                    pokemonDetailsFragment.itemsMap.put(6, PlaceholderItem.instance);
                } else {
                    pokemonDetailsFragment.itemsMap.put(6, new MovesSection(list, pokemon));
                }
                GroupAdapter groupAdapter = pokemonDetailsFragment.adapter;
                if (groupAdapter != null) {
                    // The adapter receives the whole rebuilt item list. initialized is set only
                    // after a successful update.
                    groupAdapter.update(pokemonDetailsFragment.buildItemList());
                    pokemonDetailsFragment.initialized = true;
                    return;
                }
                // Reached when adapter was never assigned, which throws an uninitialized-property
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            case 4:
                PokemonFiltersDialogFragment pokemonFiltersDialogFragment = (PokemonFiltersDialogFragment) this.target;
                List list2 = (List) obj;
                int i5 = PokemonFiltersDialogFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(pokemonFiltersDialogFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "filters");
                // A set makes the per-chip membership test below a lookup, and duplicates in the
                // emitted list do not matter.
                Set set = ListsKt.toSet(list2);
                ChipGroupBinding chipGroupBinding = pokemonFiltersDialogFragment.binding;
                if (chipGroupBinding != null) {
                    // Clearing first means each emission rebuilds the chips instead of adding a
                    // second copy.
                    chipGroupBinding.chips.removeAllViews();
                    Objects.requireNonNull(PokemonType.Companion);
                    // One chip per valid type, in the order getValidTypes returns them.
                    Iterator it = PokemonType.Companion.getValidTypes().iterator();
                    while (it.hasNext()) {
                        PokemonType pokemonType = (PokemonType) it.next();
                        Chip chip = new Chip(pokemonFiltersDialogFragment.requireContext(),  null);
                        chip.setText(pokemonType.name());
                        // Pixels, matching the pixel value getDimension returns.
                        chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, chip.getResources().getDimension(R.dimen.type_chip_text_size));
                        chip.setTextColor(Color.WHITE);
                        // ColorStateList uses the first row whose states match, so the checked row
                        // must come first. The negated attribute matches when the chip is not
                        // checked, giving the type colour when selected and a paler unchecked
                        // variant otherwise.
                        int[][] iArr = {new int[]{android.R.attr.state_checked}, new int[]{-android.R.attr.state_checked}};
                        int[] iArr2 = new int[2];
                        iArr2[0] = ContextCompat.getColor(pokemonFiltersDialogFragment.requireContext(), PokemonType.Companion.getColorRes(pokemonType));
                        int colorRes;
                        // Picks the unchecked colour for each type. Any constant not listed here
                        // throws NoWhenBranchMatchedException, so a new PokemonType returned by
                        // getValidTypes needs its own case.
                        switch (pokemonType) {
                            case UNKNOWN:
                                colorRes = R.color.color_unknown_unchecked;
                                break;
                            case NORMAL:
                                colorRes = R.color.color_normal_unchecked;
                                break;
                            case FIGHTING:
                                colorRes = R.color.color_fighting_unchecked;
                                break;
                            case FLYING:
                                colorRes = R.color.color_flying_unchecked;
                                break;
                            case POISON:
                                colorRes = R.color.color_poison_unchecked;
                                break;
                            case GROUND:
                                colorRes = R.color.color_ground_unchecked;
                                break;
                            case ROCK:
                                colorRes = R.color.color_rock_unchecked;
                                break;
                            case BUG:
                                colorRes = R.color.color_bug_unchecked;
                                break;
                            case GHOST:
                                colorRes = R.color.color_ghost_unchecked;
                                break;
                            case STEEL:
                                colorRes = R.color.color_steel_unchecked;
                                break;
                            case FIRE:
                                colorRes = R.color.color_fire_unchecked;
                                break;
                            case WATER:
                                colorRes = R.color.color_water_unchecked;
                                break;
                            case GRASS:
                                colorRes = R.color.color_grass_unchecked;
                                break;
                            case ELECTRIC:
                                colorRes = R.color.color_electric_unchecked;
                                break;
                            case PSYCHIC:
                                colorRes = R.color.color_psychic_unchecked;
                                break;
                            case ICE:
                                colorRes = R.color.color_ice_unchecked;
                                break;
                            case DRAGON:
                                colorRes = R.color.color_dragon_unchecked;
                                break;
                            case DARK:
                                colorRes = R.color.color_dark_unchecked;
                                break;
                            case FAIRY:
                                colorRes = R.color.color_fairy_unchecked;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        iArr2[1] = ContextCompat.getColor(pokemonFiltersDialogFragment.requireContext(), colorRes);
                        chip.setChipBackgroundColor(new ColorStateList(iArr, iArr2));
                        Drawable loadDrawable = ContextExtKt.drawable(pokemonFiltersDialogFragment.requireContext(), PokemonType.Companion.getIconRes(pokemonType));
                        if (loadDrawable != null) {
                            // mutate gives this drawable its own state, so the white SRC_IN filter
                            // tints only this chip's icon and not other users of the same
                            // resource. A null drawable just leaves the chip without an icon.
                            loadDrawable.mutate();
                            loadDrawable.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                            chip.setChipIcon(loadDrawable);
                        }
                        chip.setCheckable(true);
                        // With no checked icon, selection shows only through the background
                        // colour.
                        chip.setCheckedIcon(null);
                        chip.setCheckedIconVisible(false);
                        // Chips start checked for the types already in the emitted filter list.
                        chip.setChecked(set.contains(pokemonType));
                        chipGroupBinding.chips.addView(chip);
                    }
                    ChipGroup chipGroup = chipGroupBinding.chips;
                    Intrinsics.checkNotNullExpressionValue(chipGroup, "chipGroup");
                    // Kotlin sequences are lazy, so this filtered view of the chip group's
                    // children is evaluated only when a handler iterates it. It therefore reflects
                    // the chips present and their state at click time.
                    Sequence filter = SequencesKt.filter(ViewGroupKt.getChildren(chipGroup), PokemonFiltersDialogFragment$ChipFilterPredicate.INSTANCE);
                    // Both click handlers receive the fragment and the same filtered chip
                    // sequence.
                    chipGroupBinding.titleText.setOnClickListener(new ViewClickHandler(pokemonFiltersDialogFragment, filter));
                    chipGroupBinding.extraView.setOnClickListener(new ExtendedClickDispatcher(pokemonFiltersDialogFragment, filter));
                    return;
                }
                // Reached when binding was never assigned, which throws an uninitialized-property
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 5:
                PokemonListFragment pokemonListFragment = (PokemonListFragment) this.target;
                Boolean bool = (Boolean) obj;
                PokemonListFragment.Companion listCompanion = PokemonListFragment.Companion;
                Intrinsics.checkNotNullParameter(pokemonListFragment, "this$0");
                // The value is logged before the null check, so a null shows in the log and then
                // throws on the next line.
                Logger2.INSTANCE.debug(Intrinsics.stringPlus("Received initial state: ", bool));
                Intrinsics.checkNotNullExpressionValue(bool, "initialState");
                // Stores the new initial state and clears adsLoaded, so the list's ad state starts
                // over for this state.
                pokemonListFragment.initialLoad = bool;
                pokemonListFragment.adsLoaded = false;
                return;
            default:
                LikedPokemonWallpapersFragment likedPokemonWallpapersFragment = (LikedPokemonWallpapersFragment) this.target;
                PagingData pagedData = (PagingData) obj;
                LikedPokemonWallpapersFragment.Companion likedCompanion = LikedPokemonWallpapersFragment.Companion;
                Intrinsics.checkNotNullParameter(likedPokemonWallpapersFragment, "this$0");
                DiffListAdapter diffListAdapter = likedPokemonWallpapersFragment.adapter;
                if (diffListAdapter != null) {
                    // The view's lifecycle is used, not the fragment's, so paging work is tied to
                    // the current view. The cast requires that lifecycle to be a
                    // LifecycleRegistry, and anything else throws ClassCastException.
                    LifecycleOwner viewLifecycleOwner = likedPokemonWallpapersFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getLifecycle();
                    LifecycleRegistry lifecycle = (LifecycleRegistry) viewLifecycleOwner.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
                    Intrinsics.checkNotNullExpressionValue(pagedData, "pagingData");
                    // submitData hands the page stream to the adapter, which diffs it against what
                    // is already shown.
                    diffListAdapter.submitData(lifecycle, pagedData);
                    return;
                }
                // Reached when adapter was never assigned, which throws an uninitialized-property
                // exception.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
        }
    }
}
