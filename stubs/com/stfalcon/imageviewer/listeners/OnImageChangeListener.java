// Stand-in: StfalconImageViewer's OnImageChangeListener (com.stfalcon.imageviewer.listeners), which Maven does not serve here.
package com.stfalcon.imageviewer.listeners;

/** Told the position of the image shown after the user swipes to another one. */
public interface OnImageChangeListener {
    void onImageChange(int position);
}
