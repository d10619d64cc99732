// Stand-in: MPAndroidChart's BarEntry (com.github.mikephil.charting.data), which Maven does not serve here.
package com.github.mikephil.charting.data;

/** One bar: its position x and height y. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
