package app.chart;

/**
 * One bar of an index chart (air quality, UV index): the axis label under it, its value and its
 * colour.
 */
public final class GraphItem {
    public final String label;
    public final int value;
    public final int color;

    public GraphItem(String label, int value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }
}
