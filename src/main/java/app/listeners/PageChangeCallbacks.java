/*
 * Forwards ViewPager page events to three optional callbacks. Scroll progress goes to a
 * three-argument function, while the selected page and the scroll state go to single-argument
 * callbacks. A null callback makes its event a no-op.
 */
package app.listeners;

import functions.Callback;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeCallbacks implements ViewPager.OnPageChangeListener {
    public final Callback pageSelectedCallback;
    public final Function3 scrolledCallback;
    public final Callback stateChangedCallback;

    /**
     * The scroll function comes first in the constructor, then the selected and state-changed
     * callbacks.
     */
    public PageChangeCallbacks(Function3 pageScrolledCallback, Callback pageSelectedCallback, Callback stateChangedCallback) {
        this.scrolledCallback = pageScrolledCallback;
        this.pageSelectedCallback = pageSelectedCallback;
        this.stateChangedCallback = stateChangedCallback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Function3 pageScrolledCallback = this.scrolledCallback;
        if (pageScrolledCallback != null) {
            // Primitive arguments are boxed before the call, e.g. page 2 scrolled 40% over 432 px
            // gives (2, 0.4f, 432); the Unit result is dropped.
            Unit unit = (Unit) pageScrolledCallback.invoke(Integer.valueOf(position), Float.valueOf(positionOffset), Integer.valueOf(positionOffsetPixels));
        }
    }

    @Override
    public void onPageSelected(int position) {
        Callback callback = this.pageSelectedCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(Integer.valueOf(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        Callback callback = this.stateChangedCallback;
        if (callback != null) {
            Unit unit = (Unit) callback.invoke(Integer.valueOf(state));
        }
    }
}
