/*
 * Abstract ItemTouchHelper callback for swipe-to-delete rows. It allows one swipe direction and no
 * drags. While a row is swiped, it paints a colored strip with a delete icon in the space
 * uncovered at the row's right edge. When a swipe is not active and dX is zero, it draws over that
 * area with a CLEAR paint instead. Subclasses must supply onSwiped.
 */
package app.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.NullChecks;

import androidx.core.content.ContextCompat;

public abstract class SwipeBackgroundCallback extends ItemTouchHelper.SimpleCallback {
    public final ColorDrawable background;
    public final Drawable deleteIcon;
    /**
     * Paint with the PorterDuff CLEAR mode, which turns the pixels it draws over fully
     * transparent.
     */
    public final Paint clearPaint;

    public final int color;

    public SwipeBackgroundCallback(Context context) {
        // No drag directions are allowed. Swipe flag 4 is ItemTouchHelper.LEFT, which matches the
        // strip drawn from the right edge.
        super(0, 4);
        NullChecks.checkParameter(context, "context");
        deleteIcon = ContextCompat.getDrawable(context, 2131230912);
        this.background = new ColorDrawable();
        this.color = ContextCompat.getColor(context, 2131099999);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        NullChecks.checkParameter(recyclerView, "recyclerView");
        NullChecks.checkParameter(viewHolder, "viewHolder");
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View view = viewHolder.itemView;
        NullChecks.checkValue(view, "viewHolder.itemView");
        int itemHeight = view.getBottom() - view.getTop();
        // A row at rest, with dX 0 and no active swipe, gets the strip area cleared rather than
        // painted, and the method returns before any background or icon is drawn.
        if (dX == 0.0f && !isCurrentlyActive) {
            canvas.drawRect(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom(), this.clearPaint);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        this.background.setColor(this.color);
        // dX is negative while swiping left, so right + dX is the left edge of the uncovered gap.
        // For example, right 1080 and dX -200 give a strip from 880 to 1080.
        this.background.setBounds(view.getRight() + ((int) dX), view.getTop(), view.getRight(), view.getBottom());
        this.background.draw(canvas);
        Drawable drawable = this.deleteIcon;
        if (drawable != null) {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            int top = view.getTop();
            // The icon is centered vertically and inset from the right edge by half the vertical
            // gap. For example, a row 100 tall with an icon 24 tall gives a gap of 38, so the icon
            // is 38 below the top and 19 from the right.
            int halfGap = (itemHeight - intrinsicHeight) / 2;
            int iconTop = halfGap + top;
            int iconMargin = halfGap / 2;
            drawable.setBounds(view.getRight() - iconMargin - intrinsicWidth, iconTop, view.getRight() - iconMargin, intrinsicHeight + iconTop);
            drawable.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        NullChecks.checkParameter(recyclerView, "recyclerView");
        return false;
    }
}
