// Stand-in: MPAndroidChart's Chart (com.github.mikephil.charting.charts), which Maven does not serve here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A view that holds chart data and draws it on its Canvas. Subclasses draw the data and find the
 * value under a tap; this class keeps the description, legend, x axis, selection and listener.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private boolean touchEnabled = true;
    private Highlight highlighted;
    private OnChartValueSelectedListener selectionListener;
    private String noDataText = "No chart data available.";
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void clear() {
        setData(null);
    }

    /** A null description draws none. */
    public void setDescription(Description description) {
        this.description = description == null ? new Description() : description;
        if (description == null) {
            this.description.setEnabled(false);
        }
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    /** Marks the value at x of the data set as selected (without telling the listener). */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, false);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (data == null || dataSetIndex < 0 || dataSetIndex >= data.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, dataSetIndex), callListener);
        }
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null ? null : entryFor(highlight);
        highlighted = entry == null ? null : highlight;
        invalidate();
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    /** The data is drawn at once; the duration is accepted for the callers' sake. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    /** The entry a highlight points at, or null. */
    protected abstract Entry entryFor(Highlight highlight);

    /** The value under the point (in view pixels), or null. */
    protected abstract Highlight highlightAt(float x, float y);

    protected abstract void drawData(Canvas canvas);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Data that is not null but has no entries also shows the no-data text here.
        // MPAndroidChart shows that text only when the data is null.
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(0xFF000000);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4), getHeight() - getPaddingBottom() - dp(4), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // A tap on the value that is already selected keeps it selected here, while a tap in
            // MPAndroidChart clears it. Only the finger lifting is handled, with no drag or fling.
            Highlight highlight = highlightAt(event.getX(), event.getY());
            highlightValue(highlight, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
