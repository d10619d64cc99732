/*
 * Serves as the base grid item that stores an icon and label resource. It spans 2 columns unless a
 * subclass overrides getSpanSize.
 */
package app.ui.weather;

import app.ui.items.BindingItem;
import app.adapter.BindingViewHolder;

public abstract class SpanItem<T extends BindingViewHolder> extends BindingItem<T> {

    public final int iconRes, labelRes;

    public SpanItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return 2;
    }

}
