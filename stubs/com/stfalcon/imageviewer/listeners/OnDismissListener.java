// Stand-in: StfalconImageViewer's OnDismissListener (com.stfalcon.imageviewer.listeners), which Maven does not serve here.
package com.stfalcon.imageviewer.listeners;

/** Told when the viewer closes. */
public interface OnDismissListener {
    void onDismiss();
}
