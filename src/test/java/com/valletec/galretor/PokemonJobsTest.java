package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;

import java.util.List;

import ads3.PokemonListFragment;
import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Pokémon screens (J19 to J26), each started where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class PokemonJobsTest extends AppTest {

    @Before
    public void nothingBought() {
        BillingClient.resetForTest();
    }

    /** The list as its launcher shortcut opens it. */
    private PokemonListActivity openListFromShortcut() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        waitFor("the shortcuts", () -> !shortcuts.getDynamicShortcuts().isEmpty());
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            if (shortcut.getId().equals(app.getString(R.string.pokemon_list))) {
                Intent[] intents = shortcut.getIntents();
                PokemonListActivity list = launch(PokemonListActivity.class, intents[intents.length - 1]);
                waitFor("the list", () -> findText(list.findViewById(R.id.recycler_view), "Bulbasaur") != null);
                return list;
            }
        }
        throw new AssertionError("no list shortcut");
    }

    /** The names in the list rows, top to bottom. */
    private static List<String> names(PokemonListActivity list) {
        List<String> names = new java.util.ArrayList<>();
        PokemonListFragment fragment = (PokemonListFragment) list.getSupportFragmentManager().getFragments().get(0);
        for (Object pokemon : fragment.pokemonAdapter.getItems()) names.add(((app.model.Pokemon) pokemon).name);
        return names;
    }

    private static void search(PokemonListActivity list, String query) {
        SearchView search = list.findViewById(R.id.search_view);
        search.setQuery(query, false);
        idle(400);
    }

    /** Opens the type sheet from the list's menu button, taps the given texts in it and closes it. */
    private static void filter(PokemonListActivity list, String... taps) {
        list.findViewById(R.id.menu_button).performClick();
        idle(100);
        PokemonListFragment fragment = (PokemonListFragment) list.getSupportFragmentManager().getFragments().get(0);
        Dialog sheet = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("PokemonFiltersBottomSheetDialogFragment")).getDialog();
        for (String tap : taps) {
            click(sheet.getWindow().getDecorView(), tap);
            idle(500);
        }
        sheet.onBackPressed();
        idle(100);
    }

    @Test
    public void searchingTheListFindsEveryMatch() {
        PokemonListActivity list = openListFromShortcut();
        search(list, "char");
        waitFor("the matches", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
        waitFor("Charmander first", () -> texts(list.findViewById(R.id.recycler_view)).get(2).equals("Charmander"));
    }

    @Test
    public void searchAndTypeFilterRules() {
        PokemonListActivity list = openListFromShortcut();
        View empty = list.findViewById(R.id.empty_message_view);
        // A query that matches nothing shows the empty message; an empty query brings the whole list back.
        search(list, "zzz");
        waitFor("the empty message", () -> empty.getVisibility() == View.VISIBLE);
        search(list, "");
        waitFor("the whole list", () -> names(list).size() == 9);
        assertEquals(View.GONE, empty.getVisibility());
        // The type filter and the query both apply, from the first match on.
        filter(list, app.getString(R.string.pokemon_filters_none), "WATER");
        waitFor("the water types", () -> names(list).equals(List.of("Squirtle")));
        search(list, "char");
        waitFor("no water type named char", () -> empty.getVisibility() == View.VISIBLE);
        filter(list, "FIRE");
        waitFor("the fire types named char", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
    }

    @Test
    public void theTypeSheetFiltersTheList() {
        PokemonListActivity list = openListFromShortcut();
        filter(list, app.getString(R.string.pokemon_filters_none), "FIRE");
        waitFor("the fire types", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
        filter(list, app.getString(R.string.pokemon_filters_all));
        waitFor("every type", () -> names(list).size() == 9);
    }
}
