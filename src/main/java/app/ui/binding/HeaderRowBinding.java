/*
 * Binds a constraint-layout header row, built directly or through bind, which looks up a guideline
 * and a label by id under the given view. bind checks both lookups before constructing, so a
 * binding never holds a null child, and the given view itself becomes the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingViewHolder;

public final class HeaderRowBinding implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public HeaderRowBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View guideline,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /** The row's root with its guideline and label, looked up by id. */
    @NonNull
    public static HeaderRowBinding bind(@NonNull View view) {
        View guideline = ViewBindings.findChildViewById(view, R.id.header_row_guideline);
        TextView labelText = ViewBindings.findChildViewById(view, R.id.header_row_label);
        if (guideline == null || labelText == null) {
            // When both are absent the guideline's id is reported, since it is tested first.
            int missing = guideline == null ? R.id.header_row_guideline : R.id.header_row_label;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // Throws ClassCastException if the given view is not a ConstraintLayout.
        return new HeaderRowBinding((ConstraintLayout) view, guideline, labelText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
