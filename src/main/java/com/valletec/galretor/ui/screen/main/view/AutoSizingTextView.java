/*
 * Text view that reads its auto-size limits once at construction. On every new text it resets to
 * the largest size, then re-applies uniform auto-sizing in pixels after the next layout change.
 * Turning auto-size off and setting the maximum size before the text lands gives each re-fit the
 * same starting point.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.emoji2.text.k_2;

import logging.Logger2;

public final class AutoSizingTextView extends AppCompatTextView {
    public final int minTextSize, maxTextSize;
    public final int stepGranularity;

    public AutoSizingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        minTextSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? getAutoSizeMinTextSize() : getAutoSizeMinTextSize();
        maxTextSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? getAutoSizeMaxTextSize() : getAutoSizeMaxTextSize();
        int stepGranularityValue = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 ? getAutoSizeStepGranularity() : getAutoSizeStepGranularity();
        // Clamped to at least 1 pixel, since the uniform configuration rejects a granularity below
        // 1.
        stepGranularity = Math.max(stepGranularityValue, 1);
    }

    public final void applyAutoSizeText() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX);
            } else {
                setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, stepGranularity, TypedValue.COMPLEX_UNIT_PX);
            }

        } catch (IllegalArgumentException e) {
            // Invalid limits, such as a minimum above the maximum, throw IllegalArgumentException
            // here; the error is logged and the view keeps its current sizing.
            Logger2.printer.error(e);
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // Auto-size must be off first, because while it is enabled a plain setTextSize call
            // has no effect.
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        } else {
            setAutoSizeTextTypeWithDefaults(AUTO_SIZE_TEXT_TYPE_NONE);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);

        super.setText(text, type);

        post(new k_2(this));

        // Each setText adds a listener that removes itself on its first layout change and then
        // re-applies auto-sizing, so it fires once per text change.
        addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final View.OnLayoutChangeListener listener = this;
                view.removeOnLayoutChangeListener(listener);
                applyAutoSizeText();
            }
        });
    }
}
