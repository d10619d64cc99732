/*
 * Displays one day or night weather summary as a card in a list. createViewBinding looks up every
 * required child view and builds the binding; if a view is missing, it throws with that view's
 * resource name. bind fills the binding from the item's weather, timestamp and time zone, and the
 * isDayTime flag selects the label text, colour, icons and animation. getItemId and isSameAs both
 * depend only on the weather value.
 */
package app.forecast;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.shared.view.UnitsTextView;

import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

import groups.GroupItem;

import app.model.weather.DayNightWeather;

import app.ui.binding.DayNightWeatherBinding;

import app.ui.items.BindingItem;

import viewbinding.BindingViewHolder;

import util.AppUtils;

import androidx.core.content.ContextCompat;

import visuals.WeatherBackgrounds;

public final class DayNightWeatherItem extends BindingItem<DayNightWeatherBinding> {

    public final DayNightWeather weather;
    /**
     * Epoch seconds, passed to the time view in bind.
     */
    public final long timestamp;
    public final TimeZone timeZone;

    public DayNightWeatherItem(DayNightWeather weather, long timestamp, TimeZone timeZone) {
        Intrinsics.checkNotNullParameter(weather, "dayNightWeather");
        this.weather = weather;
        this.timestamp = timestamp;
        this.timeZone = timeZone;
    }

    @Override
    public void bind(BindingViewHolder viewHolder, int i) {
        // The holder is cast directly, so it must be the DayNightWeatherBinding produced by
        // createViewBinding.
        DayNightWeatherBinding binding = (DayNightWeatherBinding) viewHolder;
        Intrinsics.checkNotNullParameter(binding, "viewBinding");
        Context context = binding.root.getContext();
        boolean isDayTime = this.weather.isDayTime;
        binding.dayNightLabel.setText(isDayTime ? R.string.day : R.string.night);
        // One resolved colour drives the label text, the tint of its icon and the card background,
        // so switching between day and night changes all three together.
        int color = ContextCompat.getColor(context, isDayTime ? R.color.day_label : R.color.night_label);
        binding.dayNightLabel.setTextColor(color);
        Drawable drawable = ContextCompat.getDrawable(context, isDayTime ? R.drawable.ic_day : R.drawable.ic_night);
        if (drawable != null) {
            // Mutating first gives this drawable its own state, so the tint does not spread to
            // other drawables loaded from the same resource.
            Drawable mutate = drawable.mutate();
            if(mutate != null) {
                // SRC_IN keeps the icon's shape from its alpha but replaces its colours with the
                // label colour.
                mutate.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
        // If the drawable lookup returned null, the label is shown with no start icon. The
        // relative variant places the icon at the start in both left-to-right and right-to-left
        // layouts.
        binding.dayNightLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        binding.temperature.setValue(weather.temp);
        binding.feelsLike.setValue(weather.feelsLike);
        binding.description.setText(weather.description);
        // The probability value is formatted into the string template.
        binding.precipitation.setText(context.getString(R.string.precipitation_probability_template, weather.precipitationProbability));
        binding.time.setTimeZone(timeZone);
        binding.time.setEpochSeconds(timestamp);
        binding.icon.setImageResource(isDayTime ? R.drawable.ic_sun : R.drawable.ic_moon);
        binding.animation.setContentDescription(weather.description);
        // The animation resource is chosen from both the weather type and the day flag.
        binding.animation.setAnimation(WeatherBackgrounds.animationRes(weather.weatherType, weather.isDayTime));
        binding.background.setBackground(new ColorDrawable(color));
    }

    @Override
    public BindingViewHolder createViewBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The variable i tracks the ID currently being looked up, so the exception names the first
        // missing view. For example, if animation is absent, i holds R.id.animation when the
        // lookups stop.
        int i = R.id.background;
        View background = AppUtils.findChildViewById(view, R.id.background);
        if (background != null) {
            i = R.id.animation;
            LottieAnimationView animation = (LottieAnimationView) AppUtils.findChildViewById(view, R.id.animation);
            if(animation != null) {
                i = R.id.description;
                TextView description = (TextView) AppUtils.findChildViewById(view, R.id.description);
                if(description != null) {
                    i = R.id.feelsLike;
                    UnitsTextView feelsLike = (UnitsTextView) AppUtils.findChildViewById(view, R.id.feelsLike);
                    if(feelsLike != null) {
                        i = R.id.dayNightLabel;
                        TextView dayNightLabel = (TextView) AppUtils.findChildViewById(view, R.id.dayNightLabel);
                        if(dayNightLabel != null) {
                            i = R.id.icon;
                            ImageView icon = (ImageView) AppUtils.findChildViewById(view, R.id.icon);
                            if(icon != null) {
                                i = R.id.precipitation;
                                TextView precipitation = (TextView) AppUtils.findChildViewById(view, R.id.precipitation);
                                if(precipitation != null) {
                                    // today_icon is also required, so a layout without it fails
                                    // here.
                                    i = R.id.today_icon;
                                    ImageView todayIcon = (ImageView) AppUtils.findChildViewById(view, R.id.today_icon);
                                    if(todayIcon != null) {
                                        i = R.id.time;
                                        FormattedTimeTextView time = (FormattedTimeTextView) AppUtils.findChildViewById(view, R.id.time);
                                        if(time != null) {
                                            i = R.id.temperature;
                                            UnitsTextView temperature = (UnitsTextView) AppUtils.findChildViewById(view, R.id.temperature);
                                            if(temperature != null) {
                                                // The layout root must be a MaterialCardView, or
                                                // this cast throws.
                                                return new DayNightWeatherBinding((MaterialCardView)view, background, animation, description, feelsLike, dayNightLabel, icon, precipitation, todayIcon, time, temperature);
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
        // getResourceName gives the full "package:type/name" form of the missing ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getLayout() {
        return R.layout.item_day_night_weather;
    }

    /**
     * The int hash is sign-extended to long, so every ID lies within the int range.
     */
    @Override
    public long getItemId() {
        // Equal weather values give equal IDs, consistent with isSameAs. Distinct values may
        // still share a hash.
        return weather.hashCode();
    }

    @Override
    public int getSpanSize(int i, int i2) {
        // Every item takes one span, whatever the position or span count.
        return 1;
    }

    @Override
    public boolean isSameAs(com.xwray.groupie.Item<?> other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Only the weather is compared, so two items with equal weather but different timestamps
        // or time zones count as the same.
        return other instanceof DayNightWeatherItem && Intrinsics.areEqual(weather, ((DayNightWeatherItem) other).weather);
    }
}
