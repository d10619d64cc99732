// Adapter: AndroidX ViewBinding's ViewBinding interface (androidx.viewbinding) under the name the code uses.
package app.adapter;

public interface BindingViewHolder extends androidx.viewbinding.ViewBinding {
}
