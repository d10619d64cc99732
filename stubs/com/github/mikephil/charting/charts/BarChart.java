// Stand-in: MPAndroidChart's BarChart (com.github.mikephil.charting.charts), which Maven does not serve here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws the entries of its BarData as plain vertical bars, with x labels and value labels. */
public class BarChart extends Chart<BarData> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBorders;
    private boolean drawGridBackground;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF plot = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Neither y axis is drawn in this stub, and only a custom minimum is read from them (the left
     * one first). MPAndroidChart draws both axes with labels and grid lines by default.
     */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /**
     * The zoom settings are only stored here, because this stub has no pinch or double-tap zoom.
     * In MPAndroidChart's bar chart, both gestures zoom the chart.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    private float minX() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                min = Math.min(min, entry.getX());
            }
        }
        return min == Float.MAX_VALUE ? 0f : min;
    }

    private float maxX() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getValues()) {
                max = Math.max(max, entry.getX());
            }
        }
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    private float yBottom() {
        YAxis axis = axisLeft.isAxisMinCustom() ? axisLeft : axisRight;
        if (axis.isAxisMinCustom()) {
            return axis.getAxisMinimum();
        }
        return Math.min(0f, data.getYMin());
    }

    private float yTop() {
        float top = data.getYMax();
        float bottom = yBottom();
        return top <= bottom ? bottom + 1f : top + (top - bottom) * 0.1f;
    }

    private void layoutPlot() {
        XAxis xAxis = getXAxis();
        float labelSpace = xAxis.isEnabled() ? dp(xAxis.getTextSize()) + dp(6) : 0f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean labelsBelow = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        plot.set(getPaddingLeft() + dp(4),
                getPaddingTop() + dp(4) + (labelsOnTop ? labelSpace : 0f),
                getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - dp(4) - (labelsBelow ? labelSpace : 0f));
    }

    private float xToPixel(float x) {
        float first = minX() - 0.5f;
        float span = maxX() - minX() + 1f;
        return plot.left + (x - first) / span * plot.width();
    }

    private float yToPixel(float y) {
        float bottom = yBottom();
        float top = yTop();
        return plot.bottom - (y - bottom) / (top - bottom) * plot.height();
    }

    /**
     * No legend is drawn for bar charts in this stub, unlike MPAndroidChart.
     */
    @Override
    protected void drawData(Canvas canvas) {
        layoutPlot();
        if (drawGridBackground) {
            barPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(plot, barPaint);
        }
        float slot = plot.width() / (maxX() - minX() + 1f);
        // Here several data sets share each x slot side by side. MPAndroidChart draws them on top
        // of each other unless the bars are grouped.
        float barWidth = slot * data.getBarWidth() / Math.max(1, data.getDataSetCount());
        Highlight highlight = getHighlighted();
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = xToPixel(entry.getX()) - slot * data.getBarWidth() / 2f + barWidth * (s + 0.5f);
                float top = yToPixel(Math.max(entry.getY(), yBottom()));
                float bottom = yToPixel(yBottom());
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(center - barWidth / 2f, Math.min(top, bottom), center + barWidth / 2f, Math.max(top, bottom), barPaint);
                if (highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == entry.getX()) {
                    barPaint.setColor(0x78000000);
                    canvas.drawRect(center - barWidth / 2f, Math.min(top, bottom), center + barWidth / 2f, Math.max(top, bottom), barPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    textPaint.setColor(set.getValueTextColor());
                    textPaint.setTextSize(dp(set.getValueTextSize()));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(set.getValueFormatter().getBarLabel(entry), center, Math.min(top, bottom) - dp(2), textPaint);
                }
            }
        }
        XAxis xAxis = getXAxis();
        if (xAxis.isEnabled()) {
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            int first = (int) Math.ceil(minX());
            int last = (int) Math.floor(maxX());
            int count = last - first + 1;
            int step = Math.max(1, (int) Math.ceil(count / (double) xAxis.getLabelCount()));
            // Only TOP puts labels above the plot. BOTH_SIDED reserves space on top but draws
            // labels only below, and the INSIDE positions draw outside the plot, unlike
            // MPAndroidChart.
            float baseline = xAxis.getPosition() == XAxis.XAxisPosition.TOP
                    ? plot.top - dp(4)
                    : plot.bottom + dp(xAxis.getTextSize()) + dp(2);
            for (int x = first; x <= last; x += step) {
                canvas.drawText(xAxis.getFormattedLabel(x), xToPixel(x), baseline, textPaint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(0x33000000);
                for (int x = first; x <= last; x += step) {
                    canvas.drawLine(xToPixel(x), plot.top, xToPixel(x), plot.bottom, linePaint);
                }
            }
        }
        if (drawBorders) {
            linePaint.setColor(0xFF000000);
            linePaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(plot, linePaint);
            linePaint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        BarDataSet set = data == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        for (BarEntry entry : set.getValues()) {
            if (entry.getX() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    @Override
    protected Highlight highlightAt(float px, float py) {
        layoutPlot();
        if (!plot.contains(px, py) || data.getEntryCount() == 0) {
            return null;
        }
        float slot = plot.width() / (maxX() - minX() + 1f);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (BarEntry entry : data.getDataSetByIndex(s).getValues()) {
                if (Math.abs(xToPixel(entry.getX()) - px) <= slot / 2f) {
                    return new Highlight(entry.getX(), entry.getY(), s);
                }
            }
        }
        return null;
    }
}
