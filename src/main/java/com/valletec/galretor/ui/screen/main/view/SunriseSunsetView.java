/*
 * Draws a 135° arc from 202.5° to 337.5°, the upper part of a circle, above a horizontal baseline.
 * It fills the arc up to the current progress and places a sun or moon icon on the arc at that
 * point. onMeasure sizes the view from the available width and sets arcBounds. setProgressRange
 * turns min, max and progress into elapsed and daylightLength and positions the icon from
 * arcBounds, and onDraw reads those fields. Because the icon position depends on the bounds,
 * onMeasure runs setProgressRange again with the stored values.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.q0_2;

import com.valletec.galretor.R;

import androidx.core.view.ViewPropertyAnimatorCompat;
import i0.w_2;

import java.util.Calendar;
import java.util.WeakHashMap;

import androidx.core.content.ContextCompat;

public final class SunriseSunsetView extends View {
    public final float progressStrokeWidth;
    public final float outlineStrokeWidth;
    public final int iconSize;
    public final Paint paint;
    public final RectF arcBounds;
    public final Xfermode maskMode;
    public final Drawable nightIcon;
    public final Drawable dayIcon;
    public final float padding;
    /**
     * Holds the top-left corner of the icon as [x, y]; only setProgressRange writes it.
     */
    public float[] iconPosition;
    public float iconRotation;
    /**
     * Progress counted from the start of the range and clamped to 0..daylightLength.
     */
    public float elapsed;
    /**
     * Holds max − min and stays 0 until setProgressRange runs; onMeasure uses this to tell whether
     * a range has been set.
     */
    public float daylightLength;
    public final int progressColor;
    public final int arcBackgroundColor;
    public final int completeColor;

    public SunriseSunsetView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The stroke widths, padding and icon size all come from q0_2.c applied to these literal
        // values.
        progressStrokeWidth = q0_2.c(2.5f, context);
        outlineStrokeWidth = q0_2.c(1.0f, context);
        padding = q0_2.c(20.0f, context);
        iconSize = (int) q0_2.c(32.0f, context);

        paint = new Paint();
        arcBounds = new RectF();
        maskMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        arcBackgroundColor = ContextCompat.getColor(context, R.color.colorArc);
        completeColor = ContextCompat.getColor(context, R.color.colorNight);
        int colorNight = ContextCompat.getColor(context, R.color.colorNight);
        nightIcon = ContextCompat.getDrawable(context, R.drawable.ic_moon_selector_light);
        progressColor = ContextCompat.getColor(context, R.color.colorDay);
        int colorDayIcon = ContextCompat.getColor(context, R.color.colorDayIcon);
        dayIcon = ContextCompat.getDrawable(context, R.drawable.ic_sun_light);
        iconPosition = new float[2];
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        // The icons are tinted and given square bounds at the origin; onDraw translates the canvas
        // to iconPosition so that these bounds land on the arc.
        if (dayIcon != null) {
            dayIcon.setColorFilter(new PorterDuffColorFilter(colorDayIcon, PorterDuff.Mode.SRC_IN));
        }
        if (dayIcon != null) {
            dayIcon.setBounds(0, 0, iconSize, iconSize);
        }
        if (nightIcon != null) {
            nightIcon.setColorFilter(new PorterDuffColorFilter(colorNight, PorterDuff.Mode.SRC_IN));
        }
        if (nightIcon != null) {
            nightIcon.setBounds(0, 0, iconSize, iconSize);
        }
    }

    /**
     * For example, 14:05 gives 14·60+5 = 845.
     */
    public static final float minutesOfDay(Calendar calendar) {
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    /**
     * Sets the range of the progress arc and the current position on it.
     *
     * @param min      Start of the range
     * @param max      End of the range
     * @param progress Current position, clamped to the range
     */
    public final void setProgressRange(float min, float max, float progress) {
        // For example, min 360, max 1080 and progress 720 give a length of 720, elapsed 360,
        // fraction 0.5 and angle 270, the top of the arc. Progress below min clamps to angle
        // 202.5, and progress above max clamps to 337.5.
        daylightLength = max - min;
        elapsed = Math.min(Math.max(progress - min, 0.0f), daylightLength);
        float angle = 135.0f * (elapsed / daylightLength) + 202.5f;
        // Minus 180 gives 22.5 to 157.5 degrees, so the magnitudes are offsets from centre;
        // fraction 0 gives r·0.924 left and r·0.383 up. Uses arcBounds from the last onMeasure,
        // which recomputes the position once the bounds are set.
        float abs = (float) Math.abs(Math.cos(Math.toRadians((double) (angle - 180f))) * (arcBounds.width() / 2.0f));
        float abs2 = (float) Math.abs(Math.sin(Math.toRadians((double) (angle - 180f))) * (arcBounds.width() / 2.0f));
        // Angles below 270 lie left of centre, so the offset is subtracted there. Subtracting half
        // the icon size on both axes turns the point on the arc into the drawable's top-left
        // corner.
        if (angle < 270.0f) {
            iconPosition[0] = (arcBounds.centerX() - abs) - ((float) iconSize / 2.0f);
        } else {
            iconPosition[0] = (arcBounds.centerX() + abs) - ((float) iconSize / 2.0f);
        }
        iconPosition[1] = (arcBounds.centerY() - abs2) - ((float) iconSize / 2.0f);
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = w_2.a;
        w_2.d_2.k(this);
    }

    public final void setIconRotation(float value) {
        iconRotation = value;
        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = w_2.a;
        w_2.d_2.k(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float angle = 135.0f * (elapsed / daylightLength) + 202.5f;

        // The layer covers only the upper half of arcBounds, which holds the whole arc, and it
        // confines the SRC_IN mask to the arc backdrop.
        int saveLayer = canvas.saveLayer(arcBounds.left, arcBounds.top, arcBounds.right, arcBounds.top + (arcBounds.height() / 2), null);
        paint.setColor(arcBackgroundColor);
        paint.setAlpha(100);
        paint.setStyle(Paint.Style.FILL);
        // With FILL and no centre, drawArc fills the segment between the arc and its chord; it is
        // drawn translucent as the backdrop.
        canvas.drawArc(arcBounds, 202.5f, 135.0f, false, paint);
        paint.setColor(progressColor);
        // SRC_IN keeps the progress colour only where the backdrop was drawn, which clips the
        // rectangle to the segment.
        paint.setXfermode(maskMode);
        double centerX = arcBounds.centerX();
        double width = ((double) arcBounds.width()) / 2.0d;
        // cos(360 - angle) equals cos(angle), so the rect starts at the left edge and runs to the
        // icon's x.
        double radians = (360.0f - angle) * Math.PI / 180;
        canvas.drawRect(arcBounds.left, arcBounds.top, (float) (centerX + (Math.cos(radians) * width)), arcBounds.top + (arcBounds.height() / 2), paint);
        // Clearing the transfer mode before the restore lets the later strokes paint normally.
        paint.setXfermode(null);
        canvas.restoreToCount(saveLayer);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outlineStrokeWidth);
        canvas.drawArc(arcBounds, 202.5f, 135.0f, false, paint);
        canvas.drawLine(padding, ((float) getMeasuredHeight()) - padding, ((float) getMeasuredWidth()) - padding, ((float) getMeasuredHeight()) - padding, paint);
        // This is an exact comparison, so only progress clamped to the full range switches the
        // stroke to completeColor.
        paint.setColor((elapsed / daylightLength == 1.0f) ? completeColor : progressColor);
        paint.setStrokeWidth(progressStrokeWidth);
        paint.setPathEffect(null);
        // The sweep scales from 0 to 135 with the fraction, so the stroke ends under the icon.
        canvas.drawArc(arcBounds, 202.5f, 135.0f * (elapsed / daylightLength), false, paint);
        int save = canvas.save();
        canvas.translate(iconPosition[0], iconPosition[1]);
        canvas.rotate(iconRotation, ((float) iconSize) / 2.0f, ((float) iconSize) / 2.0f);
        // The moon is drawn at exactly 0 or at full progress, and the sun everywhere in between.
        Drawable drawable = (elapsed / daylightLength == 0.0f) || (elapsed / daylightLength == 1.0f) ? nightIcon : dayIcon;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The chord length is the width minus padding on both sides; for example, a width of 400
        // with padding 20 gives 360.
        int size = (int) (((float) MeasureSpec.getSize(widthMeasureSpec)) - (padding * 2));
        // The radius puts the 22.5° arc ends at the chord ends: 180 / cos 22.5° ≈ 194.
        int cos = (int) (((double) (size / 2)) / Math.cos(Math.toRadians(22.5d)));
        // This is the arc height from the chord to the top of the arc: 194 − 180·tan 22.5° ≈ 119,
        // which makes the view 159 tall.
        int tan = (int) (((double) cos) - (Math.tan(Math.toRadians(22.5d)) * ((double) (size / 2))));
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) ((padding * 2) + ((float) size)), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) ((padding * 2) + ((float) tan)), MeasureSpec.EXACTLY));
        // Together with the next line, this centres the square bounds horizontally and puts the
        // top of the circle at padding; the bounds reach below the view, but only the upper arc is
        // drawn.
        int measuredWidth = (getMeasuredWidth() / 2) - cos;
        int i = (int) (padding + ((float) cos));
        arcBounds.set(measuredWidth, i - cos, measuredWidth + (cos * 2), i + cos);
        // Passing 0 and the stored length keeps elapsed unchanged while recomputing the icon
        // position from the new bounds.
        if (daylightLength != 0.0f) {
            setProgressRange(0.0f, daylightLength, elapsed);
        }
    }
}
