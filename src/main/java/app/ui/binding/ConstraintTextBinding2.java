/*
 * Binds a constraint layout holding a single label, either from views already at hand through the
 * constructor or by lookup through bind, which fails fast when the label is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valletec.galretor.R;

import viewbinding.BindingViewHolder;

public final class ConstraintTextBinding2 implements BindingViewHolder {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView labelText;

    public ConstraintTextBinding2(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    /** The layout's root with its label, looked up by id. */
    @NonNull
    public static ConstraintTextBinding2 bind(@NonNull View view) {
        TextView labelText = ViewBindings.findChildViewById(view, R.id.section_header_label);
        // A missing label means the view does not match the expected layout; the message gives the
        // id's resource name.
        if (labelText == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.section_header_label));
        }
        // The cast throws ClassCastException if the given view is not a ConstraintLayout.
        return new ConstraintTextBinding2((ConstraintLayout) view, labelText);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
