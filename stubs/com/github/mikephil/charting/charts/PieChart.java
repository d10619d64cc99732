// Stand-in: MPAndroidChart's PieChart (com.github.mikephil.charting.charts), which Maven does not serve here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/** Draws the entries of its PieData as slices of a circle, with a legend of their labels. */
public class PieChart extends Chart<PieData> {
    private boolean drawHole = true;
    private boolean drawEntryLabels = true;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry entry : set.getValues()) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }

    private float legendHeight(PieDataSet set) {
        Legend legend = getLegend();
        return legend.isEnabled() ? set.getEntryCount() * (dp(legend.getTextSize()) + dp(4)) : 0f;
    }

    private void layoutCircle(PieDataSet set) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - legendHeight(set);
        float size = Math.max(0f, Math.min(width, height) - dp(8));
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + dp(4) + size / 2f;
        circle.set(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
    }

    /**
     * Unlike MPAndroidChart, the selected slice is drawn like the others rather than pushed
     * outward. Neither center text nor the translucent ring around the hole is drawn.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return;
        }
        layoutCircle(set);
        float sum = total(set);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = sum == 0f ? 0f : Math.abs(entry.getValue()) / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, slicePaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float radius = circle.width() / 2f * (drawHole ? 0.75f : 0.6f);
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (set.isDrawValuesEnabled()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(set.getValueFormatter().getPieLabel(entry.getValue(), entry),
                        circle.centerX() + (float) Math.cos(middle) * radius,
                        circle.centerY() + (float) Math.sin(middle) * radius, textPaint);
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                textPaint.setColor(0xFFFFFFFF);
                textPaint.setTextSize(dp(10));
                canvas.drawText(entry.getLabel(),
                        circle.centerX() + (float) Math.cos(middle) * radius,
                        circle.centerY() + (float) Math.sin(middle) * radius + dp(12), textPaint);
            }
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(0xFFFFFFFF);
            canvas.drawCircle(circle.centerX(), circle.centerY(), circle.width() / 4f, slicePaint);
        }
        Legend legend = getLegend();
        if (legend.isEnabled()) {
            float lineHeight = dp(legend.getTextSize()) + dp(4);
            float top = circle.bottom + dp(4);
            textPaint.setTextSize(dp(legend.getTextSize()));
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(legend.getTextColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                PieEntry entry = set.getEntryForIndex(i);
                String label = entry.getLabel() == null ? "" : entry.getLabel();
                float textWidth = textPaint.measureText(label) + lineHeight;
                float left;
                if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
                    left = (getWidth() - textWidth) / 2f;
                } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                    left = getWidth() - getPaddingRight() - textWidth;
                } else {
                    left = getPaddingLeft();
                }
                float y = top + i * lineHeight;
                slicePaint.setColor(set.getColor(i));
                canvas.drawRect(left, y, left + lineHeight - dp(4), y + lineHeight - dp(4), slicePaint);
                canvas.drawText(label, left + lineHeight, y + lineHeight - dp(5), textPaint);
            }
        }
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        PieDataSet set = data == null ? null : data.getDataSetByIndex(highlight.getDataSetIndex());
        int index = (int) highlight.getX();
        return set != null && index >= 0 && index < set.getEntryCount() ? set.getEntryForIndex(index) : null;
    }

    @Override
    protected Highlight highlightAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        if (set == null) {
            return null;
        }
        layoutCircle(set);
        float dx = x - circle.centerX();
        float dy = y - circle.centerY();
        if (Math.hypot(dx, dy) > circle.width() / 2f) {
            return null;
        }
        // Angles are measured from the top with no rotation, because this stub cannot turn the pie
        // by dragging as MPAndroidChart does.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90f;
        if (angle < 0f) {
            angle += 360f;
        }
        float sum = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return new Highlight(i, set.getEntryForIndex(i).getValue(), 0);
            }
            start += sweep;
        }
        return null;
    }
}
