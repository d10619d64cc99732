/*
 * List item for one library in a minimal open-source list. It supplies a fixed id and layout and
 * wraps the inflated root in a view holder whose root doubles as the title TextView. On bind it
 * shows the library name. A library with a license gets a click listener built from this item and
 * the view's context, and one without a license has any earlier click listener removed. library
 * must be set before binding, and listener as well when the license has no description.
 */
package app.clicks;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import java.util.List;
import java.util.Objects;

import ads.internal.q7_2;

import about.settings.AboutSettings;

import com.mikepenz.aboutlibraries.util.UIUtilsKt;
import app.util2.LambdaBase;
import adapter.LayoutInflatingAdapter;
import com.mikepenz.aboutlibraries.entity.Library;
import com.mikepenz.aboutlibraries.entity.License;

public final class LibraryItemAdapter
    extends LayoutInflatingAdapter {
  public Library library;

  public AboutSettings listener;

  @Override
  public int getIdentifier() { return R.id.library_simple_item_id; }

  @Override
  public int getLayoutRes() { return R.layout.listitem_minimal_opensource; }

  @Override
  public RecyclerView.ViewHolder createViewHolder(View paramView) {
    return new LibraryViewHolder(paramView);
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder paramViewHolder,
      List paramList) {
    LibraryViewHolder holder = (LibraryViewHolder) paramViewHolder;
    super.bindViewHolder(holder, paramList);
    Context context = holder.itemView.getContext();
    holder.titleView.setText(library.getLibraryName());
    if (library.getLicense() != null) {
      License license = library.getLicense();
      // b becomes 1 only when the license has a non-empty description; a missing or empty
      // description leaves it 0.
      byte b = 0;
      if (license != null) {
        String str = license.getLicenseDescription();
        if (str != null && str.length() > 0) {
          b = 1;
        }
      }
      // Without license content the settings must be present
      if (b == 0) {
        Objects.requireNonNull(listener);
      }
      holder.itemView.setOnClickListener(
          new ExtendedClickDispatcher(this, context));
    } else {
      // RecyclerView reuses holders, so clearing the listener stops a recycled row from keeping
      // the previous library's click handler.
      holder.itemView.setOnClickListener(null);
    }
  }

  public static final class LibraryViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public LibraryViewHolder(View param1View) {
      super(param1View);
      // The cast requires the layout root to be a TextView; any other root fails here with a
      // ClassCastException.
      this.titleView = (TextView) param1View;
      Context context = param1View.getContext();
      q7_2.g(context, "ctx");
      // Applies the themed title color from the styled attributes
      final class ApplyTitleColor extends LambdaBase implements mh.l_2 {
        @Override
        public Object o(Object paramObject) {
          TypedArray array = (TypedArray) paramObject;
          q7_2.h(array, "it");
          LibraryViewHolder.this.titleView.setTextColor(array.getColorStateList(
              R.styleable.AboutLibraries_aboutLibrariesOpenSourceTitle));
          return dh.n_2.a;
        }

        public ApplyTitleColor() {
          super(1);
        }
      }
      // Resolves the AboutLibraries styled attributes through the theme attribute and default
      // style, and hands them to ApplyTitleColor, which reads the title colour from them.
      UIUtilsKt.resolveStyledValue(context, R.styleable.AboutLibraries, R.attr.aboutLibrariesStyle,
          R.style.AboutLibrariesStyle, new ApplyTitleColor());
    }
  }
}
