/*
 * A constraint layout that inflates its own image and title children, binds them, and pads itself
 * by 15 dp on every side. bind writes the given object's title, shows or hides the title depending
 * on whether it is blank, and sets a click handler on the image that receives this cell and the
 * object.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.TypedValue;
import androidx.viewbinding.ViewBindings;

import app.clicks.ViewClickHandler;

import app.ui.binding.ViewImageTextBinding;

import photo.FlickrPhoto;

import kotlin.text.StringsKt;

import app.paging2.ViewUtils;

/**
 * Custom view showing an image with a title.
 */
public final class AbilityCell extends ConstraintLayout {
  public final ViewImageTextBinding binding;

  /**
   * Creates a new cell.
   *
   * @param ctx   The context.
   * @param attrs Attributes; not passed on to the layout.
   * @param defs  Default style; unused.
   */
  public AbilityCell(Context ctx, AttributeSet attrs, int defs) {
    super(ctx, null);

    // Inflating with this as the root attaches the children directly to the cell, which is why the
    // cell itself is the binding's root.
    LayoutInflater.from(ctx).inflate(2131558644, this);
    // missingId holds the ID being checked, so the exception names the first missing child.
    int missingId = 2131362500;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, 2131362500);
    if (imageView != null) {
      missingId = 2131362586;
      TextView title = (TextView) ViewBindings.findChildViewById(this, 2131362586);
      if (title != null) {
        this.binding = new ViewImageTextBinding(this, imageView, title);

        // 15 dp is converted to pixels for the current density and truncated, so at density 1.5
        // the 22.5 px becomes 22.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, ctx.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        return;
      }
    }
    String resourceName = getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Sets the data.
   *
   * @param ability The data.
   */
  public void bind(FlickrPhoto ability) {
    ViewImageTextBinding binding = this.binding;
    String name = ability.title;
    binding.title.setText(name);

    binding.title
      .setVisibility(ViewUtils.toVisibility(!StringsKt.isBlank(name)));
    binding.imageView.setOnClickListener(new ViewClickHandler(this, ability));
  }
}
