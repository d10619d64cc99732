/*
 * Draws the theme's list divider between RecyclerView items: under each item in vertical lists, or
 * to the right of each item in horizontal ones. The constructor reads the drawable from
 * android.R.attr.listDivider and fixes the orientation. getItemOffsets reserves room for the
 * divider, and onDraw paints it into that room but skips the last adapter position. The bounds
 * Rect is reused on every draw to hold each child's decorated bounds.
 */
package ui.decoration;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The array has a single entry, so index 0 of the obtained attributes refers to listDivider.
     */
    public static final int[] ATTRS = new int[] { android.R.attr.listDivider };
    public int orientation;
    /**
     * Null when the theme defines no listDivider. In that case no space is reserved and nothing is
     * drawn.
     */
    public Drawable divider;
    public final Rect bounds;

    public DividerItemDecoration(Context context, int orientation) {
        super();
        TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        Intrinsics.checkNotNullExpressionValue(styledAttributes, "context.obtainStyledAttributes(ATTRS)");
        this.divider = styledAttributes.getDrawable(0);
        // The TypedArray is recycled right after the drawable is read, as its contract requires.
        styledAttributes.recycle();
        // Only LinearLayout.HORIZONTAL or VERTICAL is accepted. Any other value throws before
        // bounds is created.
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            String message = "Invalid orientation. It should be either HORIZONTAL or VERTICAL";
            throw new IllegalStateException(message.toString());
        } else {this.orientation = orientation;}
        this.bounds = new Rect();
    }

    @Override public void getItemOffsets(Rect outRect, View view,
        RecyclerView parent, RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Offsets are cleared first, so an item gets no space when there is no divider. With
        // VERTICAL and a divider 2 px high, each item gets (0, 0, 0, 2), which is space below it
        // only.
        outRect.set(0, 0, 0, 0);
        if (this.divider != null) {
            if (orientation == LinearLayout.VERTICAL) {outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());} else
                {outRect.set(0, 0, this.divider.getIntrinsicWidth(), 0);}
        }
    }

    @Override public void onDraw(Canvas canvas, RecyclerView parent,
        RecyclerView.State state)
    {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a layout manager there are no laid-out children to decorate.
        if (parent.getLayoutManager() == null) {return;}
        int i;
        int i2;
        if (this.orientation == LinearLayout.VERTICAL) {
            canvas.save();
            int left;
            int right;
            // When the list clips to its padding, drawing is limited to the padded area and the
            // divider spans only the inner width. Otherwise it spans the full width.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
            } else {right = parent.getWidth();left = 0;}
            if (this.divider != null) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                if (adapter != null && manager != null) {
                    // lastPosition is itemCount - 1. It is 0 with one item and -1 with none, so
                    // the loop below runs only for two or more items.
                    int lastPosition = adapter.getItemCount() - 1;
                    // no divider is drawn after the last item
                    if (lastPosition > 0) {
                        i = lastPosition;
                        i2 = 0;
                        // Visits child indexes 0 through lastPosition - 1; with 4 items,
                        // lastPosition is 3 and children 0, 1 and 2 are examined. Null children
                        // and the child at the last adapter position get no divider.
                        while (true) {
                            int next = i2 + 1;
                            View itemView = manager.getChildAt(i2);
                            if (itemView != null && parent.getChildAdapterPosition(itemView) != lastPosition) {
                                manager.getDecoratedBoundsWithMargins(itemView, this.bounds);
                                float translationY = itemView.getTranslationY();
                                if (Float.isNaN(translationY)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                // The divider sits at the bottom of the child's decorated bounds,
                                // shifted by the rounded translationY so it follows animations. A
                                // NaN translation throws rather than being rounded. For
                                // bounds.bottom 100, translation 0 and a height of 2, the divider
                                // covers 98 to 100.
                                int bottom =
                                    Math.round(translationY) + this.bounds.bottom;
                                int top = bottom - this.divider.getIntrinsicHeight();
                                this.divider.setBounds(left, top, right, bottom);
                                this.divider.draw(canvas);
                            }
                            if (next >= i) {break;}
                            i2 = next;
                        }
                    }
                }
            }
            // Pairs with the save above and removes the clip.
            canvas.restore();
        } else {
            // Mirrors the vertical branch with the axes swapped: the divider spans from top to
            // bottom and sits at each child's right edge, shifted by translationX.
            canvas.save();
            int top;
            int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                bottom = parent.getHeight();
                top = 0;
            }
            if (this.divider != null) {
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                RecyclerView.LayoutManager manager = parent.getLayoutManager();
                if (adapter != null && manager != null) {
                    int lastPosition = adapter.getItemCount() - 1;
                    if (lastPosition > 0) {
                        i = lastPosition;
                        i2 = 0;
                        while (true) {
                            int next = i2 + 1;
                            View itemView = manager.getChildAt(i2);
                            if (itemView != null && parent.getChildAdapterPosition(itemView) != lastPosition) {
                                manager.getDecoratedBoundsWithMargins(itemView, this.bounds);
                                float translationX = itemView.getTranslationX();
                                if (Float.isNaN(translationX)) {
                                    throw new IllegalArgumentException("Cannot round NaN value.");
                                }
                                // For bounds.right 200, a translationX of 0.4 that rounds to 0,
                                // and a width of 2, the divider covers 198 to 200.
                                int right = Math.round(translationX) + this.bounds.right;
                                int left = right - this.divider.getIntrinsicWidth();
                                this.divider.setBounds(left, top, right, bottom);
                                this.divider.draw(canvas);
                            }
                            if (next >= i) {break;}
                            i2 = next;
                        }
                    }
                }
            }
            canvas.restore();
        }
    }
}
