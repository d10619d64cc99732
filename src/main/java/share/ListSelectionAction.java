/*
 * Adapts a two-argument selection callback to a one-argument callback by binding a fixed list of
 * hourly forecast groups to it.
 */
package share;

import app.forecast.HourlyForecastGroupItem;

import functions.Callback;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.util2.LambdaBase;

import kotlin.Unit;

public final class ListSelectionAction extends LambdaBase implements Callback {

    public final Function2<Integer, List<HourlyForecastGroupItem>, Unit> onSelected;

    public final List<HourlyForecastGroupItem> items;

    /**
     * Unboxes the incoming Number to an index and passes it to onSelected along with the stored
     * list; for example, 3 becomes onSelected(3, items).
     */
    @Override
    public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    private final void invoke(int i) {
        this.onSelected.invoke(i, this.items);
    }

    public ListSelectionAction(Function2<? super Integer, ? super List<HourlyForecastGroupItem>, Unit> function2, List<HourlyForecastGroupItem> list) {
        // Arity 1 matches the single index argument this lambda accepts.
        super(1);
        this.onSelected = (Function2<Integer, List<HourlyForecastGroupItem>, Unit>) (Function2) function2;
        this.items = list;
    }
}
