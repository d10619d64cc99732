/*
 * Builds the UV index card. It shows the index value and its text, tints the background with the
 * index color, and passes itself to a click dispatcher along with the address and timestamp it
 * keeps.
 */
package app.ui.weather;

import address.Address2;
import android.content.Context;
import android.view.View;
import androidx.annotation.ColorInt;
import app.clicks.ExtendedClickDispatcher;
import androidx.core.content.ContextCompat;
import app.model.weather.UVIndex;
import app.ui.binding.BaseCardBinding;
import com.valletec.galretor.R;
import org.jetbrains.annotations.NotNull;

public final class UvIndexItem extends BaseCardItem {

    public final UVIndex uvIndex;
    public final int spanSize;
    public final Address2 address;
    public final long timestamp;

    /**
     * Parameter order differs from AirQualityItem: span and layout come before address and
     * timestamp.
     */
    public UvIndexItem(
            @NotNull UVIndex uvIndex,
            int spanSize, int layoutRes,
            @NotNull Address2 address,
            long timestamp
    ) {
        super(R.drawable.ic_uv_index, R.string.uv_index, layoutRes);
        this.uvIndex = uvIndex;
        this.spanSize = spanSize;
        this.address = address;
        this.timestamp = timestamp;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanSize;
    }

    @Override
    public void bindItem(BaseCardBinding viewHolder, int position) {
        super.bindLabel(viewHolder, position);
        Context context = viewHolder.root.getContext();
        // The UV text goes into the template as is, while air quality resolves its description
        // from a string resource.
        viewHolder.value.setText(context.getString(R.string.uv_index_value_template, uvIndex.value, uvIndex.text));
        @ColorInt
        int color = ContextCompat.getColor(context, uvIndex.colorRes);
        viewHolder.background.setBackgroundColor(color);
        // Must follow bindLabel, which hides the background.
        viewHolder.background.setVisibility(View.VISIBLE);
        viewHolder.root.setOnClickListener(new ExtendedClickDispatcher(context, this));
    }
}
