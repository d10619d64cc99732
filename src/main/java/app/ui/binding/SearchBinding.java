package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;

import viewbinding.BindingViewHolder;

/**
 * Binding of a view holding a search field; a click on the view opens the field (ClickHandler type 3).
 */
public final class SearchBinding implements BindingViewHolder {

    @NonNull
    public final View root;
    @NonNull
    public final SearchView searchView;

    public SearchBinding(@NonNull View root, @NonNull SearchView searchView) {
        this.root = root;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
