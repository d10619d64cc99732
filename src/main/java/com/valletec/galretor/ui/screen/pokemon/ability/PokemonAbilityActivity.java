/*
 * Shows Pokémon abilities as pages in a ViewPager2 and lets the user jump between them through a
 * search field in the action bar. onCreate reads the ability id, finishes when there is none,
 * makes the pager the whole content view and starts observing the view model's result. The
 * abilities list drives the page titles, the search suggestions and the position lookup when a
 * suggestion is clicked. While that list is empty, the menu gets no search item. The page-change
 * callback is registered only between onResume and onPause.
 */
package com.valletec.galretor.ui.screen.pokemon.ability;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.q0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.appcompat.app.ActionBar;
import ui.activity.BaseActivity;
import app.clicks.ClickDispatcher;
import app.model.AbilitySearchResult;
import app.ext.SwitchObserver;
import app.ui.AppUtilsKt;
import app.pokemon.ability.PokemonAbilityActivityViewModel;
import app.wiring.QueryCallback;

import com.valletec.galretor.R;
import com.valletec.galretor.manager.SwipeAnimationManager;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;
import collections.ListsKt;

import kotlin.text.StringsKt;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;

public final class PokemonAbilityActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnSuggestionListener {
    public static final PokemonAbilityActivity Companion = null;
    /**
     * Shared config handed to the swipe animation manager through SwipeAnimationConfigProvider.
     */
    public static final SwipeAnimationManager.AnimationConfig swipeAnimationConfig = new SwipeAnimationManager.AnimationConfig(0L, 0L, 0.0F, 0.0F, 0, 0.0F, "POKEMON_ABILITY_SWIPE_ANIMATION_SHOWN", 63);
    public CursorAdapter suggestionsAdapter;
    public ViewPager2 viewPager;
    /**
     * The view model comes from ActivityViewModelProvider, which looks it up in this activity's
     * own view model store.
     */
    public final Lazy viewModel = q0_2.d(LazyThreadSafetyMode.NONE, new ActivityViewModelProvider(this, null, new ViewModelStoreFactory(this), null));
    public final Lazy swipeAnimationManager = q0_2.d(LazyThreadSafetyMode.SYNCHRONIZED, new SwipeAnimationManagerProvider(this, null, SwipeAnimationConfigProvider.INSTANCE));
    /**
     * -1 means no ability was supplied; onCreate finishes the activity on that value.
     */
    public int abilityId = -1;
    /**
     * Starts empty; updateTitle, onQueryTextChange and onSuggestionClick all read this list, and
     * the search menu is built only once it has entries.
     */
    public List<AbilitySearchResult> abilities = EmptyList.INSTANCE;
    /**
     * Start inset put back on the toolbar after a suggestion is picked.
     */
    public int toolbarInset = -1;
    /**
     * Reapplied to the action bar in onResume when non-null.
     */
    public Drawable backgroundDrawable;
    public SearchView searchView;
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int i) {
            PokemonAbilityActivity.this.updateTitle(i);
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Saved state takes priority over the intent, so a recreated activity reopens on the page
        // stored by onSaveInstanceState rather than on the first ability.
        this.abilityId = bundle == null ? getIntent().getIntExtra("POKEMON_ABILITY_ID", -1) : bundle.getInt("POKEMON_ABILITY_ID", -1);
        if (this.abilityId == -1) {
            // Returning here skips building the pager and observing the view model.
            finish();
            return;
        }
        ColorDrawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.primaryColor));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(colorDrawable);
        }
        // The pager is created in code with no layout. onPause, onResume and onSaveInstanceState
        // throw if it was never set, as happens after the early finish.
        this.viewPager = new ViewPager2(this);
        setContentView(this.viewPager);
        ((PokemonAbilityActivityViewModel) this.viewModel.getValue()).getResult().observe(this, new SwitchObserver(this));
    }

    /**
     * getOrNull yields null for a position outside the list, for example page 3 while the list
     * holds 2 abilities, and the title then stays unchanged.
     */
    public final void updateTitle(int i) {
        String name;
        AbilitySearchResult result = ListsKt.getOrNull(this.abilities, i);
        if (result == null) {
            name = null;
        }
        else {
            name = result.name;
        }
        if (name == null) {
            return;
        }
        setTitle(name);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        // No abilities yet means no search item; the default menu is kept.
        if (this.abilities.isEmpty()) {
            super.onCreateOptionsMenu(menu);
            return true;
        }
        // Clearing first stops items piling up when the menu is rebuilt after the list changes.
        menu.clear();
        getMenuInflater().inflate(R.menu.pokemon_ability_menu, menu);
        MenuItem findItem = menu.findItem(R.id.action_search);
        View view = null;
        if (findItem != null) {
            view = findItem.getActionView();
        }
        View view2 = null;
        // Null when the item has no action view or it is not a SearchView, which skips all search
        // setup below.
        SearchView searchView = view instanceof SearchView ? (SearchView) view : null;
        this.searchView = searchView;
        if (searchView != null) {
            // Stops the full-screen extract editor from covering the screen in landscape.
            searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
            // Removes the width cap so the search field can span the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setQueryHint(getString(R.string.search_abilities));
            View findViewById = searchView.findViewById(R.id.search_src_text);
            EditText editText = findViewById instanceof EditText ? (EditText) findViewById : null;
            if (editText != null) {
                editText.setTextColor(Color.WHITE);
            }
            if (editText != null) {
                editText.setHintTextColor(Color.WHITE);
            }
            View findViewById2 = searchView.findViewById(R.id.search_close_btn);
            ImageView imageView = findViewById2 instanceof ImageView ? (ImageView) findViewById2 : null;
            if (imageView != null) {
                imageView.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
            }
            // The open and close listeners are attached only when the action bar view is a
            // Toolbar.
            View findViewById3 = findViewById(R.id.action_bar);
            if (findViewById3 instanceof Toolbar) {
                view2 = findViewById3;
            }
            Toolbar toolbar = (Toolbar) view2;
            if (toolbar != null) {
                searchView.setOnSearchClickListener(new ClickDispatcher(this, toolbar));
                searchView.setOnCloseListener(new QueryCallback(toolbar, this));
            }
            // The cursor columns match those built in onQueryTextChange. The flag value 2 is
            // CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER.
            this.suggestionsAdapter = new SimpleCursorAdapter(this, R.layout.ability_search_suggestion, new MatrixCursor(new String[]{"_id", "suggest_text_1"}), new String[]{"suggest_text_1"}, new int[]{R.id.text1}, 2);
            searchView.setSuggestionsAdapter(this.suggestionsAdapter);
            searchView.setOnQueryTextListener(this);
            searchView.setOnSuggestionListener(this);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            // Detaching while paused keeps title updates from firing in the background; onResume
            // attaches the callback again.
            viewPager2.unregisterOnPageChangeCallback(this.pageChangeCallback);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 != null) {
            viewPager2.registerOnPageChangeCallback(this.pageChangeCallback);
            Drawable drawable = this.backgroundDrawable;
            if (drawable != null) {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setBackgroundDrawable(drawable);
                }
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Long l;
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        // Saves the adapter's item id for the visible page rather than its index. If the adapter
        // reports id 65 for page 2, then 65 is stored.
        int currentItem = viewPager2.getCurrentItem();
        ViewPager2 viewPager22 = this.viewPager;
        if (viewPager22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        RecyclerView.Adapter adapter = viewPager22.getAdapter();
        Integer num = null;
        if (adapter == null) {
            l = null;
        }
        else {
            l = adapter.getItemId(currentItem);
        }
        if (l != null) {
            // The long id is narrowed to int to fit the bundle key that onCreate reads.
            num = (int) l.longValue();
        }
        if (num == null) {
            // Without an adapter, the id the activity was opened with is saved instead.
            num = this.abilityId;
        }
        bundle.putInt("POKEMON_ABILITY_ID", num.intValue());
    }

    /**
     * Filters abilities by a case-insensitive substring match. The query "bl" keeps "Blaze" and
     * drops "Levitate", and an empty query matches every name.
     */
    @Override
    public boolean onQueryTextChange(String str) {
        if (str == null) {
            return true;
        }
        MatrixCursor matrixCursor = new MatrixCursor(new String[]{"_id", "suggest_text_1"});
        Iterator<AbilitySearchResult> it = this.abilities.iterator();
        ArrayList<AbilitySearchResult> arrayList = new ArrayList<>();
        while (it.hasNext()) {
            AbilitySearchResult ability = it.next();
            if (StringsKt.contains(ability.name, str, true)) {
                arrayList.add(ability);
            }
        }
        Iterator<AbilitySearchResult> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            AbilitySearchResult abilitySearchResult = it2.next();
            // The _id column carries the ability id, which onSuggestionClick reads back to find
            // the page.
            matrixCursor.addRow(new Object[]{Integer.valueOf(abilitySearchResult.id), abilitySearchResult.name});
        }
        CursorAdapter adapter = this.suggestionsAdapter;
        if (adapter != null) {
            // changeCursor also closes the previous cursor.
            adapter.changeCursor(matrixCursor);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String str) {
        // Returning false leaves submit handling to SearchView.
        return false;
    }

    @Override
    public boolean onSuggestionSelect(int i) {
        // False lets SearchView handle focus movement on suggestions as usual.
        return false;
    }

    /**
     * Every path returns true, so SearchView never runs its own suggestion-click handling.
     */
    @Override
    public boolean onSuggestionClick(int i) {
        SearchView searchView = this.searchView;
        if (searchView == null) {
            return true;
        }
        Object item = searchView.getSuggestionsAdapter().getItem(i);
        Cursor cursor = item instanceof Cursor ? (Cursor) item : null;
        if (cursor == null) {
            return true;
        }
        // The id comes back as a string. Text that is not a number parses to null and matches no
        // ability.
        String string = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
        Intrinsics.checkNotNullExpressionValue(string, "cursor.getString(cursor.getColumnIndexOrThrow(BaseColumns._ID))");
        Integer selectedId = StringsKt.toIntOrNull(string);
        Iterator<AbilitySearchResult> it = this.abilities.iterator();
        int position = 0;
        // Finds the list index of the clicked id by linear scan, or -1 when absent. For example,
        // id 7 at index 2 gives position 2.
        while (true) {
            if (!it.hasNext()) {
                position = -1;
                break;
            }
            int id = it.next().id;
            if (selectedId != null && id == selectedId.intValue()) {
                break;
            }
            position++;
        }
        if (position == -1) {
            return true;
        }
        ViewPager2 viewPager2 = this.viewPager;
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2");
            throw null;
        }
        // Jumps straight to the page without a smooth scroll.
        AppUtilsKt.setCurrentItemSafely(viewPager2, position, false);
        searchView.onActionViewCollapsed();
        Toolbar toolbar = (Toolbar) findViewById(R.id.action_bar);
        if (toolbar == null) {
            return true;
        }
        // Restores the saved start inset and keeps the current end inset.
        toolbar.setContentInsetsRelative(this.toolbarInset, toolbar.getContentInsetEnd());
        return true;
    }
}
