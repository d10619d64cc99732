/*
 * Builds the weather card that shows a whole-number percentage. It binds the shared label and
 * icon, then sets the value text and a click listener. Its span size and layout can be forced by
 * flag bits in the four-argument constructor.
 */
package app.ui.weather;

import android.content.Context;
import app.pokemon.views.ContextClickListener;
import app.ui.binding.BaseCardBinding;
import com.valletec.galretor.R;

public final class HumidityItem extends BaseCardItem {

    public final int percent;
    public final int spanSize;

    /**
     * Bit 2 of i replaces spanSize with 2, and bit 4 replaces layoutRes with a fixed resource id.
     * For example, i = 6 does both.
     */
    public HumidityItem(int percent, int spanSize, int layoutRes, int i) {
        this(percent, (i & 2) != 0 ? 2 : spanSize, (i & 4) != 0 ? R.layout.item_weather_details : layoutRes);
    }

    public HumidityItem(int percent, int spanSize, int layoutRes) {
        super(R.drawable.ic_cloud_cover, R.string.cloud_cover, layoutRes);
        this.percent = percent;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanSize;
    }

    @Override
    public void bindItem(BaseCardBinding viewHolder, int position) {
        super.bindLabel(viewHolder, position);
        super.bindLabel(viewHolder, position);
        Context context = viewHolder.root.getContext();
        // The percent is shown as is with a percent sign, so 45 displays as "45%".
        viewHolder.value.setText(this.percent + "%");
        viewHolder.root.setOnClickListener(new ContextClickListener(context, 1));
    }
}
