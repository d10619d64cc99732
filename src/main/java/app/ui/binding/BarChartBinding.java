/*
 * Holds the views of a card with a bar chart, a radio group and a subtitle, all passed to the
 * constructor; getRoot hands back the card as the root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class BarChartBinding implements ui.BindingViewHolder {

    // Root type
    public final MaterialCardView root;

    @Override
    public View getRoot() {
        return root;
    }

    public final BarChart chart;
    public final RadioGroup radioGroup;
    public final TextView title;

    /**
     * Only root, chart, radioGroup and the subTitle view are stored, with subTitle filling title;
     * the two radio buttons are accepted but not kept.
     */
    public BarChartBinding(MaterialCardView root, BarChart chart, MaterialRadioButton rbCo, MaterialRadioButton rbAqi, RadioGroup radioGroup, TextView subTitle) {
        this.root = root;
        this.chart = chart;
        this.radioGroup = radioGroup;
        this.title = subTitle;
    }
}
