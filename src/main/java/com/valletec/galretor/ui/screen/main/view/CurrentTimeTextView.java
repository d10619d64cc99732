/*
 * Time text view that passes the current epoch seconds to its FormattedTimeTextView base when its
 * lifecycle starts, and again on each time-tick broadcast while started. It reads its attributes,
 * then subscribes itself to a found lifecycle at once or on its first window attach via
 * TimeLifecycleAttachListener. The tick receiver is registered only for activity contexts and
 * unregistered on stop.
 */
package com.valletec.galretor.ui.screen.main.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import i0.w_2;

import java.util.Objects;

import logging.Logger2;

import app.ui.ViewUtilsKt;

public final class CurrentTimeTextView extends FormattedTimeTextView {
    public BroadcastReceiver timeTickReceiver;

    public CurrentTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        if (w_2.g_2.b(this)) {
            Lifecycle lifecycle = ViewUtilsKt.findLifecycle((View) this);
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } else {
            addOnAttachStateChangeListener(new TimeLifecycleAttachListener(this, this));
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // The base start handling runs before the first time value is set.
        super.onStart(owner);

        // Set right away, because the next time-tick broadcast only comes at the following minute
        // boundary.
        setEpochSeconds(System.currentTimeMillis() / 1000L);
        if (getContext() instanceof Activity) {
            Logger2.printer.info("Registering broadcast receiver!");
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null) return;
                    String main1 = intent.getAction();
                    String main2 = Intent.ACTION_TIME_TICK;
                    if (Objects.equals(main1, main2))
                        setEpochSeconds(System.currentTimeMillis() / 1000L);
                }
            };
            getContext().registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (getContext() instanceof Activity) {
            if (timeTickReceiver != null) {
                Logger2.printer.info("Unregistering broadcast receiver!");
                try {
                    // Failures such as an unregistered receiver are logged so that stopping
                    // carries on.
                    getContext().unregisterReceiver(timeTickReceiver);
                } catch (Exception e) {
                    Logger2.printer.error(e);
                }
            }
        }
    }
}
