/*
 * Renders a row holding one chip per group of hourly weather entries, labelled with the group's
 * start and end times. Each bind clears the chip group and rebuilds it from days. Each chip's
 * color comes from colors at the same position. Times are formatted in timeZone, using the
 * context's locale and its 12- or 24-hour setting. Tapping a chip hands its position in days to
 * onSlotSelected through ItemClickListener.
 */
package app.forecast;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.u_2;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.valletec.galretor.R;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import app.ext.ContextExtKt;

import app.model.weather.HourlyWeather;

import app.ui.binding.RelativeChipBinding;

import util.AppUtils;

import app.ui.items.BindingItem;
import viewbinding.BindingViewHolder;
import collections.ListsKt;
import functions.Callback;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class HourlySlotsItem extends BindingItem<RelativeChipBinding> {
    /**
     * One inner list per chip; only its first and last entries are read, for the start and end of
     * the range.
     */
    public final List<List<HourlyWeather>> days;
    /**
     * Color resource IDs looked up with the same index as days, so it needs an entry at the
     * position of every non-empty group.
     */
    public final List<Integer> colors;
    public final TimeZone timeZone;
    public final Callback<Integer, Unit> onSlotSelected;

    /**
     * The wildcard-typed list and callback are cast to the exact field types; the objects are
     * stored as given.
     */
    public HourlySlotsItem(List<? extends List<HourlyWeather>> days, List<Integer> colors, TimeZone timeZone, Callback<? super Integer, Unit> onSlotSelected) {
        this.days = (List<List<HourlyWeather>>) days;
        this.colors = colors;
        this.timeZone = timeZone;
        this.onSlotSelected = (Callback<Integer, Unit>) onSlotSelected;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_hourly_slots;
    }

    @Override
    public void bind(BindingViewHolder bindingViewHolder, int i) {
        RelativeChipBinding binding = (RelativeChipBinding) bindingViewHolder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.root.getContext();
        ChipGroup chipGroup = binding.chipGroup;
        // Clearing first keeps repeated binds of a recycled view from piling up duplicate chips.
        chipGroup.removeAllViews();
        Iterator it = this.days.iterator();
        // index follows the position in days, counting skipped groups too, so colors and the click
        // callback stay aligned with days rather than with the chips actually shown.
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            List<HourlyWeather> list = (List) it.next();
            HourlyWeather firstWeather = ListsKt.firstOrNull(list);
            Date start = firstWeather == null ? null : u_2.c(firstWeather.epochSeconds);
            HourlyWeather lastWeather = ListsKt.lastOrNull(list);
            Date end = lastWeather == null ? null : u_2.c(lastWeather.epochSeconds);
            // An empty group has no first or last entry, so it gets no chip, while index still
            // advances past it.
            if (!(start == null || end == null)) {
                Chip chip = new Chip(context, null);
                // White text on the slot's color, in bold.
                chip.setTextColor(Color.WHITE);
                // colors holds resource IDs, resolved here against the current context through
                // ContextCompat.
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(context, this.colors.get(index).intValue())));
                chip.setTypeface(chip.getTypeface(), Typeface.BOLD);
                Intrinsics.checkNotNullExpressionValue(context, "context");
                TimeZone timeZone = this.timeZone;
                Locale locale = ContextExtKt.getLocale(context);
                StringBuilder sb;
                // Follows the device's 24-hour setting; in that mode both ends use HH:mm, e.g.
                // 09:00-11:00.
                if (DateFormat.is24HourFormat(context)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
                    simpleDateFormat.setTimeZone(timeZone);
                    String startTime = simpleDateFormat.format(start);
                    String endTime = simpleDateFormat.format(end);
                    sb = new StringBuilder();
                    sb.append(startTime);
                    sb.append('-');
                    sb.append(endTime);
                } else {
                    // In 12-hour mode the hour and the AM/PM marker are formatted separately, so
                    // the marker can be left off the start.
                    SimpleDateFormat periodFormat = new SimpleDateFormat("a", locale);
                    periodFormat.setTimeZone(timeZone);
                    String startPeriod = periodFormat.format(start);
                    String endPeriod = periodFormat.format(end);
                    SimpleDateFormat hourFormat = new SimpleDateFormat("h", locale);
                    hourFormat.setTimeZone(timeZone);
                    String startHour = hourFormat.format(start);
                    String endHour = hourFormat.format(end);
                    // the period marker is shown once when both ends share it
                    if (Intrinsics.areEqual(startPeriod, endPeriod)) {
                        // Example in an English locale: 9 AM to 11 AM gives 9-11AM, while 11 AM to
                        // 1 PM takes the other branch and gives 11AM-1PM.
                        sb = new StringBuilder();
                        sb.append(startHour);
                    } else {
                        sb = new StringBuilder();
                        sb.append(startHour);
                        sb.append(startPeriod);
                    }
                    // The end always carries its own marker, so every 12-hour label ends with one.
                    sb.append('-');
                    sb.append(endHour);
                    sb.append(endPeriod);
                }
                chip.setText(sb.toString());
                // Passes index, not the number of chips added, so the callback receives the
                // position in days.
                chip.setOnClickListener(new ItemClickListener(this, index));
                binding.chipGroup.addView(chip);
            }
            index = nextIndex;
        }
    }

    @Override
    public BindingViewHolder findBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int i = R.id.hourly_weather_chip_group;
        // The root must be a RelativeLayout containing the chip group; if the group is absent, the
        // exception names its resource ID.
        ChipGroup chipGroup = (ChipGroup) AppUtils.findChildViewById(view, R.id.hourly_weather_chip_group);
        if (chipGroup != null) {
            return new RelativeChipBinding((RelativeLayout) view, chipGroup);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
