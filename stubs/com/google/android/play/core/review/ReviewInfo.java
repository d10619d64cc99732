// Stand-in for Play Core's ReviewInfo (not served by Maven): a() = the review flow's pending intent, b() = whether
// the flow needs no dialog. The stand-in never hands one out (no Play Store), but the code reads both.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent pendingIntent;
    private final boolean noDialog;

    public ReviewInfo(PendingIntent pendingIntent, boolean noDialog) {
        this.pendingIntent = pendingIntent;
        this.noDialog = noDialog;
    }

    public PendingIntent a() {
        return pendingIntent;
    }

    public boolean b() {
        return noDialog;
    }
}
