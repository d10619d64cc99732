/*
 * Holds the views of one index legend row in final fields set only by the constructor, with a
 * MaterialCardView as the root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of one index legend row (layout item_index_row): colour indicator, level, range and two
 * texts.
 */
public final class IndexRowBinding implements ui.BindingViewHolder {
    public final MaterialCardView root;
    /**
     * indicator is a ShapeableImageView, an ImageView whose outline shape can be set.
     */
    public final ShapeableImageView indicator;
    public final ConstraintLayout container;
    public final TextView text1;
    /**
     * text1Barrier is a ConstraintLayout Barrier: it lines up other views and shows nothing.
     */
    public final Barrier text1Barrier;
    public final TextView level;
    public final TextView rangeText;
    public final TextView text2;

    /**
     * Stores each argument unchanged; nothing here checks for null or that the views come from one
     * layout.
     */
    public IndexRowBinding(MaterialCardView root, ShapeableImageView indicator, ConstraintLayout container, TextView text1, Barrier text1Barrier, TextView level, TextView rangeText, TextView text2) {
        this.root = root;
        this.indicator = indicator;
        this.container = container;
        this.text1 = text1;
        this.text1Barrier = text1Barrier;
        this.level = level;
        this.rangeText = rangeText;
        this.text2 = text2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
