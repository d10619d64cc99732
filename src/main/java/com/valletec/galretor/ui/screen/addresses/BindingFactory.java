/*
 * Inflates the addresses layout and binds its root and five children into a
 * CoordinatorSearchBinding, throwing if any child is absent. The activity supplies the inflater,
 * and AddressesActivity's lazy binding runs invoke once.
 */
package com.valletec.galretor.ui.screen.addresses;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import app.ui.binding.CoordinatorSearchBinding;
import app.util2.LambdaBase;
import callbacks.ActionCallback;
import com.valletec.galretor.ui.shared.view.LifecycleAwareRecyclerView;
import androidx.appcompat.app.AppCompatActivity;
import views.ViewLookup;

// Inflates the addresses screen and binds its views
public final class BindingFactory extends LambdaBase implements ActionCallback {
  public final AppCompatActivity activity;

  @Override
  public Object invoke() {
    LayoutInflater layoutInflater = activity.getLayoutInflater();
    Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
    // The layout is inflated with no parent and is not attached; the activity adds the root itself
    // through setContentView.
    View view = layoutInflater.inflate(2131558428, null, false);
    CoordinatorLayout layout = (CoordinatorLayout) view;
    // id always holds the view currently being looked up, so if a lookup returns null, the
    // exception below names that view's resource.
    int id = 2131362442;
    LifecycleAwareRecyclerView recyclerView = (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view, 2131362442);
    if (recyclerView != null) {
      id = 2131362481;
      LinearLayout emptyContainer = (LinearLayout) ViewLookup.findChildViewById(view, 2131362481);
      if (emptyContainer != null) {
        id = 2131362482;
        LifecycleAwareRecyclerView list = (LifecycleAwareRecyclerView) ViewLookup.findChildViewById(view, 2131362482);
        if (list != null) {
          id = 2131362483;
          TextView emptyText = (TextView) ViewLookup.findChildViewById(view, 2131362483);
          if (emptyText != null) {
            id = 2131362485;
            SearchView searchView = (SearchView) ViewLookup.findChildViewById(view, 2131362485);
            if (searchView != null) {
              // The root CoordinatorLayout fills both the root slot and the coordinator slot.
              return new CoordinatorSearchBinding(layout, layout, recyclerView, emptyContainer, list, emptyText, searchView);
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    // This is reached only when a required child is missing, and the message gives that child's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public BindingFactory(AppCompatActivity activity) {
    super(0);
    this.activity = activity;
  }
}
