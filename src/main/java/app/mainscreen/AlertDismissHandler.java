package app.mainscreen;

import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;

import app.model.weather.Alert;

import app.pokemon.views.AlertItem;

import app.util2.LambdaBase;

import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;

import dh.n_2;

import kotlin.jvm.functions.Function1;

import ads.internal.q7_2;

public final class AlertDismissHandler extends LambdaBase implements Function1 {
    public final MainFragment viewModel;

    public AlertDismissHandler(MainFragment fragment) {
        super(1);
        this.viewModel = fragment;
    }

    /**
     * Only the first AlertItem in the adapter is considered. Without one, nothing is recorded or
     * removed.
     */
    @Override public Object invoke(Object p) {
        Item alertGroup;
        Alert alert = (Alert) p;
        q7_2.h(alert, "alert");
        GroupAdapter adapter = viewModel.adapter;
        Item groupItem = null;
        if (adapter != null) {
            int m = adapter.getItemCount();
            // The scan stops at the first match, so later alert items are never removed.
            for (int index = 0; index < m; index++) {
                Item item = adapter.getItem(index);
                q7_2.g(item, "getItem(position)");
                if (item instanceof AlertItem) {
                    groupItem = item;
                    break;
                }
            }
            alertGroup = groupItem;
        } else {
            q7_2.p("adapter");
            throw null;
        }
        AlertItem alertItem = alertGroup instanceof AlertItem ? (AlertItem) alertGroup : null;
        if (alertItem != null) {
            MainFragment viewModel2 = viewModel;
            // The alert is recorded only when an alert item is found to remove.
            viewModel2.dismissedAlert = alert;
            LifecycleAwareGroupAdapter lifecycleAwareGroupAdapter = viewModel2.adapter;
            if (lifecycleAwareGroupAdapter != null) {
                // The position is taken while the group is still in the list. The group is then
                // unregistered and dropped, and that one position is reported as removed.
                lifecycleAwareGroupAdapter.remove(alertItem);
            } else {
                q7_2.p("adapter");
                throw null;
            }
        }
        return n_2.a;
    }
}
