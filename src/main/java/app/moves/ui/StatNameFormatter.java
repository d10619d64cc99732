package app.moves.ui;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import app.model.Pokemon;

/**
 * Prints the names of the available stats
 * for Pokemon.
 */
public final class StatNameFormatter extends ValueFormatter {
  /**
   * Formats the value for axis labels.
   *
   * @param value The numeric value.
   * @param axis  The axis.
   * @return The text representation.
   */
  @Override
  public String getAxisLabel(float value, AxisBase axis) {
    // The float x position is truncated to an index into statLabels, for example 2.0 becomes 2.
    // Bars sit at 0 to 5, so the label order must match the bar order.
    return Pokemon.statLabels.get((int) value);
  }
}
