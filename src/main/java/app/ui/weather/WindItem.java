/*
 * Builds the wind card. It extends SpanItem directly instead of BaseCardItem, so it has its own
 * layout field, its own three-view binding (icon, label and a units-aware text view) and its own
 * label binding. The whole Wind value goes to the units view for display. A click dispatcher
 * receives the item together with its address and timestamp.
 */
package app.ui.weather;

import address.Address2;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.clicks.ClickDispatcher;
import app.model.weather.Wind;
import app.ui.binding.UnitsTextBinding;
import com.valletec.galretor.R;
import com.valletec.galretor.ui.shared.view.UnitsTextView;
import org.jetbrains.annotations.NotNull;
import util.AppUtils;

public final class WindItem extends SpanItem<UnitsTextBinding> {

    public final Wind wind;
    public final Address2 address;
    /**
     * Kept here because SpanItem stores no layout, unlike BaseCardItem.
     */
    public final int layoutRes;
    public final int spanSize;
    public final long timestamp;

    public WindItem(
            @NotNull Wind wind,
            @NotNull Address2 address,
            long timestamp,
            int spanSize,
            int layoutRes
    ) {
        super(R.drawable.ic_wind, R.string.wind);
        this.wind = wind;
        this.address = address;
        this.spanSize = spanSize;
        this.layoutRes = layoutRes;
        this.timestamp = timestamp;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanSize;
    }

    @Override
    public int getLayoutResource() {
        return layoutRes;
    }

    @Override
    public void bindItem(UnitsTextBinding viewHolder, int position) {
        Context c = viewHolder.root.getContext();
        // The label text is also used as the icon's content description, matching
        // BaseCardItem.bindLabel.
        String string = c.getString(labelRes);
        viewHolder.titleText.setText(string);
        viewHolder.imageView.setContentDescription(string);
        viewHolder.imageView.setImageResource(iconRes);
        // The units view receives the Wind object itself rather than preformatted text.
        viewHolder.unitsText.setValue(wind);
        viewHolder.root.setOnClickListener(new ClickDispatcher(c, this));
    }

    @Override
    public UnitsTextBinding createViewBinding(View view) {
        // id tracks the child being looked up, so a missing view is named in the exception. For
        // example, a missing units text reports weather_details_wind_speed_text_view.
        int id = R.id.weather_details_icon_image_view;
        ImageView imageView = (ImageView) AppUtils.findChildViewById(view, R.id.weather_details_icon_image_view);
        if (imageView != null) {
            id = R.id.weather_details_label_text_view;
            TextView titleText = (TextView) AppUtils.findChildViewById(view, R.id.weather_details_label_text_view);
            if (titleText != null) {
                id = R.id.weather_details_wind_speed_text_view;
                UnitsTextView unitsText = (UnitsTextView) AppUtils.findChildViewById(view, R.id.weather_details_wind_speed_text_view);
                if (unitsText != null) {
                    // The root must be a ConstraintLayout, or this cast throws.
                    return new UnitsTextBinding((ConstraintLayout) view,
                            imageView, titleText, unitsText);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
