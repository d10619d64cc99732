/*
 * Makes web addresses in an AlertDialog's message clickable once the dialog is shown. It linkifies
 * the message TextView, applies LinkifyTransformation, and installs a movement method that routes
 * taps to the links.
 */
package app.ui3;

import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textview.MaterialTextView;

import ads.internal.q7_2;

import linkify.LinkifyTransformation;

public final class LinkifyOnShowListener implements DialogInterface.OnShowListener {
    public LinkifyOnShowListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface di) {
        // The message view exists only after the dialog has been shown, which is why this work
        // happens in onShow. If the view is missing, nothing is changed.
        AlertDialog dialog = this.dialog;
        q7_2.h(dialog, "$dialog");
        TextView view = (MaterialTextView) dialog.findViewById(android.R.id.message);
        if (view != null) {
            // Mask 1 is Linkify.WEB_URLS, so only web addresses become links, not phone numbers or
            // emails.
            Linkify.addLinks(view, 1);
            view.setTransformationMethod(LinkifyTransformation.INSTANCE);
            view.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public final AlertDialog dialog;

}
