/*
 * List item for a loading row: it supplies a fixed id and layout and wraps the inflated view in a
 * holder that binds nothing, so the row is fully described by its layout.
 */
package app.clicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.aboutlibraries.R;

import adapter.LayoutInflatingAdapter;

public final class LoaderItemAdapter
    extends LayoutInflatingAdapter {
  @Override
  public int getIdentifier() { return R.id.loader_item_id; }

  @Override
  public int getLayoutRes() { return R.layout.listloader_opensource; }

  @Override
  public RecyclerView.ViewHolder createViewHolder(View paramView) {
    return new LoaderViewHolder(paramView);
  }

  public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
    public LoaderViewHolder(View paramView) { super(paramView); }
  }
}
