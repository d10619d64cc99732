// Part of the ads SDK stand-in (the SDK is not rebuilt): the plain labelled box that stands for an ad's content,
// and the main-thread handler the stand-in answers loads on, as the SDK does.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class AdPlaceholder {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdPlaceholder() {
    }

    public static TextView box(Context context, String label) {
        TextView box = new TextView(context);
        box.setText(label);
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(Color.LTGRAY);
        box.setMinHeight(150);
        return box;
    }
}
