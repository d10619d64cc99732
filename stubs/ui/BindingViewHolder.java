// Adapter: AndroidX ViewBinding's ViewBinding interface (androidx.viewbinding) under the name the code uses
// (see viewbinding.BindingViewHolder, which it extends).
package ui;

public interface BindingViewHolder extends viewbinding.BindingViewHolder {
}
