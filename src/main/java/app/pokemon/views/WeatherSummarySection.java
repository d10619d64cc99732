/*
 * Builds a collapsible section holding a single summary row with the daily and minute forecast
 * texts. The constructor places a WeatherSummaryItem in an ExpandableGroup and sets the group's
 * expanded state from a stored flag. It then adds a PreferenceToggleItem header whose callback
 * keeps the group in step with that flag. The item's binding resolves six child views, though bind
 * writes to only two of them.
 */
package app.pokemon.views;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.Binding;
import callbacks.Callback;
import checks.NullChecks;
import kotlin.collections.EmptyList;
import app.ui.binding.ConstraintTextBinding;
import app.util2.LambdaBase;
import app.ui.items.BindingItem;
import lookup.ViewLookup;
import kotlin.Unit;
import sections.ExpandableGroup;
import com.xwray.groupie.Section;
import java.util.Collections;
import text.regex.StringHelper;
import app.model.weather.WeatherSummary;

import org.jetbrains.annotations.NotNull;

public final class WeatherSummarySection extends Section {

    /**
     * One row per WeatherSummary; bind is the only place the summary is read.
     */
    public static final class WeatherSummaryItem extends BindingItem<ConstraintTextBinding> {

        public final WeatherSummary summary;

        public WeatherSummaryItem(WeatherSummary summary) {
            this.summary = summary;
        }

        /**
         * Lookups run in order and id is reassigned before each one, so the exception names the
         * first child missing from the layout.
         */
        @NotNull
        @Override
        public Binding createBinding(@NotNull View view) {
            NullChecks.checkParam(view, "view");
            int id = 2131362017;
            ImageView iconView1 = (ImageView) ViewLookup.findChildViewById(view, id);
            if (iconView1 != null) {
                id = 2131362018;
                TextView titleText = (TextView) ViewLookup.findChildViewById(view, id);
                if (titleText != null) {
                    id = 2131362019;
                    TextView subtitleText = (TextView) ViewLookup.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = 2131362279;
                        ImageView iconView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                        if (iconView2 != null) {
                            id = 2131362280;
                            TextView title1Text = (TextView) ViewLookup.findChildViewById(view, id);
                            if (title1Text != null) {
                                id = 2131362281;
                                TextView title2Text = (TextView) ViewLookup.findChildViewById(view, id);
                                if (title2Text != null) {
                                    return new ConstraintTextBinding((ConstraintLayout) view,
                                            iconView1, titleText, subtitleText,
                                            iconView2, title1Text, title2Text);
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public int getLayoutId() {
            return 2131558510;
        }

        @Override
        public void bind(@NotNull Binding viewBinding, int position) {
            var binding = (ConstraintTextBinding) viewBinding;
            NullChecks.checkParam(binding, "viewBinding");

            var minuteForecast = this.summary.minuteForecast;
            // Each text view is shown only for a non-blank string. Setting VISIBLE in the other
            // branch matters because a recycled view may still be GONE from an earlier summary.
            // For example, a null minute forecast hides the subtitle while a non-blank daily
            // forecast still shows the title.
            if (!StringHelper.isNullOrBlank(minuteForecast)) {
                binding.subtitleText.setText(minuteForecast);
                binding.subtitleText.setVisibility(View.VISIBLE);
            } else {
                binding.subtitleText.setVisibility(View.GONE);
            }
            var dailyForecast = this.summary.dailyForecast;
            if (!StringHelper.isNullOrBlank(dailyForecast)) {
                binding.titleText.setText(dailyForecast);
                binding.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setVisibility(View.GONE);
            }
        }
    }

    public static final class ExpandedStateListener extends LambdaBase implements Callback {

        @NotNull
        public final ExpandableGroup group;

        public ExpandedStateListener(@NotNull ExpandableGroup group) {
            super(1);
            this.group = group;
        }

        /**
         * Called by the header with the new state. Toggling only on a mismatch means the same
         * value twice leaves the group unchanged.
         */
        @Override
        public Object invoke(Object arg) {
            boolean expanded = (Boolean) arg;
            ExpandableGroup group = this.group;
            if (group.expanded != expanded) {
                group.toggleExpanded();
            }
            return Unit.INSTANCE;
        }
    }

    public WeatherSummarySection(WeatherSummary summary, SharedPreferences sharedPrefs) {
        super();
        var group = new ExpandableGroup(new Section(EmptyList.INSTANCE));
        group.add(new WeatherSummaryItem(summary));
        super.update(Collections.singletonList(group));
        // Defaults to true, so with no stored value the summary starts expanded.
        var expanded = sharedPrefs.getBoolean("WEATHER_SUMMARY_EXPANDED_COLLAPSED", true);
        group.setExpanded(expanded);
        // The header gets the same key, so the header and the read above name one preference
        // entry.
        var header = new PreferenceToggleItem(
                2131954049,
                sharedPrefs,
                "WEATHER_SUMMARY_EXPANDED_COLLAPSED",
                new ExpandedStateListener(group));
        // setHeader places the toggle row above the group in this Section.
        super.setHeader(header);
    }
}
