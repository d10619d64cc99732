// Adapter: AndroidX ViewBinding's ViewBinding interface (androidx.viewbinding) under the name the code uses.
package bindings;

public interface Binding extends androidx.viewbinding.ViewBinding {
}
