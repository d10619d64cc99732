/*
 * Wraps one inflated Beaufort scale row. bind looks up the number, description, speed-range,
 * conditions and colour views under the given root and hands them, with the root, to the
 * constructor, whose fields then give direct access. The lookups run in a fixed order and stop at
 * the first missing id, so a broken layout fails at bind time rather than when a field is first
 * used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of one Beaufort scale row (layout card_beaufort_scale): number, description,
 * wind speed range, conditions and the colour strip.
 */
public final class CardBeaufortScaleBinding implements ui.BindingViewHolder {
    public final MaterialCardView root;
    public final TextView numberText;
    public final TextView descriptionText;
    public final TextView windSpeedRangeText;
    public final TextView conditionsText;
    public final View colorView;

    public CardBeaufortScaleBinding(MaterialCardView root, TextView numberText, TextView descriptionText, TextView windSpeedRangeText, TextView conditionsText, View colorView) {
        this.root = root;
        this.numberText = numberText;
        this.descriptionText = descriptionText;
        this.windSpeedRangeText = windSpeedRangeText;
        this.conditionsText = conditionsText;
        this.colorView = colorView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Looks up the views by id; the first one missing is named in the exception. */
    public static CardBeaufortScaleBinding bind(View view) {
        // findChildViewById searches only the children of the given view, not the view itself. The
        // cast throws ClassCastException if the view found under this id is not a TextView.
        TextView numberText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.number_text);
        if (numberText == null) {
            // getResourceName turns the numeric id into its full package:type/entry name, so the
            // message names number_text rather than a bare integer.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.number_text)));
        }
        TextView descriptionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.description_text);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.description_text)));
        }
        TextView windSpeedRangeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.wind_speed_range_text);
        if (windSpeedRangeText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.wind_speed_range_text)));
        }
        TextView conditionsText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.conditions_text);
        if (conditionsText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.conditions_text)));
        }
        // colorView is kept as a plain View, so no cast is needed and any view class with this id
        // is accepted.
        View colorView = androidx.viewbinding.ViewBindings.findChildViewById(view, com.valletec.galretor.R.id.color_view);
        if (colorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(com.valletec.galretor.R.id.color_view)));
        }
        // The root itself must be a MaterialCardView; any other root type makes this cast throw,
        // even though all five lookups have passed.
        return new CardBeaufortScaleBinding((MaterialCardView) view, numberText, descriptionText, windSpeedRangeText, conditionsText, colorView);
    }
}
