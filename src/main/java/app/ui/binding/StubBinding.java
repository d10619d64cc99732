/*
 * Wraps a ViewStub as its root; a ViewStub is a lightweight placeholder that puts an inflated
 * layout in its place when inflated.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import viewbinding.BindingViewHolder;

public final class StubBinding implements BindingViewHolder {

    @NonNull
    public final ViewStub stub;

    public StubBinding(@NonNull ViewStub stub) {
        this.stub = stub;
    }

    @NonNull
    @Override
    public View getRoot() {
        return stub;
    }
}
