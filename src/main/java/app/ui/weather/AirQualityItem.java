/*
 * Builds the air quality card in a weather grid. It shows a formatted value and description and
 * tints the card background with the quality's color. It also keeps the address and timestamp it
 * was built for, and attaches a click handler that receives the item itself.
 */
package app.ui.weather;

import address.Address2;
import android.content.Context;
import android.view.View;
import app.clicks.ViewClickHandler;
import androidx.core.content.ContextCompat;
import app.model.weather.AirQuality;
import app.ui.binding.BaseCardBinding;
import com.valletec.galretor.R;
import org.jetbrains.annotations.NotNull;

public final class AirQualityItem extends BaseCardItem {

    public final AirQuality airQuality;
    public final int spanSize;
    public final Address2 address;
    public final long timestamp;

    public AirQualityItem(
            @NotNull AirQuality airQuality,
            @NotNull Address2 address,
            long timestamp,
            int spanSize,
            int layoutRes
    ) {
        // Icon and label are fixed for this card; only the layout resource comes from the caller.
        super(R.drawable.ic_air_quality, R.string.air_quality, layoutRes);
        this.airQuality = airQuality;
        this.timestamp = timestamp;
        this.spanSize = spanSize;
        this.address = address;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanSize;
    }

    @Override
    public void bindItem(BaseCardBinding viewHolder, int position) {
        int i;
        // bindLabel hides the background, so the tint and the VISIBLE call below must come after
        // it.
        super.bindLabel(viewHolder, position);
        Context context = viewHolder.root.getContext();
        String airQ1 = context.getString(this.airQuality.descriptionRes);
        // The template gets the numeric value first and the resolved description string second.
        String string = context.getString(R.string.air_quality_value_template, this.airQuality.value, airQ1);
        viewHolder.value.setText(string);
        i = ContextCompat.getColor(context, this.airQuality.colorRes);
        viewHolder.background.setBackgroundColor(i);
        viewHolder.background.setVisibility(View.VISIBLE);
        viewHolder.root.setOnClickListener(new ViewClickHandler(context, this));
    }
}
