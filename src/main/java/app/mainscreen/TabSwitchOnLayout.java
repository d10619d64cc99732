/*
 * Holds an activity and a page position, and on the first layout change of the view it is attached
 * to, moves the activity's view pager to that position.
 */
package app.mainscreen;

import android.view.View;

import com.valletec.galretor.ui.screen.main.MainActivity;

import ads.internal.q7_2;

// Selects the given tab once the view has been laid out, then stops listening.
public final class TabSwitchOnLayout implements View.OnLayoutChangeListener
{
    public final MainActivity activity;
    public final int position;

    public TabSwitchOnLayout(MainActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7)
    {
        q7_2.h(view, "view");
        // The listener is removed before the page changes, so any layout that setCurrentItem
        // causes does not run this callback again.
        view.removeOnLayoutChangeListener(this);
        activity.getBinding().viewPager.setCurrentItem(position);
    }
}
