// Stand-in: MPAndroidChart's XAxis (com.github.mikephil.charting.components), which Maven does not serve here.
package com.github.mikephil.charting.components;

/** The horizontal axis; its labels are drawn above or below the plot. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }
}
