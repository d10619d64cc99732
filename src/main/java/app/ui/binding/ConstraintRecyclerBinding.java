/*
 * Serves two layouts that share a ConstraintLayout root. One constructor takes a recycler view and
 * a search view and sets kind 0; the other takes two text views and sets kind 1. The Object fields
 * hold whichever views were passed, so kind tells which cast fits them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ConstraintRecyclerBinding implements ui.BindingViewHolder {

    // Root type
    public final ConstraintLayout root;

    /**
     * Both branches go through getLayout, which returns root for every kind.
     */
    @Override
    public View getRoot() {
        switch (kind) {
            case 0:
                return getLayout();
            default:
                return getLayout();
        }
    }

    /**
     * With 0, recyclerView and searchView hold a RecyclerView and a SearchView; with 1 they hold
     * the notification and messages TextViews.
     */
    public final int kind;
    public final Object recyclerView;
    public final Object searchView;

    /**
     * notification lands in recyclerView and messages in searchView, so casting those fields to
     * RecyclerView or SearchView throws ClassCastException for kind 1.
     */
    public ConstraintRecyclerBinding(ConstraintLayout root, TextView notification, TextView messages) {
        kind = 1;
        this.root = root;
        this.recyclerView = notification;
        this.searchView = messages;
    }

    public ConstraintRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView, SearchView searchView) {
        kind = 0;
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public ConstraintLayout getLayout() {
        switch (kind) {
            case 0:
                return root;
            default:
                return root;
        }
    }
}
