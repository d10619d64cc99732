/*
 * Builds view holders by inflating the layout that a subclass returns from getLayoutRes and
 * passing the view to that subclass's createViewHolder; the item also acts as its own header.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import listitems.HeaderItem;

public abstract class LayoutInflatingAdapter<VH extends RecyclerView.ViewHolder> extends BaseFlexibleItem<VH> implements HeaderItem<VH> {

    public abstract int getLayoutRes();

    public abstract VH createViewHolder(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutRes = getLayoutRes();
        // Passing the parent with attachToRoot false applies the parent's layout params but leaves
        // attaching the view to the RecyclerView.
        View view = inflater.inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(ctx)\u2026layoutRes, parent, false)");
        return createViewHolder(view);
    }

}
