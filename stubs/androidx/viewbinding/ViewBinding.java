// Stand-in: AndroidX ViewBinding's ViewBinding interface (androidx.databinding:viewbinding), which Maven does not serve here.
package androidx.viewbinding;

import android.view.View;

/** A class that holds the views of one inflated layout; getRoot() is the layout's top view. */
public interface ViewBinding {
    View getRoot();
}
