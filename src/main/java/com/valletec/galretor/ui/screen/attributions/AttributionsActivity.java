/*
 * Shows a vertical list of attribution entries. The activity builds a RecyclerView in code as its
 * whole content view, then sets padding and inter-item spacing from dimension resources. It then
 * fills a lifecycle-aware group adapter with the items of a fresh AttributionList.
 */
package com.valletec.galretor.ui.screen.attributions;

import adapter.GroupAdapter;
import adapter.GroupItem;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import attribution.AttributionList;

import ui.activity.BaseActivity;

import com.valletec.galretor.ui.shared.lifecycle.LifecycleAwareGroupAdapter;

import ui.decoration.SpacingItemDecoration;

import java.util.List;

public final class AttributionsActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        RecyclerView recyclerView = new RecyclerView(this, null);
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps items in normal,
        // non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        setContentView(recyclerView);
        setTitle(getString(2131951672));
        
        GroupAdapter<GroupItem> adapter = new LifecycleAwareGroupAdapter(this);
        recyclerView.setAdapter(adapter);
        int spacing = getResources().getDimensionPixelSize(2131165634);
        int padding = getResources().getDimensionPixelSize(2131165633);
        // The same padding goes on all four sides, so the list is inset evenly from the screen
        // edges.
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.addItemDecoration(new SpacingItemDecoration(spacing, 0, null, 6));
        // The raw List cast lets AttributionList's item list be passed to an adapter typed on
        // GroupItem.
        adapter.update((List) new AttributionList().items);
    }
}
