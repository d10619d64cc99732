package app.moves.ui;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Prints the value associated with a stat.
 */
public final class BaseStatValueFormatter extends ValueFormatter {

  @Override
  public String getBarLabel(BarEntry entry) {
    // Truncates toward zero so a bar shows "45" rather than "45.0".
    return String.valueOf((int) entry.getY());
  }
}
