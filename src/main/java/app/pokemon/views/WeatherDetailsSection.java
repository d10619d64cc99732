/*
 * Builds a collapsible section of weather detail cards from one CurrentWeather: wind, air quality,
 * humidity, dew point, UV index and cloud cover. Cards whose source value is null are left out,
 * and the rest keep a fixed order. The group's expanded state starts from a stored flag and is
 * kept in step by the header's toggle callback. Two nested items are defined here, a humidity card
 * and a dew point row, each with its own binding.
 */
package app.pokemon.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.Binding;
import callbacks.Callback;
import app.ui.weather.AirQualityItem;
import app.ui.weather.BaseCardItem;
import app.ui.weather.SpanItem;
import app.ui.weather.UvIndexItem;
import app.ui.weather.WindItem;
import checks.NullChecks;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import com.valletec.galretor.R;
import com.valletec.galretor.model.domain.weather.Temperature;
import com.valletec.galretor.ui.shared.view.UnitsTextView;
import app.ui.binding.BaseCardBinding;
import app.ui.binding.UnitsRowBinding;
import app.util2.LambdaBase;
import addresses.TaggedClickListener;
import address.Address2;
import lookup.ViewLookup;
import kotlin.Unit;
import sections.ExpandableGroup;
import com.xwray.groupie.Section;
import java.util.Collections;
import app.model.weather.AirQuality;
import app.model.weather.CurrentWeather;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public final class WeatherDetailsSection extends Section {

    /**
     * Receives the header's new expanded state as a Boolean and toggles the group only when it
     * differs, so repeating a value changes nothing.
     */
    public static final class ExpandedStateListener extends LambdaBase implements Callback {

        @NotNull
        public final ExpandableGroup group;

        public ExpandedStateListener(@NotNull ExpandableGroup group) {
            super(1);
            this.group = group;
        }

        @Override
        public Object invoke(Object p) {
            boolean expanded = (Boolean) p;
            ExpandableGroup group = this.group;
            if (group.expanded != expanded) {
                group.toggleExpanded();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * A card that shows humidity as a percentage. Its label and icon come from the base class
     * constructor arguments and from bindLabel.
     */
    public static final class HumidityItem extends BaseCardItem {
        public final int humidity;

        public HumidityItem(int humidity) {
            super(R.drawable.ic_humidity, R.string.humidity, 0, 4);
            this.humidity = humidity;
        }

        @Override
        public void bind(@NotNull Binding viewBinding, int position) {
            var binding = (BaseCardBinding) viewBinding;
            NullChecks.checkParam(binding, "viewBinding");
            super.bindLabel(binding, position);
            Context context = binding.root.getContext();
            // The integer is boxed and passed as the single argument of the percentage template
            // string.
            var humidityVal = context.getString(R.string.percentage_template, Integer.valueOf(this.humidity));
            NullChecks.checkValue(humidityVal, "context.getString(R.string.percentage_template, humidity)");
            binding.value.setText(humidityVal);
            binding.root.setOnClickListener(new TaggedClickListener(context));
        }
    }

    /**
     * A row that shows the dew point with units. Unlike HumidityItem, it builds its own
     * UnitsRowBinding.
     */
    public static final class DewPointItem extends SpanItem<UnitsRowBinding> {
        public final Temperature dewPoint;

        public DewPointItem(@NotNull Temperature dewPoint) {
            super(R.drawable.ic_dew_point, R.string.dew_point);
            NullChecks.checkParam(dewPoint, "dewPoint");
            this.dewPoint = dewPoint;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_weather_details_dew_point;
        }

        @Override
        public void bind(@NotNull Binding viewBinding, int position) {
            var binding = (UnitsRowBinding) viewBinding;
            NullChecks.checkParam(binding, "viewBinding");
            var context = binding.rootLayout.getContext();
            String header = context.getString(this.labelRes);
            NullChecks.checkValue(header, "context.getString(labelRes)");
            // valueText is the view found under the label ID, so it receives the header string,
            // which also serves as the icon's content description.
            binding.valueText.setText(header);
            binding.iconView.setContentDescription(header);
            int headerIconRes = this.iconRes;
            binding.iconView.setImageResource(headerIconRes);
            // The Temperature object goes to the units view as it is, leaving unit formatting to
            // that view.
            binding.unitsText.setValue(this.dewPoint);

            binding.rootLayout.setOnClickListener(new InfoClickListener(context, 1));
        }

        @NotNull
        @Override
        public Binding createBinding(@NotNull View view) {
            // id is overwritten before each lookup, so a miss reports the view that was not found.
            NullChecks.checkParam(view, "view");
            int id = R.id.weather_details_dew_point_text_view;
            UnitsTextView unitsText = (UnitsTextView) ViewLookup.findChildViewById(view, id);
            if (unitsText != null) {
                id = R.id.weather_details_icon_image_view;
                ImageView iconView = (ImageView) ViewLookup.findChildViewById(view, id);
                if (iconView != null) {
                    id = R.id.weather_details_label_text_view;
                    TextView valueText = (TextView) ViewLookup.findChildViewById(view, id);
                    if (valueText != null) {
                        return new UnitsRowBinding((ConstraintLayout) view, unitsText, iconView, valueText);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    public WeatherDetailsSection(@NotNull CurrentWeather weather,
                                 @NotNull Address2 address,
                                 @NotNull SharedPreferences sharedPrefs) {
        super();
        NullChecks.checkParam(address, "address");
        // The wind card is always present. Unlike the air quality and UV cards, it is given -1
        // rather than the weather timestamp.
        var windItem = new WindItem(
            weather.wind,
            address,
            -1L,
            2,
            R.layout.item_weather_details_wind_wide);
        // Shared by the air quality and UV index cards
        long timestamp = weather.epochSeconds;
        AirQuality airQuality = weather.airQuality;
        UvIndexItem uvItem = null;
        AirQualityItem airQualityItem;
        // The air quality, dew point and UV items are built only when their value is non-null.
        // Otherwise the variable stays null and is dropped below.
        if (airQuality != null) {
            airQualityItem = new AirQualityItem(weather.airQuality, address, timestamp, 2, R.layout.item_weather_details);
        } else {
            airQualityItem = null;
        }
        var humidityItem = new HumidityItem(weather.humidity);
        DewPointItem dewPointItem;
        if (weather.dewPoint != null) {
            dewPointItem = new DewPointItem(weather.dewPoint);
        } else {
            dewPointItem = null;
        }
        if (weather.uvIndex != null) {
            uvItem = new UvIndexItem(weather.uvIndex, 2, R.layout.item_weather_details, address, timestamp);
        }
        // listOfNotNull keeps the given order and drops nulls, so with no air quality and no UV
        // index the list is wind, humidity, dew point, cloud cover. The last entry uses the fully
        // qualified app.ui.weather.HumidityItem, a different class from the nested HumidityItem,
        // and is fed cloudCover.
        List items = CollectionsKt.listOfNotNull(new SpanItem[]{
            windItem,
            airQualityItem,
            humidityItem,
            dewPointItem,
            uvItem,
            new app.ui.weather.HumidityItem(weather.cloudCover, 0, 0, 6)
        });

        var group = new ExpandableGroup(new Section(EmptyList.INSTANCE));
        group.setItems(items);
        super.update(Collections.singletonList(group));
        // With no stored value the section starts expanded. The header below is given the same
        // key, so both use one flag.
        var expanded = sharedPrefs.getBoolean("WEATHER_DETAILS_EXPANDED_COLLAPSED", true);
        group.setExpanded(expanded);
        var header = new PreferenceToggleItem(
                R.string.weather_details, sharedPrefs, "WEATHER_DETAILS_EXPANDED_COLLAPSED",
                new ExpandedStateListener(group));
        super.setHeader(header);
    }
}
