package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;


/**
 * Binding of a toolbar holding a search field; a click on the toolbar opens the field
 * (TaggedClickListener kind 3).
 */
public final class SearchToolbarBinding implements viewbinding.BindingViewHolder {

    @NonNull
    public final View root;
    @NonNull
    public final SearchView searchView;

    public SearchToolbarBinding(@NonNull View root, @NonNull SearchView searchView) {
        this.root = root;
        this.searchView = searchView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
