/*
 * Drawable that fills the left half of its bounds with startColor and the right half with
 * endColor, reusing one Paint for both fills. setAlpha and setColorFilter have no effect.
 */
package divider;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class SplitColorDrawable extends Drawable {
    public final int endColor;
    public final Paint paint;
    public final int startColor;

    public SplitColorDrawable(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.paint = new Paint();
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Both rectangles start at (0, 0) and use only the width and height of the bounds, not
        // their left and top offsets. For 200 × 10 bounds, the split falls at x = 100.
        float midCenter = Math.abs(getBounds().width()) / 2.0f;
        float height = Math.abs(getBounds().height());
        this.paint.setColor(this.startColor);
        canvas.drawRect(0.0f, 0.0f, midCenter, height, this.paint);
        this.paint.setColor(this.endColor);
        canvas.drawRect(midCenter, 0.0f, Math.abs(getBounds().width()), height, this.paint);
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }

    public int getOpacity() {
        return 0;
    }
}
