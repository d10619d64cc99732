/*
 * Builds the collapsible daily forecast block: one FlowItem row per visible day inside an
 * ExpandableGroup, a PreferenceToggleItem header whose stored boolean decides expansion, and an
 * optional footer button that opens the full forecast. The header's ExpansionToggleCallback keeps
 * the group's expansion and the footer in step when the preference changes. Every row shares one
 * date format and one list of epoch seconds covering all days.
 */
package app.pokemon.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.xwray.groupie.ExpandableGroup;
import com.xwray.groupie.Section;

import app.ext.ContextExtKt;
import app.forecast.DailyWeatherClickListener;
import address.Address2;
import app.model.weather.DailyWeather;
import app.ui.binding.DailyWeatherBinding;
import app.ui.binding.HeaderRowBinding;
import app.ui.items.BindingItem;
import app.util.DateUtilsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import model.units.WeatherSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class DailyWeatherSection extends Section {
  public DailyWeatherSection(List<DailyWeather> visibleDailyWeatherList, List<DailyWeather> allDailyWeatherList,
      TimeZone timeZone, Context context, Address2 address, SharedPreferences prefs) {
    super();
    // One formatter, set to the forecast's time zone, is shared by all rows; in an English locale
    // "E, MMMM d" renders e.g. "Mon, March 4".
    SimpleDateFormat sdf = new SimpleDateFormat("E, MMMM d", ContextExtKt.getLocale(context));
    sdf.setTimeZone(timeZone);
    RequestManager glide = Glide.with(context);
    // Timestamps of every day, not only the visible ones; this same list instance goes to each
    // FlowItem and to the footer action.
    ArrayList<Long> allTimestamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allDailyWeatherList, 10));
    Iterator<DailyWeather> iterator = allDailyWeatherList.iterator();
    while (iterator.hasNext()) {
      allTimestamps.add(Long.valueOf(iterator.next().epochSeconds));
    }
    ArrayList<FlowItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleDailyWeatherList, 10));
    for (DailyWeather dailyWeather : visibleDailyWeatherList) {
      items.add(new FlowItem(dailyWeather, sdf, glide, address, allTimestamps));
    }
    // The group's parent is an empty Section, so it adds no row of its own. The toggle sits in
    // the section header instead.
    ExpandableGroup group = new ExpandableGroup(new Section(EmptyList.INSTANCE));
    group.addAll(items);
    add(group);
    // A missing key counts as expanded, the same default PreferenceToggleItem uses when it reads
    // the key.
    boolean expanded = prefs.getBoolean("DAILY_WEATHER_LIST_EXPANDED_COLLAPSED", true);
    group.setExpanded(expanded);
    // Position just after the last visible day in the full list: with five days and three visible,
    // the third day is at index 2, so startIndex is 3 and the button opens at the fourth day. If
    // that day is not found, indexOf gives -1 and startIndex becomes 0. last throws
    // NoSuchElementException when visibleDailyWeatherList is empty.
    int startIndex = allTimestamps.indexOf(CollectionsKt.last(visibleDailyWeatherList).epochSeconds) + 1;
    FullForecastButtonItem currentButton;
    if (startIndex != -1) {
      // the full forecast button is only offered when every day comes from AccuWeather
      boolean allAccuWeather = true;
      for (DailyWeather dailyWeather : allDailyWeatherList) {
        if (dailyWeather.source != WeatherSource.ACCU_WEATHER) {
          allAccuWeather = false;
          break;
        }
      }
      if (allAccuWeather) {
        currentButton = new FullForecastButtonItem(new OpenFullForecastAction(context, address, allTimestamps, startIndex));
      } else {
        currentButton = null;
      }
    } else {
      currentButton = null;
    }
    // The footer is attached here only while expanded; otherwise ExpansionToggleCallback adds it
    // when the header expands.
    if (expanded && currentButton != null) {
      setFooter(currentButton);
    }
    // The header gets the group, the button (possibly null) and this section, so toggling the
    // preference can expand or collapse the rows and show or hide the footer.
    setHeader(new PreferenceToggleItem(2131951727, prefs, "DAILY_WEATHER_LIST_EXPANDED_COLLAPSED",
        new ExpansionToggleCallback(group, currentButton, this)));
  }

  /**
   * One day's row: date, description, icon, and max and min temperatures; clicks go to
   * DailyWeatherClickListener with this item.
   */
  public static final class FlowItem extends BindingItem<DailyWeatherBinding> {
    public final DailyWeather dailyWeather;
    public final SimpleDateFormat format;
    public final RequestManager glide;
    public final Address2 address;
    /**
     * Shared list of every day's epoch seconds, not only the visible days.
     */
    public final List<Long> epochSecondsList;

    @Override
    public void bind(DailyWeatherBinding viewBinding, int position) {
      Context context = viewBinding.root.getContext();
      Date date = DateUtilsKt.toDate(dailyWeather.epochSeconds);
      viewBinding.dateText.setText(format.format(date));
      viewBinding.descriptionText.setText(dailyWeather.description);
      viewBinding.iconImage.setContentDescription(dailyWeather.description);
      String iconUrl = dailyWeather.iconUrl;
      glide.load(iconUrl).into(viewBinding.iconImage);
      viewBinding.maxTemperatureText.setValue(dailyWeather.max);
      viewBinding.minTemperatureText.setValue(dailyWeather.min);
      viewBinding.root.setOnClickListener(new DailyWeatherClickListener(this, context, viewBinding));
    }

    @Override
    public DailyWeatherBinding initializeViewBinding(View view) {
      return DailyWeatherBinding.bind(view);
    }

    public FlowItem(DailyWeather dailyWeather, SimpleDateFormat format, RequestManager glide, Address2 address,
        List<Long> epochSecondsList) {
      super();
      this.dailyWeather = dailyWeather;
      this.format = format;
      this.glide = glide;
      this.address = address;
      this.epochSecondsList = epochSecondsList;
    }

    @Override
    public int getLayout() {
      return 2131558491;
    }
  }

  /**
   * Footer row; a tap on its label reaches ActionClickListener's actionId 0 branch, which calls
   * onShowAll.
   */
  public static final class FullForecastButtonItem extends BindingItem<HeaderRowBinding> {
    public final Function0<Unit> onShowAll;

    @Override
    public void bind(HeaderRowBinding viewBinding, int position) {
      viewBinding.labelText.setOnClickListener(new ActionClickListener(this));
    }

    @Override
    public HeaderRowBinding initializeViewBinding(View view) {
      return HeaderRowBinding.bind(view);
    }

    public FullForecastButtonItem(Function0<Unit> onShowAll) {
      this.onShowAll = onShowAll;
    }

    @Override
    public int getLayout() {
      return 2131558492;
    }
  }
}
