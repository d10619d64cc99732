/*
 * Holds the shared base for weather detail cards that use one four-view layout: a color background
 * image, an icon, a label and a value text. Subclasses call bindLabel from their bindItem to fill
 * the icon and label, and then set the value and, if they wish, tint and show the background. The
 * layout resource comes from the constructor and is returned as is.
 */
package app.ui.weather;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.binding.BaseCardBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.valletec.galretor.R;
import util.AppUtils;

public abstract class BaseCardItem extends SpanItem<BaseCardBinding> {

    public final int iconRes;
    public final int labelRes;
    public final int layoutRes;

    /**
     * Bit 4 of i swaps the given layoutRes for a fixed resource id before delegating.
     */
    public BaseCardItem(int iconRes, int labelRes, int layoutRes, int i) {
        this(iconRes, labelRes, (i & 4) != 0 ? R.layout.item_weather_details : layoutRes);
    }

    public BaseCardItem(
            @DrawableRes int iconRes,
            @StringRes int labelRes,
            int layoutRes
    ) {
        super(iconRes, labelRes);
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.layoutRes = layoutRes;
    }

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    @Override
    public BaseCardBinding createViewBinding(View view) {
        // id always holds the child currently being looked up, so the exception names the first
        // missing view. For example, a layout with the color image but no icon reports
        // weather_details_icon_image_view.
        int id = R.id.weather_details_color_image_view;
        ShapeableImageView background = (ShapeableImageView) AppUtils.findChildViewById(view, R.id.weather_details_color_image_view);
        if (background != null) {
            id = R.id.weather_details_icon_image_view;
            ImageView icon = (ImageView) AppUtils.findChildViewById(view, R.id.weather_details_icon_image_view);
            if (icon != null) {
                id = R.id.weather_details_label_text_view;
                TextView label = (TextView) AppUtils.findChildViewById(view, R.id.weather_details_label_text_view);
                if (label != null) {
                    id = R.id.weather_details_text_view;
                    TextView value = (TextView) AppUtils.findChildViewById(view, R.id.weather_details_text_view);
                    if (value != null) {
                        // The root view must be a ConstraintLayout, or this cast throws.
                        return new BaseCardBinding((ConstraintLayout) view, background, icon, label, value);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public void bindLabel(BaseCardBinding viewHolder, int position) {
        String label = viewHolder.root.getContext().getString(labelRes);
        viewHolder.label.setText(label);
        // The label text doubles as the icon's accessibility description.
        viewHolder.icon.setContentDescription(label);
        viewHolder.icon.setImageResource(iconRes);
        // The background starts hidden (GONE). Cards that tint it must set it visible after
        // calling this.
        viewHolder.background.setVisibility(View.GONE);
    }
}
