/*
 * Text view that shows today's date as full weekday, abbreviated month and day in the context's
 * locale, and keeps it current while its lifecycle is started. It subscribes itself to a found
 * lifecycle either at once or, through DateLifecycleAttachListener, on its first window attach. On
 * start it refreshes the text and, when hosted by an activity, registers a receiver for the
 * date-changed broadcast; on stop it unregisters that receiver. Setting a time zone re-formats the
 * date in that zone.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;

import app.ext.ContextExtKt;

import i0.w_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import logging.Logger2;

import app.ui.ViewUtilsKt;

public final class CurrentDateTextView extends AppCompatTextView implements DefaultLifecycleObserver {
    public final SimpleDateFormat dateFormat;
    public TimeZone timeZone;
    public BroadcastReceiver dateChangeReceiver;

    public CurrentDateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dateFormat = new SimpleDateFormat("EEEE, MMM d", ContextExtKt.getLocale(context));
        // When this check fails, the lifecycle lookup is deferred to the first window attach,
        // through the listener below.
        if (w_2.g_2.b(this)) {
            Lifecycle lifecycle = ViewUtilsKt.findLifecycle(this);
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } else {
            addOnAttachStateChangeListener(new DateLifecycleAttachListener(this, this));
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        updateDate();
        // onStop applies the same activity test, so registration and unregistration stay paired.
        if (getContext() instanceof Activity) {
            Logger2.printer.info("Registering broadcast receiver!");
            dateChangeReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) return;
                    String main1 = intent.getAction();
                    String main2 = Intent.ACTION_DATE_CHANGED;
                    // Other actions are ignored, and a date change re-reads the clock instead of
                    // trusting any intent data.
                    if (Objects.equals(main1, main2))
                        updateDate();
                }
            };
            // Each start builds a new receiver, and the field holds the latest one so that onStop
            // can unregister it.
            getContext().registerReceiver(dateChangeReceiver, new IntentFilter(Intent.ACTION_DATE_CHANGED));
        }
    }

    public final void updateDate() {
        // Whole seconds since the epoch go to u_2.c, and its Date result is what gets formatted.
        Date now = u_2.c(System.currentTimeMillis() / 1000L);
        String dateString = dateFormat.format(now);
        setText(dateString);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (getContext() instanceof Activity) {
            if (dateChangeReceiver != null) {
                Logger2.printer.info("Unregistering broadcast receiver!");
                try {
                    // Unregistering a receiver that isn't registered throws
                    // IllegalArgumentException; any exception here is logged so stopping carries
                    // on.
                    getContext().unregisterReceiver(dateChangeReceiver);
                } catch (Exception e) {
                    Logger2.printer.error(e);
                }
            }
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    public final TimeZone getTimeZone() {
        return this.timeZone;
    }

    /**
     * A null zone leaves the formatter's zone unchanged but still refreshes the text.
     */
    public final void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        updateDate();
    }
}
