/*
 * Item with no state of its own that binds a layout whose root view is itself a TextView.
 */
package app.ui.weather2;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.SingleTextBinding;
import app.ui.items.BindingItem;
import com.valletec.galretor.R;

public final class TextItem extends BindingItem<SingleTextBinding> {
    /**
     * Having no fields, the item can be shared as this one instance.
     */
    public static final TextItem instance = new TextItem();

    @Override
    public int getLayoutId() {
        return R.layout.item_location_empty;
    }

    @Override
    public androidx.viewbinding.ViewBinding createBinding(View itemView) {
        return new SingleTextBinding((TextView) itemView);
    }
}
