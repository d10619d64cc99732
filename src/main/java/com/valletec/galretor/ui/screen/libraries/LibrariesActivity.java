package com.valletec.galretor.ui.screen.libraries;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.mikepenz.aboutlibraries.LibsBuilder;
import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;
import com.valletec.galretor.R;

import app.clicks.ClickDispatcher;
import app.wiring.QueryCallback;
import ui.activity.BaseActivity;

/**
 * The open-source libraries screen: AboutLibraries' list of the libraries the app uses, filtered
 * from a search view in the toolbar. Opening the search view drops the toolbar's start inset
 * (ClickDispatcher) and closing it gives the inset back (QueryCallback).
 */
public final class LibrariesActivity extends BaseActivity implements SearchView.OnQueryTextListener {
    public static final int INSET_UNSET = -1;
    public static final int DEFAULT_INDEX = 0;

    /** The toolbar's start inset before the search view opened; INSET_UNSET until it first opens. */
    public int toolbarInset = INSET_UNSET;
    private LibsSupportFragment fragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitle(R.string.settings_libraries);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        fragment = new LibsBuilder().withLicenseShown(true).supportFragment();
        getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        SearchView searchView = new SearchView(this);
        searchView.setOnQueryTextListener(this);
        MenuItem item = menu.add(android.R.string.search_go);
        item.setIcon(android.R.drawable.ic_menu_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.setActionView(searchView);
        View bar = findViewById(androidx.appcompat.R.id.action_bar);
        if (bar instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) bar;
            searchView.setOnSearchClickListener(new ClickDispatcher(this, toolbar));
            searchView.setOnCloseListener(new QueryCallback(toolbar, this));
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        fragment.getFilter().filter(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.getFilter().filter(query);
        return true;
    }
}
