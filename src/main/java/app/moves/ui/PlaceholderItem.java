/*
 * Supplies a reusable placeholder row whose layout root is a ViewStub, wrapped directly in a
 * StubBinding with no child lookups.
 */
package app.moves.ui;

import android.view.View;
import android.view.ViewStub;

import ads.internal.NullChecks;

import app.ui.binding.StubBinding;

import binding.BindingViewHolder;

import app.ui.items.BindingItem;

public final class PlaceholderItem extends BindingItem<StubBinding> {
    /**
     * A single shared instance serves every place this placeholder is used.
     */
    public static final PlaceholderItem instance = new PlaceholderItem();

    @Override
    public BindingViewHolder createBinding(View view) {
        NullChecks.checkNotNullParameter(view, "view");
        return new StubBinding((ViewStub) view);
    }

    @Override
    public int getLayoutId() {
        return 2131558525;
    }
}
