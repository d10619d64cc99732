/*
 * Shows a swipeable pager of daily forecasts for one address, with one page for each epoch-seconds
 * value passed through launch's Intent extras. onCreate builds the layout in code, reads the
 * address and day list, picks the starting day and fills a day-of-week colour map. It then wires a
 * ViewPager2 with a ForecastPagerAdapter. Selecting a page updates epochSeconds, re-titles and
 * recolours the toolbar through updateToolbarColors, and invalidates the menu so
 * onPrepareOptionsMenu rewrites the page counter. onSaveInstanceState stores the visible day so
 * that recreation reopens it.
 */
package com.valletec.galretor.ui.screen.fulldailyweather;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.u_2;
import androidx.viewpager2.widget.ViewPager2;

import address.Address2;

import com.valletec.galretor.R;
import ui.activity.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.ArraysKt;

import com.valletec.galretor.manager.SwipeAnimationManager;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import app.ext.ActionMenuItemFilter;
import app.ext.ContextExtKt;

import ui.forecast.ForecastPagerAdapter;

import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;

import androidx.core.view.ViewGroupKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

public final class FullDailyWeatherActivity extends BaseActivity {
    
    /**
     * Shared with DefaultSwipeConfig, which passes it as the Koin parameter when the
     * SwipeAnimationManager is resolved.
     */
    public static final SwipeAnimationManager.AnimationConfig SWIPE_ANIMATION_CONFIG = new SwipeAnimationManager.AnimationConfig(0L, 0L, 0.0f, 0.0f, 0, 0.0f, "FULL_DAILY_WEATHER_SWIPE_ANIMATION_SHOWN", 63);
    public static final FullDailyWeatherActivity NONE = null;
    
    public Address2 address;
    /**
     * -1 means no day has been chosen yet; onCreate replaces it with the first entry of the list.
     */
    public long epochSeconds = -1L;
    public long[] epochSecondsList = new long[0];
    public DateFormat dateFormat;
    /**
     * Keyed by Calendar.DAY_OF_WEEK value (1 is Sunday, 7 is Saturday), holding a background and
     * title colour pair; filled in onCreate.
     */
    public Map<Integer, Pair<Integer, Integer>> dayColors;
    public final Lazy swipeAnimationManager;
    public Toolbar toolbar;
    public ViewPager2 pager;
    
    /**
     * Converts the List to a long[] because that is the array form an Intent extra accepts. A null
     * element would fail on unboxing.
     */
    public static final void launch(final Context context, final Address2 address, final long epochSeconds, final List<Long> epochSecondsList) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(epochSecondsList, "epochSecondsList");
        final Intent intent = new Intent(context, FullDailyWeatherActivity.class);
        intent.putExtra("ADDRESS", address);
        intent.putExtra("EPOCH_SECONDS", epochSeconds);
        final long[] epochSecondsArray = new long[epochSecondsList.size()];
        final Iterator<Long> iterator = epochSecondsList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            epochSecondsArray[index] = iterator.next().longValue();
            index++;
        }
        intent.putExtra("EPOCH_SECONDS_LIST", epochSecondsArray);
        context.startActivity(intent);
    }
    
    public final void updateToolbarColors(final boolean animate) {
        final Date date = u_2.c(this.epochSeconds);
        // The title is refreshed on every call, even when no colour pair exists for the day.
        this.setTitle((CharSequence)this.dateFormat.format(date));
        final long epochSeconds = this.epochSeconds;
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(u_2.c(epochSeconds));
        Pair<Integer, Integer> colors;
        // Field 7 is Calendar.DAY_OF_WEEK; a day missing from dayColors leaves the toolbar colours
        // untouched.
        if ((colors = this.dayColors.get(calendar.get(7))) == null) {
            return;
        }
        // The start colours for the animation are always R.color.black rather than the toolbar's
        // current colours.
        final int oldBackgroundColor = ContextCompat.getColor(this, R.color.black);
        final int oldTitleColor = ContextCompat.getColor(this, R.color.black);
        final int backgroundColor = (int)colors.getFirst();
        final int titleColor = (int)colors.getSecond();
        final Toolbar toolbar = this.toolbar;
        if (toolbar == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
        // The first item view of the toolbar's action menu follows the title color
        final Iterator<View> iterator = ViewGroupKt.getChildren(toolbar).iterator();
        Object next;
        // Scans the toolbar's children for the first ActionMenuView; next ends as null when there
        // is none.
        do {
            final Iterator<View> childIterator = iterator;
            if (!childIterator.hasNext()) {
                next = null;
                break;
            }
            next = childIterator.next();
        } while (!((View) next instanceof ActionMenuView));
        final View menuView = (View) next;
        TextView actionMenuItemView;
        if (menuView instanceof ActionMenuView) {
            // Takes the first menu child that passes ActionMenuItemFilter, or null if none does.
            actionMenuItemView = (ActionMenuItemView) SequencesKt.firstOrNull(SequencesKt.filter(ViewGroupKt.getChildren((ViewGroup) menuView), ActionMenuItemFilter.INSTANCE));
        } else {
            actionMenuItemView = null;
        }
        // The animated path cross-fades background, title and menu text from black to the target
        // colours over 500 ms, using ArgbEvaluator. Both callers shown pass false.
        if (animate) {
            final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
            final ObjectAnimator backgroundAnimator = ObjectAnimator.ofObject(this.toolbar, "backgroundColor", argbEvaluator, new Object[] { oldBackgroundColor, backgroundColor });
            final ObjectAnimator titleAnimator = ObjectAnimator.ofObject(this.toolbar, "titleTextColor", argbEvaluator, new Object[] { oldTitleColor, titleColor });
            final ObjectAnimator menuItemAnimator = ObjectAnimator.ofObject(actionMenuItemView, "textColor", argbEvaluator, new Object[] { oldTitleColor, titleColor });
            final AnimatorSet set = new AnimatorSet();
            set.playTogether(backgroundAnimator, titleAnimator, menuItemAnimator);
            set.setDuration(500L);
            set.start();
            return;
        }
        else {
            final Toolbar toolbar3 = this.toolbar;
            if (toolbar3 != null) {
                toolbar3.setBackgroundColor(backgroundColor);
                final Toolbar toolbar4 = this.toolbar;
                if (toolbar4 != null) {
                    toolbar4.setTitleTextColor(titleColor);
                    // The menu item view may not exist, for example before the menu is laid out,
                    // so only the toolbar gets recoloured then.
                    if (actionMenuItemView == null) {
                        return;
                    }
                    actionMenuItemView.setTextColor(titleColor);
                    return;
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("toolbar");
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            }
        }
        throw null;
    }
    
    @SuppressLint({ "WrongConstant" })
    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final LinearLayout linearLayout = new LinearLayout(this);
        // Toolbar on top, pager below filling the rest.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The toolbar is assigned inside addView, so it sits above the pager in the vertical
        // layout.
        linearLayout.addView((View)(this.toolbar = new Toolbar(this, null)));
        final Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
            linearLayout.addView((View)(this.pager = new ViewPager2(this)), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            this.setContentView((View)linearLayout);
            // The address and day list always come from the Intent; only the selected day prefers
            // the saved bundle.
            this.address = (Address2)this.getIntent().getParcelableExtra("ADDRESS");
            Bundle state;
            // Precedence for the selected day is the saved bundle, then the Intent extras, then an
            // empty bundle that yields -1.
            if ((state = bundle) == null) {
                if ((state = this.getIntent().getExtras()) == null) {
                    state = new Bundle();
                }
            }
            this.epochSeconds = state.getLong("EPOCH_SECONDS", -1L);
            long[] epochSecondsList;
            if ((epochSecondsList = this.getIntent().getLongArrayExtra("EPOCH_SECONDS_LIST")) == null) {
                epochSecondsList = new long[0];
            }
            this.epochSecondsList = epochSecondsList;
            // Without an address or at least one day there is nothing to page through, so the
            // activity closes.
            if (this.address != null && epochSecondsList.length != 0) {
                if (this.epochSeconds == -1L) {
                    if (epochSecondsList.length != 0) {
                        this.epochSeconds = epochSecondsList[0];
                    }
                    else {
                        throw new NoSuchElementException("Array is empty.");
                    }
                }
                final Locale locale = ContextExtKt.getLocale(this);
                // Formats as short weekday, full month name and day of month in the context's
                // locale; it replaces the constructor's default format.
                final SimpleDateFormat dateFormat = new SimpleDateFormat("E, MMMM d", locale);
                this.dateFormat = dateFormat;
                final int oldBackgroundColor = ContextCompat.getColor(this, R.color.black);
                final int titleColor = ContextCompat.getColor(this, R.color.black);
                // Calendar day-of-week values, Monday first
                final Integer[] items = { 2, 3, 4, 5, 6, 7, 1 };
                final Iterator iterator = CollectionsKt.listOf(items).iterator();
                while (iterator.hasNext()) {
                    // Every weekday gets the same black background and title pair; LinkedHashMap
                    // keeps insertion order.
                    this.dayColors.put((Integer)(int)iterator.next(), new Pair<Integer, Integer>(oldBackgroundColor, titleColor));
                }
                // Applied before the pager exists, without animation, so the first frame already
                // has the title and colours.
                this.updateToolbarColors(false);
                final ViewPager2 pager = this.pager;
                if (pager != null) {
                    final Address2 address2 = this.address;
                    Intrinsics.checkNotNull(address2);
                    pager.setAdapter(new ForecastPagerAdapter(this, address2, epochSecondsList, (DateFormat)dateFormat));
                    int currentIndex;
                    // If epochSeconds is not in the list, the pager opens at page 0, but
                    // epochSeconds keeps its value until a page is selected.
                    if ((currentIndex = ArraysKt.indexOf(this.epochSecondsList, this.epochSeconds)) == -1) {
                        currentIndex = 0;
                    }
                    pager.setCurrentItem(currentIndex, false);
                    // Keeps one neighbouring page built on each side of the visible one.
                    pager.setOffscreenPageLimit(1);
                    // Registered after setCurrentItem, so the initial jump does not pass through
                    // this callback.
                    final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageSelected(final int position) {
                            if (position != -1) {
                                final FullDailyWeatherActivity activity = FullDailyWeatherActivity.this;
                                activity.epochSeconds = activity.epochSecondsList[position];
                                activity.updateToolbarColors(false);
                                // Triggers onPrepareOptionsMenu, which rewrites the counter for
                                // the new position.
                                FullDailyWeatherActivity.this.invalidateOptionsMenu();
                            }
                        }
                    };
                    pager.registerOnPageChangeCallback(pageChangeCallback);
                    ((SwipeAnimationManager)this.swipeAnimationManager.getValue()).startAnimation(pager);
                    // A single-day list disables swiping, since there is no other page.
                    pager.setUserInputEnabled(epochSecondsList.length > 1);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
                throw null;
            }
            else {
                this.finish();
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("toolbar");
            throw null;
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // The menu is inflated before the superclass runs, so any items it adds come after this
        // screen's items.
        this.getMenuInflater().inflate(R.menu.full_daily_weather, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        MenuItem item;
        if (menu == null) {
            item = null;
        }
        else {
            item = menu.findItem(R.id.full_daily_weather_page_counter);
        }
        // The counter is 1-based: with 5 days and epochSeconds at index 2 the title becomes "3 /
        // 5". An unknown day leaves the title unchanged.
        final int position = ArraysKt.indexOf(this.epochSecondsList, this.epochSeconds);
        final int length = this.epochSecondsList.length;
        if (position != -1 && length > 0 && item != null) {
            item.setTitle((CharSequence)(position + 1 + " / " + length));
        }
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("ADDRESS", this.address);
        final long[] epochSecondsList = this.epochSecondsList;
        final ViewPager2 pager = this.pager;
        if (pager != null) {
            // Saves the day of the page actually showing, which onCreate reads back first from the
            // bundle.
            bundle.putLong("EPOCH_SECONDS", epochSecondsList[pager.getCurrentItem()]);
            bundle.putLongArray("EPOCH_SECONDS_LIST", this.epochSecondsList);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
        throw null;
    }
    
    public FullDailyWeatherActivity() {
        // A placeholder format until onCreate installs the locale-specific pattern.
        final DateFormat dateInstance = DateFormat.getDateInstance();
        Intrinsics.checkNotNullExpressionValue(dateInstance, "getDateInstance()");
        this.dateFormat = dateInstance;
        this.dayColors = new LinkedHashMap<Integer, Pair<Integer, Integer>>();
        // The activity itself serves as the ComponentCallbacks for the Koin lookup, with
        // SYNCHRONIZED mode for the Lazy.
        this.swipeAnimationManager = q0_2.d(LazyThreadSafetyMode.SYNCHRONIZED, new SwipeManagerInitializer(this, null, DefaultSwipeConfig.INSTANCE));
    }
}
