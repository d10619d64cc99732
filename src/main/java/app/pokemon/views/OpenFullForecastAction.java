/*
 * No-argument action that opens FullDailyWeatherActivity at one day, passing the address, that
 * day's epoch seconds and the whole list of days.
 */
package app.pokemon.views;

import android.content.Context;

import com.valletec.galretor.ui.screen.fulldailyweather.FullDailyWeatherActivity;

import address.Address2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OpenFullForecastAction extends Lambda<Unit> implements Function0<Unit> {
  public final Context context;
  public final Address2 address;
  public final List<Long> epochSecondsList;
  public final int index;

  @Override
  public Unit invoke() {
    // index must be below the list size: index 3 in a list of five starts at the fourth day, while
    // index 5 makes get throw IndexOutOfBoundsException.
    FullDailyWeatherActivity.launch(context, address, epochSecondsList.get(index).longValue(), epochSecondsList);
    return Unit.INSTANCE;
  }

  public OpenFullForecastAction(Context context, Address2 address, List<Long> epochSecondsList, int index) {
    super(0);
    this.context = context;
    this.address = address;
    this.epochSecondsList = epochSecondsList;
    this.index = index;
  }
}
