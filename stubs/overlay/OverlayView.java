// Stand-in: an overlay view that shows the position of a pager (library name the code uses; not
// served), only the member the code calls.
package overlay;

import android.content.Context;
import android.widget.TextView;

public class OverlayView extends TextView {
    public OverlayView(Context context) {
        super(context);
    }

    /** Shows the 1-based position. */
    public void setPosition(int position) {
        setText(String.valueOf(position));
    }
}
