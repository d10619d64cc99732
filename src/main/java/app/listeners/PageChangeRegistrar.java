/*
 * Builds a PageChangeCallbacks from the given callbacks, registers it on the ViewPager and returns
 * it.
 */
package app.listeners;

import java.util.ArrayList;

import functions.Callback;
import kotlin.jvm.functions.Function3;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeRegistrar {
    public static ViewPager.OnPageChangeListener addPageChangeListener(ViewPager pager, Function3 pageScrolledCallback, Callback pageSelectedCallback, Callback stateChangedCallback, int mask) {
        // Bits 2 and 4 of the mask drop the selected and state callbacks.
        if ((mask & 2) != 0) {
            pageSelectedCallback = null;
        }
        if ((mask & 4) != 0) {
            stateChangedCallback = null;
        }
        // The scroll function is never masked, so mask bits other than 2 and 4 have no effect;
        // e.g. mask 6 leaves only the scroll callback.
        PageChangeCallbacks callbacks = new PageChangeCallbacks(pageScrolledCallback, pageSelectedCallback, stateChangedCallback);
        pager.addOnPageChangeListener(callbacks);
        // The returned object is the exact listener registered on the pager.
        return callbacks;
    }
}
