/*
 * Holds two text views with no container: titleText is itself the root returned by getRoot, and
 * subtitleText is a second view stored alongside it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class TextPairBinding implements ui.BindingViewHolder {

    // Root type
    public final TextView titleText;

    @Override
    public View getRoot() {
        return titleText;
    }

    public final TextView subtitleText;

    public TextPairBinding(TextView titleText, TextView subtitleText) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
