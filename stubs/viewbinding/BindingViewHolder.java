// Adapter: AndroidX ViewBinding's ViewBinding interface (androidx.viewbinding) under the name the code uses.
// The binding classes implement this spelling (or ui.BindingViewHolder, which extends it); it extends
// the other spellings so that each binding fits wherever the code names the interface.
package viewbinding;

public interface BindingViewHolder extends androidx.viewbinding.ViewBinding, binding.BindingViewHolder,
        viewholder.BindingViewHolder, app.adapter.BindingViewHolder, bindings.Binding {
}
