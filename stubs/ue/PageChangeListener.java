// Adapter: StfalconImageViewer's OnImageChangeListener (com.stfalcon.imageviewer.listeners) under the
// obfuscated name the code uses; onPageSelected = onImageChange.
package ue;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

public interface PageChangeListener extends OnImageChangeListener {
    void onPageSelected(int position);

    @Override
    default void onImageChange(int position) {
        onPageSelected(position);
    }
}
