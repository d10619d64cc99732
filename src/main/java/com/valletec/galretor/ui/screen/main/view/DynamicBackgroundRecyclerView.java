/*
 * Recycler view whose background follows the time of day and the weather. The daylight span
 * between sunrise and sunset is split into equal slices, each mapped to a background drawable,
 * with a night drawable outside that span. Two of the drawables are dimmed by a lighting filter
 * that gets darker from clear to partly cloudy to any other condition. While the night drawable
 * shows, onDraw paints 125 random, type-colored stars whose alpha drifts on each draw. On
 * lifecycle start it refreshes the background and registers a time-tick receiver that recomputes
 * it at most every 15 minutes.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import background.WeatherBackgrounds;

import com.valletec.galretor.R;

import app.ext.ContextExtKt;

import i0.w_2;

import logging.Logger2;

import app.model.type.PokemonType;
import app.model.type.WeatherCondition;

import kotlin.random.Random;

import app.ui.ViewUtilsKt;

import app.model.weather.CurrentWeather;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class DynamicBackgroundRecyclerView extends RecyclerView implements DefaultLifecycleObserver {
    /**
     * One paint shared by every star; each star sets its own color and alpha before drawing.
     */
    public final Paint starPaint = new Paint();
    public final List<Star> starList = new ArrayList<>();
    /**
     * Sunrise and sunset in epoch seconds; while either is null, setBackground changes nothing.
     */
    public Long rise;
    public Long set;
    public WeatherCondition weatherType;
    /**
     * True only while the night drawable is applied; onDraw paints stars only in that case.
     */
    public boolean main = false;
    public BroadcastReceiver timeTickReceiver;
    /**
     * Time of the last applied background, used to limit tick-driven updates to one every 15
     * minutes.
     */
    public long lastUpdateMillis;

    public DynamicBackgroundRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setBackgroundResource(2131099709);

        int main1 = 0;
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        boolean isPortrait = ContextExtKt.isPortrait(getContext());
        // The radius limit is 0.16% of the screen's longer side, so a 2400 px side allows radii
        // below 3.84 px.
        float maxRadius = (isPortrait ? height : width) * 0.0016f;

        // Resolves one color per PokemonType value from its color resource to build the star
        // palette.
        PokemonType[] types = PokemonType.values();
        List<Integer> typeColors = new ArrayList<>(types.length);
        for (int i = main1, all_len = types.length; i < all_len; i++) {
            PokemonType type = types[i];
            int typeColorRes = PokemonType.Companion.getColorRes(type);
            int typeColor = ContextCompat.getColor(getContext(), typeColorRes);
            typeColors.add(typeColor);
        }

        int main3 = 255;
        int main4 = 175;
        // Each of the 125 stars gets a random on-screen position, a radius below the limit, a
        // palette color and a base alpha from 175 to 254, since nextInt excludes its upper bound.
        for (int i = main1; i < 125; i++) {
            int random6 = Random.Default.nextInt(width);
            int random7 = Random.Default.nextInt(height);
            float random8 = Random.Default.nextFloat() * maxRadius;
            int random9 = typeColors.get(Random.Default.nextInt(typeColors.size()));
            int random10 = Random.Default.nextInt(main4, main3);
            Star star = new Star(random6, random7, random8, random9, random10);
            starList.add(star);
        }

        // When this check fails, the subscription waits for the first window attach through
        // BackgroundLifecycleAttachListener.
        if (w_2.g_2.b((View) this)) {
            Lifecycle lifecycle = ViewUtilsKt.findLifecycle((View) this);
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } else {
            addOnAttachStateChangeListener(new BackgroundLifecycleAttachListener(this, this));
        }
    }

    @Override
    public void onDraw(Canvas c) {
        super.onDraw(c);
        if (!main) return;
        for (Star star : starList) {
            Paint paint = starPaint;
            star.draw(c, paint);
        }
        w_2.d_2.k((View) this);
    }

    /**
     * Stores the sun times and the condition, then recomputes the background for the current time.
     */
    public final void setCurrentWeather(CurrentWeather currentWeather) {
        rise = currentWeather.sunrise;
        set = currentWeather.sunset;
        weatherType = currentWeather.weatherType;
        setBackground(System.currentTimeMillis());
    }

    private void setBackground(long now) {
        Long rise = this.rise;
        Long set = this.set;
        // Without both sun times no drawable is chosen and the current background stays.
        if (rise == null || set == null) return;
        Logger2.printer.info("Setting background!");

        long rangeStart = rise * 1000L;
        long rangeEnd = set * 1000L;
        // Outside of daylight the night background is used
        int timeboxHour = R.drawable.main_4;
        // Example: rise 21600 s and set 64800 s give 43,200,000 ms of daylight; with four
        // backgrounds each slice lasts 10,800,000 ms, so a time 25,000,000 ms after sunrise falls
        // in the third slice.
        if (rangeStart <= now && now <= rangeEnd) {
            long dayDuration = (set - rise) * 1000L;
            List<Integer> dayBackgrounds = WeatherBackgrounds.backgroundIds;
            int sliceCount = dayBackgrounds.size();
            long sliceDuration = dayDuration / sliceCount;
            long endRange = rangeStart + sliceDuration;
            for (Number slice : dayBackgrounds) {
                // Both slice bounds are inclusive, so a time exactly on a boundary picks the
                // earlier slice.
                if (rangeStart <= now && now <= endRange) {
                    timeboxHour = slice.intValue();
                    break;
                }
                rangeStart += sliceDuration;
                endRange += sliceDuration;
            }
        }

        WeatherCondition type = weatherType;
        // Without a weather condition no background is applied, at night as well.
        if (type == null) return;

        Drawable background = ContextCompat.getDrawable(getContext(), timeboxHour);
        if (background == null) return;

        // Two of the backgrounds get darkened depending on the weather
        Integer bias;
        // Clear weather dims least and other conditions most; at each level the second drawable
        // gets a value 20 higher than the first.
        if (timeboxHour == 2131230849) {
            bias = type == WeatherCondition.CLEAR ? 200 : type == WeatherCondition.PARTLY_CLOUDY ? 180 : 160;
        } else if (timeboxHour == 2131230850) {
            bias = type == WeatherCondition.CLEAR ? 220 : type == WeatherCondition.PARTLY_CLOUDY ? 200 : 180;
        } else {
            bias = null;
        }

        if (bias != null) {
            // Mutating first keeps the color filter from reaching other users of the same drawable
            // resource.
            background.mutate();
            int biasedColor = Color.rgb(bias, bias, bias);
            // The filter multiplies each channel by bias/255 and adds nothing, so bias 160 turns a
            // channel value of 255 into 160.
            ColorFilter lightingFilter = new LightingColorFilter(biasedColor, 0);
            background.setColorFilter(lightingFilter);
        }

        main = timeboxHour == R.drawable.main_4;
        setBackground(background);

        // Recorded only when a background is applied; the early returns above leave the throttle
        // time unchanged.
        lastUpdateMillis = now;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Refreshes at once, so a slice change that passed while the view was stopped shows right
        // away.
        setBackground(System.currentTimeMillis());

        if (getContext() instanceof Activity) {
            Logger2.printer.info("Registering broadcast receiver!");
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) return;
                    String main1 = intent.getAction();
                    String main2 = Intent.ACTION_TIME_TICK;
                    if (Objects.equals(main1, main2)) {
                        long now = System.currentTimeMillis();
                        // Ticks come every minute, but the background is only recomputed once more
                        // than 900,000 ms (15 minutes) have passed since the last applied one.
                        if (now - lastUpdateMillis > 1000L * 60 * 15)
                            setBackground(now);
                    }
                }
            };
            getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (getContext() instanceof Activity) {
            if (timeTickReceiver != null) {
                Logger2.printer.info("Unregistering broadcast receiver!");
                try {
                    getContext().unregisterReceiver(timeTickReceiver);
                } catch (Exception e) {
                    Logger2.printer.error(e);
                }
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        timeTickReceiver = null;
    }

    /**
     * Holds a star's fixed position, size, color and base alpha plus a mutable twinkle phase from
     * 0 to 9999; equals and hashCode ignore the phase.
     */
    public static final class Star {
        public final int x;
        public final int y;
        public final float radius;
        public final int color;
        public final int initialAlpha;
        public int phase;

        {
            // A random starting phase keeps the stars from twinkling in step.
            phase = Random.Default.nextInt(0, 10000);
        }

        public Star(int x, int y, float radius, int color, int initialAlpha) {
            this.x = x;
            this.y = y;
            this.radius = radius;
            this.color = color;
            this.initialAlpha = initialAlpha;
        }

        public void draw(Canvas c, Paint paint) {
            paint.setColor(color);

            // Alpha scales with the phase, so a base alpha of 200 at phase 5000 draws with alpha
            // 100.
            float alphaMultiplier = (phase / 10000f);
            int alpha = (int) (initialAlpha * alphaMultiplier);
            paint.setAlpha(alpha);

            c.drawCircle(x, y, radius, paint);

            // The phase advances by 0 to 199 on each draw and wraps at 10000, so a star brightens
            // gradually and then drops to nearly transparent.
            phase += Random.Default.nextInt(0, 200);
            phase %= 10000;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Star)) return false;
            Star that = (Star) obj;
            if (this.x != that.x) return false;
            if (this.y != that.y) return false;
            if (Float.compare(this.radius, that.radius) != 0) return false;
            if (this.color != that.color) return false;
            if (this.initialAlpha != that.initialAlpha) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int r, g;
            g = 31;
            // Combines the same five fields that equals compares, using a multiplier of 31.
            r = (x * g) + y;
            r = (r * g) + Float.floatToIntBits(radius);
            r = (r * g) + color;
            r = (r * g) + initialAlpha;
            return r;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder().append("Star(x=").append(x).append(", y=").append(y)
                    .append(", radius=").append(radius).append(", color=").append(color).append(", initialAlpha=")
                    .append(initialAlpha).append(')');
            String result = sb.toString();
            return result;
        }
    }
}
