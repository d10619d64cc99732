/*
 * Builds a collapsible card group showing the sun's path plus sunrise and sunset rows. The
 * constructor puts one SunriseSunsetItem and two TimeRowItems in an ExpandableGroup. The group's
 * starting state comes from the SUNRISE_SUNSET_EXPANDED_COLLAPSED preference, and a
 * PreferenceToggleItem header reaches the group through ExpandedChangeCallback. SunriseSunsetItem
 * converts sunrise, sunset and now to minutes of day in the given zone, then either animates the
 * marker or places it directly.
 */
package app.pokemon.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bumptech.glide.Glide;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.screen.main.view.FormattedTimeTextView;
import com.valletec.galretor.ui.screen.main.view.SunriseSunsetView;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import address.Address2;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Section;
import app.model.Pokemon;
import app.model.weather.CurrentWeather;
import app.clicks.ViewClickHandler;
import app.ui.binding.SunriseBinding;
import app.ui.binding.TimeRowBinding;
import app.ui.weather.SpanItem;
import ads.internal.q7_2;
import app.ui.items.BindingItem;

public final class SunriseSunsetSection extends Section {
    public SunriseSunsetSection(CurrentWeather currentWeather, TimeZone timeZone, Address2 address2, Pokemon pokemon, boolean halfSpan, SharedPreferences sharedPreferences) {
        super();
        q7_2.h(timeZone, "timeZone");
        q7_2.h(address2, "address");
        SunriseSunsetItem sunriseSunsetItem = new SunriseSunsetItem(currentWeather, timeZone, pokemon);
        // Half span gives each time row 1 grid column, otherwise 2; the value reaches TimeRowItem
        // as spanSize and is what its getSpanSize returns.
        int spanSize = halfSpan ? 1 : 2;
        // Mask 32 is 0x20, so both rows ignore the 0 layoutId and use card_sunrise_time; the
        // true/false argument picks the sunrise or sunset icon and label.
        List listOf = kotlin.collections.CollectionsKt.listOf(new BindingItem[]{sunriseSunsetItem, new TimeRowItem(currentWeather.sunrise, timeZone, address2, true, spanSize, 0, 32), new TimeRowItem(currentWeather.sunset, timeZone, address2, false, spanSize, 0, 32)});
        // The ExpandableGroup's own item is this empty Section, so collapsing hides all three
        // cards and leaves nothing of the group on screen.
        Section headerGroup = new Section(kotlin.collections.EmptyList.INSTANCE);
        ExpandableGroup sectionedAdapter = new ExpandableGroup(headerGroup);
        sectionedAdapter.addAll(listOf);
        add(sectionedAdapter);
        // The state is set after the children are added; a missing preference starts the group
        // expanded.
        sectionedAdapter.setExpanded(sharedPreferences.getBoolean("SUNRISE_SUNSET_EXPANDED_COLLAPSED", true));
        // The header uses the same key read just above, so the initial state and later toggles
        // come from one stored flag; being the outer Section's header, it stays visible while the
        // group is collapsed.
        setHeader(new PreferenceToggleItem(R.string.view_sunrise_sunset, sharedPreferences, "SUNRISE_SUNSET_EXPANDED_COLLAPSED", new ExpandedChangeCallback(sectionedAdapter)));
    }

    /**
     * Sun-arc card. The first time it binds, it animates the marker from sunrise to the current
     * time. It also loads the artwork for pokemon.
     */
    public static final class SunriseSunsetItem extends BindingItem<SunriseBinding> {
        /**
         * Starts false; bind sets it true after starting both animators and never resets it.
         */
        public boolean animated;
        /**
         * Drives the arc marker from sunrise minutes to the current minutes.
         */
        public ValueAnimator expandAnimator;
        public ValueAnimator rotateAnimator;
        /**
         * Cleared before each artwork load; ImageLoadListener is given this item.
         */
        public boolean iconLoaded;
        public final CurrentWeather sunData;
        public final TimeZone timeZone;
        public final Pokemon pokemon;
        /**
         * -1 means no artwork has been loaded yet. Comparing against pokedexId stops a rebind of
         * the same Pokemon from clearing the image first.
         */
        public int lastPokedexId;

        @Override
        public int getLayout() {
            return R.layout.card_sunrise;
        }

        public SunriseSunsetItem(CurrentWeather currentWeather, TimeZone timeZone, Pokemon pokemon) {
            this.sunData = currentWeather;
            this.timeZone = timeZone;
            this.pokemon = pokemon;
            this.lastPokedexId = -1;
        }

        @Override
        public SunriseBinding createBinding(View view) {
            q7_2.h(view, "view");
            // i holds the ID of the view being looked up, so when a lookup yields null the
            // exception names that view; the order is guideline, icon, sun view.
            int i = R.id.guideline;
            Guideline guideline = (Guideline) l6.a_2.g(view, R.id.guideline);
            if (guideline != null) {
                i = R.id.icon_image;
                ImageView imageView = (ImageView) l6.a_2.g(view, R.id.icon_image);
                if (imageView != null) {
                    i = R.id.sunrise_view;
                    SunriseSunsetView sunriseSunsetView = (SunriseSunsetView) l6.a_2.g(view, R.id.sunrise_view);
                    if (sunriseSunsetView != null) {
                        return new SunriseBinding((ConstraintLayout) view, guideline, imageView, sunriseSunsetView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        /**
         * Stops any running animators. Either may still be null if bind has not started them.
         */
        @Override
        public void release() {
            ValueAnimator valueAnimator = this.expandAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            ValueAnimator rotation = this.rotateAnimator;
            if (rotation != null) {
                rotation.cancel();
            }
        }

        @Override
        public void bind(SunriseBinding viewBinding, int i) {
            q7_2.h(viewBinding, "viewBinding");
            q7_2.h(viewBinding, "viewBinding");
            Context context = viewBinding.root.getContext();
            // One Calendar in the item's zone is reused for all three instants; each
            // setTimeInMillis overwrites the last, so each minutesOfDay read must come right after
            // its own set call.
            Calendar instance = Calendar.getInstance(this.timeZone);
            // sunrise and sunset are epoch seconds, hence the multiplication by 1000 to get
            // milliseconds.
            instance.setTimeInMillis(this.sunData.sunrise * 1000L);
            float minutesOfDay = SunriseSunsetView.minutesOfDay(instance);
            instance.setTimeInMillis(this.sunData.sunset * 1000L);
            float minutesOfDay2 = SunriseSunsetView.minutesOfDay(instance);
            instance.setTimeInMillis(System.currentTimeMillis());
            float minutesOfDay3 = SunriseSunsetView.minutesOfDay(instance);
            if (!this.animated) {
                // f is how far through daylight now is: 0 at sunrise, 1 at sunset, below 0 before
                // dawn and above 1 after dusk. Example: sunrise 360, sunset 1080, now 720 gives
                // 0.5.
                float f = (minutesOfDay3 - minutesOfDay) / (minutesOfDay2 - minutesOfDay);
                // Duration is one second plus one second per unit of f, floored at zero: f 0.5
                // gives 1500 ms, f -2 gives 0 ms.
                long j = (long) Math.max(0.0f, f * 1000.0f + 1000.0f);
                ValueAnimator ofFloat = ValueAnimator.ofFloat(minutesOfDay, minutesOfDay3);
                ofFloat.setDuration(j);
                ofFloat.addUpdateListener(new SunArcUpdateListener(viewBinding, minutesOfDay, minutesOfDay2));
                ofFloat.start();
                this.expandAnimator = ofFloat;
                // Rotation target is 360 plus 540 degrees per unit of f, cut down to a whole turn
                // by subtracting the remainder: f 0.5 gives 630, minus 270, so 360; f 1 gives 900,
                // minus 180, so 720.
                float f2 = (f * 540.0f) + 360.0f;
                float f3 = 360;
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, f2 - (f2 % f3));
                ofFloat2.setDuration(j);
                ofFloat2.addUpdateListener(new IconRotationListener(viewBinding));
                ofFloat2.start();
                this.rotateAnimator = ofFloat2;
                this.animated = true;
            } else {
                // Later binds place the marker at the current time directly, so binding the item
                // again does not replay the animation.
                viewBinding.sunriseView.setProgressRange(minutesOfDay, minutesOfDay2, minutesOfDay3);
            }
            Pokemon pokemon = this.pokemon;
            // Artwork is cleared first only when the Pokemon changes. A null pokemon leaves the
            // image as it is.
            if (pokemon != null) {
                if (pokemon.pokedexId != this.lastPokedexId) {
                    viewBinding.imageView.setImageDrawable(null);
                }
                viewBinding.imageView.setContentDescription(pokemon.name);
                viewBinding.imageView.setOnClickListener(new FullForecastClickListener(context, this, pokemon, viewBinding));
                viewBinding.imageView.setOnLongClickListener(new PronunciationLongClickListener(context, viewBinding, pokemon));
                // Reset before each request, whatever the previous load did.
                this.iconLoaded = false;
                Glide.with(context).load(pokemon.getArtworkUrl()).addListener(new ImageLoadListener(this)).into(viewBinding.imageView);
                // Recorded after the request is issued, so the next bind of the same Pokemon keeps
                // the current image on screen while it reloads.
                this.lastPokedexId = pokemon.pokedexId;
            }
        }
    }

    /**
     * One sunrise or sunset row: isSunrise picks the icon and label, and the time shown is
     * formatted from epoch seconds in the given zone.
     */
    public static final class TimeRowItem extends SpanItem<TimeRowBinding> {
        public final long epochSeconds;
        public final TimeZone timeZone;
        public final Address2 address;
        public final boolean isSunrise;
        /**
         * Holds the constructor's spanSize; getSpanSize returns it whatever spanCount is.
         */
        public final int innerPadding;
        public final int layoutId;

        @Override
        public int getLayout() {
            return this.layoutId;
        }

        @Override
        public int getSpanSize(int spanCount, int position) {
            return this.innerPadding;
        }

        public TimeRowItem(long epochSeconds, TimeZone timeZone, Address2 address, boolean isSunrise, int spanSize, int layoutId, int mask) {
            // The chosen icon and label resources go to the SpanItem parent and are read back in
            // bind as iconRes and labelRes.
            super(isSunrise ? R.drawable.ic_sunrise_line : R.drawable.ic_sunset_line, isSunrise ? R.string.view_sunrise : R.string.view_sunset);
            // bit 0x20 of the mask selects the default layout
            int layout = (mask & 0x20) != 0 ? R.layout.card_sunrise_time : layoutId;
            this.epochSeconds = epochSeconds;
            this.timeZone = timeZone;
            this.address = address;
            this.isSunrise = isSunrise;
            this.innerPadding = spanSize;
            this.layoutId = layout;
        }

        @Override
        public TimeRowBinding createBinding(View view) {
            q7_2.h(view, "view");
            int i = R.id.icon_view;
            ImageView imageView = (ImageView) l6.a_2.g(view, R.id.icon_view);
            if (imageView != null) {
                i = R.id.label_text;
                TextView textView = (TextView) l6.a_2.g(view, R.id.label_text);
                if (textView != null) {
                    i = R.id.time_text;
                    FormattedTimeTextView formattedTimeTextView = (FormattedTimeTextView) l6.a_2.g(view, R.id.time_text);
                    if (formattedTimeTextView != null) {
                        return new TimeRowBinding((ConstraintLayout) view, imageView, textView, formattedTimeTextView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void bind(TimeRowBinding viewBinding, int i) {
            q7_2.h(viewBinding, "viewBinding");
            q7_2.h(viewBinding, "viewBinding");
            Context context = viewBinding.rootLayout.getContext();
            String string = context.getString(labelRes);
            q7_2.g(string, "context.getString(labelRes)");
            viewBinding.labelText.setText(string);
            // The icon reuses the label string as its content description.
            viewBinding.iconView.setContentDescription(string);
            viewBinding.iconView.setImageResource(iconRes);
            // Both time inputs are set on every bind, so a reused view never shows an earlier
            // row's time or zone.
            viewBinding.formattedTime.setEpochSeconds(this.epochSeconds);
            viewBinding.formattedTime.setTimeZone(this.timeZone);
            viewBinding.rootLayout.setOnClickListener(new ViewClickHandler(context, this));
        }
    }
}
