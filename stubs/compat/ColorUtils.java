// Adapter: AndroidX core's ContextCompat (androidx.core.content) under the name the code uses;
// getColor is ContextCompat's own static method.
package compat;

public class ColorUtils extends androidx.core.content.ContextCompat {
}
