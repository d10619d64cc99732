// Stand-in: MPAndroidChart's YAxis (com.github.mikephil.charting.components), which Maven does not serve here.
package com.github.mikephil.charting.components;

/** A vertical axis (left or right of the plot). */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency position) {
        this.axisDependency = position;
    }

    public AxisDependency getAxisDependency() {
        return axisDependency;
    }
}
