/*
 * Posted by LoadStatesObserver after it scrolls to the requested pokemon; when run, it opens the
 * binding's search view by setting it to not iconified.
 */
package app.quarevia;

import androidx.appcompat.widget.SearchView;

import app.ui.binding.ConstraintRecyclerBinding;

public final class ExpandSearchRunnable implements Runnable {

    public final ConstraintRecyclerBinding binding;

    public ExpandSearchRunnable(ConstraintRecyclerBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        SearchView searchView = (SearchView) binding.searchView;
        searchView.setIconified(false);
    }
}
