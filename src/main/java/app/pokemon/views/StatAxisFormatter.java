/*
 * Turns bar-chart x values into stat names by indexing Pokemon.statLabels.
 */
package app.pokemon.views;

import app.model.Pokemon;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

public final class StatAxisFormatter extends ValueFormatter {
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        Pokemon.Companion companion = Pokemon.Companion;
        // The float is truncated, so 2.0 and 2.7 both read index 2.
        return Pokemon.statLabels.get((int) value);
    }
}
