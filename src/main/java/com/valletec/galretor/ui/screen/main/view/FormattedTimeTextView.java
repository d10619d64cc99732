/*
 * Shows a stored epoch-seconds value as text through a SimpleDateFormat obtained from
 * ContextExtKt.dateTimeFormatter, optionally wrapped in a string resource, and observes the
 * lifecycle found by ViewUtilsKt.findLifecycle. The constructor builds the formatter, reads the
 * styleable attribute, then registers as an observer either at once or through AttachListener when
 * the view is attached. setTimeZone and setEpochSeconds both end in updateText, which records the
 * device's 24-hour setting. onResume compares that record with the current setting and, on a
 * change, rebuilds the formatter and reapplies any stored zone. Observation ends in onDestroy.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.lifecycle.u_2;

import com.valletec.galretor.R;

import app.ext.ContextExtKt;

import androidx.core.view.ViewPropertyAnimatorCompat;
import i0.w_2;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.WeakHashMap;

import app.ui.ViewUtilsKt;

public class FormattedTimeTextView extends AppCompatTextView implements DefaultLifecycleObserver {

    /**
     * Replaced in readAttributes and onResume, so a zone set earlier has to be applied again after
     * each rebuild.
     */
    public SimpleDateFormat dateFormat;
    /**
     * String resource whose format argument receives the formatted time; 0 shows the formatted
     * text alone.
     */
    public int formatResId;
    public long epochSeconds;
    /**
     * Null leaves the formatter's current zone untouched.
     */
    public TimeZone timeZone;
    /**
     * Holds the setting as of the last updateText; it stays false until the first update.
     */
    public boolean is24Hour;
    public boolean relativeFormat;

    public FormattedTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // relativeFormat is still false here because readAttributes runs next, and that method
        // rebuilds the formatter only if the attribute turns the flag on.
        dateFormat = ContextExtKt.dateTimeFormatter(context, relativeFormat, true);
        readAttributes(attrs);

        WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = w_2.a;
        // When this check fails, AttachListener waits for the attach callback, removes itself, and
        // performs the same lookup. A null lifecycle leaves the view unobserved on either path.
        if (w_2.g_2.b(this)) {
            final Lifecycle lifecycle = ViewUtilsKt.findLifecycle(this);
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } else {
            addOnAttachStateChangeListener(new AttachListener(this, this));
        }
    }

    @Override
    public void onDestroy(final LifecycleOwner owner) {
        // stops observing once the owner is destroyed
        final LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        // The cast requires the owner's lifecycle to be a LifecycleRegistry; any other
        // implementation throws ClassCastException here.
        registry.removeObserver(this);
    }

    @Override
    public void onResume(final LifecycleOwner owner) {
        // applying time format changes
        if (this.is24Hour != DateFormat.is24HourFormat(getContext())) {
            // Because is24Hour is only refreshed by updateText, a device set to 24-hour triggers a
            // rebuild on the first resume if no update has run yet.
            Context context = getContext();
            dateFormat = ContextExtKt.dateTimeFormatter(context, relativeFormat, true);
            // keep the zone set through setTimeZone
            if (timeZone != null) {
                dateFormat.setTimeZone(timeZone);
            }
            // updateText records the new setting, so later resumes skip the rebuild until the
            // setting changes again.
            updateText();
        }
    }

    @Override
    public void onStart(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onPause(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    public final TimeZone getTimeZone() {
        return timeZone;
    }

    public final void readAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.FormattedTimeTextView
        );
        // Reads index 0 of the obtained array and falls back to false when the attribute is
        // absent.
        relativeFormat = typedArray.getBoolean(0, false);

        typedArray.recycle();

        /* rebuild the formatter with the attribute applied */
        if (relativeFormat) {
            Context context = getContext();
            dateFormat = ContextExtKt.dateTimeFormatter(context, relativeFormat, true);
        }
    }

    public final void updateText() {
        this.is24Hour = DateFormat.is24HourFormat(getContext());

        String formatted = dateFormat.format(u_2.c(epochSeconds));
        // For example, with a resource "Updated %1$s" and formatted text "10:30", the view shows
        // "Updated 10:30".
        if (formatResId != 0) {
            formatted = getContext().getString(formatResId, formatted);
        }
        setText(formatted);
    }

    @Override
    public void onStop(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onCreate(final LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    public final void setEpochSeconds(final long epochSeconds) {
        this.epochSeconds = epochSeconds;
        updateText();
    }

    public final void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;

        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        // Re-sets the unchanged value only so that updateText redraws the text in the new zone.
        setEpochSeconds(epochSeconds);
    }
}
