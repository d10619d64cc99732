/*
 * List item that shows one header string taken from a resource id. createBinding treats the whole
 * inflated view as a TextView and passes it as both binding arguments, and bind sets secondText
 * from textResId.
 */
package app.chart;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.DualTextBinding;

import com.valletec.galretor.R;
import kotlin.jvm.internal.Intrinsics;

import app.ui.items.BindingItem;

public final class TextHeaderItem extends BindingItem<DualTextBinding> {
    public final int textResId;

    @Override
    public void bind(DualTextBinding viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Passes a resource id, so the text is resolved from the app's resources at bind time.
        viewBinding.secondText.setText(textResId);
    }

    @Override
    public int getLayout() {
        return R.layout.item_text_header;
    }

    @Override
    public DualTextBinding createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast throws ClassCastException if the layout's root is not a TextView.
        TextView textView = (TextView) view;
        return new DualTextBinding(textView, textView);
    }

    public TextHeaderItem(int textResId) {
        this.textResId = textResId;
    }
}
