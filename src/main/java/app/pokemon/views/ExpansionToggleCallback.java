/*
 * Applies a new expanded value from the section header to DailyWeatherSection: it flips the group
 * only when its state differs and, when a full-forecast button exists, sets it as footer or
 * removes the footer.
 */
package app.pokemon.views;

import com.xwray.groupie.ExpandableGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ExpansionToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final ExpandableGroup group;
  public final DailyWeatherSection.FullForecastButtonItem currentButton;
  public final DailyWeatherSection section;

  @Override
  public Unit invoke(Boolean value) {
    boolean isExpanded = value;
    // onToggleExpanded flips the state, so it is guarded; calling it when the value already
    // matches would invert the group.
    if (group.isExpanded() != isExpanded) {
      group.onToggleExpanded();
    }
    if (currentButton != null) {
      if (isExpanded) {
        section.setFooter(currentButton);
      } else {
        section.removeFooter();
      }
    }
    return Unit.INSTANCE;
  }

  public ExpansionToggleCallback(ExpandableGroup group, DailyWeatherSection.FullForecastButtonItem currentButton,
      DailyWeatherSection section) {
    super(1);
    this.group = group;
    this.currentButton = currentButton;
    this.section = section;
  }
}
