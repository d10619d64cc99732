/*
 * Drives the list, details and ability screens through the same taps, searches and shortcuts a
 * user would make, then checks rows, cards, started intents, sounds and speech. Private helpers
 * carry the shared steps: openListFromShortcut launches the list from its dynamic shortcut,
 * openDetailsFromList taps a row, and page and abilityCards find the fragment that a ViewPager2
 * currently shows. Most checks go through waitFor, because lists, pages and sheets fill in
 * asynchronously. Each test starts with the test billing client reset, so offers and purchases are
 * set up inside the test that needs them.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.speech.tts.Voice;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.xwray.groupie.GroupAdapter;
import com.valletec.galretor.db.AppDatabase;
import com.valletec.galretor.ui.screen.main.MainActivity;
import com.valletec.galretor.ui.screen.pokemon.ability.PokemonAbilityActivity;
import com.valletec.galretor.ui.screen.pokemon.details.PokemonDetailsActivity;
import com.valletec.galretor.ui.screen.pokemon.list.PokemonListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

import ads3.PokemonListFragment;
import app.billing.ProductType;
import app.model.Pokemon;
import app.model.PokemonWallpaper;
import app.pokemon.ability.PokemonAbilityFragment;
import app.pokemon.detail.PokemonDetailsFragment;
import app.pokemon.views.AnimatedPokemonItem;
import app.ui.binding.PokemonDetailsBinding;
import host.AppTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

/** The Pokémon screens, each started where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class PokemonJobsTest extends AppTest {

    @Before
    public void nothingBought() {
        // Runs before every test, so no offer or purchase left by an earlier test changes which
        // prices or unlocked states a screen shows.
        BillingClient.resetForTest();
    }

    /** The list as its launcher shortcut opens it. */
    private PokemonListActivity openListFromShortcut() {
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Dynamic shortcuts are published after start-up rather than at once, so the lookup waits
        // until at least one shortcut exists.
        waitFor("the shortcuts", () -> !shortcuts.getDynamicShortcuts().isEmpty());
        for (ShortcutInfo shortcut : shortcuts.getDynamicShortcuts()) {
            if (shortcut.getId().equals(app.getString(R.string.pokemon_list))) {
                Intent[] intents = shortcut.getIntents();
                // A shortcut can carry a stack of intents; the last one opens the screen that ends
                // up on top, so that is the one launched here.
                PokemonListActivity list = launch(PokemonListActivity.class, intents[intents.length - 1]);
                // The list counts as open only once its first row of test data has a view; callers
                // can then read rows without waiting again.
                waitFor("the list", () -> findText(list.findViewById(R.id.recycler_view), "Bulbasaur") != null);
                return list;
            }
        }
        // Reached only when no published shortcut has the id of the list's string resource.
        throw new AssertionError("no list shortcut");
    }

    /** The names in the list rows, top to bottom. */
    private static List<String> names(PokemonListActivity list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's items rather than the views, so rows scrolled off screen are counted
        // too; the first fragment of the activity is taken to be the list fragment.
        PokemonListFragment fragment = (PokemonListFragment) list.getSupportFragmentManager().getFragments().get(0);
        for (Object pokemon : fragment.pokemonAdapter.getItems()) names.add(((Pokemon) pokemon).name);
        return names;
    }

    /** Types the query into the list's search box and lets its debounce pass. */
    private static void search(PokemonListActivity list, String query) {
        SearchView search = list.findViewById(R.id.search_view);
        search.setQuery(query, false);
        idle(400);
    }

    /** Opens the type sheet from the list's menu button, taps the given texts in it and closes it. */
    private static void filter(PokemonListActivity list, String... taps) {
        // Uses the list screen's menu button; other screens pass their own button to the overload
        // below.
        filter(list, R.id.menu_button, taps);
    }

    /** Opens the type sheet with the screen's button, taps the given texts in it and closes it. */
    private static void filter(FragmentActivity screen, int button, String... taps) {
        screen.findViewById(button).performClick();
        // Gives the click time to add the filter sheet before the fragments are searched.
        idle(100);
        Dialog sheet = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The sheet is a child of one of the screen's fragments, not of the activity, so each
            // top-level fragment's child manager is searched for its tag.
            Fragment found = fragment.getChildFragmentManager().findFragmentByTag("PokemonFiltersBottomSheetDialogFragment");
            if (found != null) sheet = ((DialogFragment) found).getDialog();
        }
        for (String tap : taps) {
            click(sheet.getWindow().getDecorView(), tap);
            // Each tap is given time to apply before the next, so the texts are applied in the
            // order passed.
            idle(500);
        }
        // Closing the sheet with back, then idling, lets the list apply the final selection before
        // the caller checks it.
        sheet.onBackPressed();
        idle(100);
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    private static void clickRow(View root, String text) {
        // Waits for the text to appear and then finds it again, because the view that was found
        // cannot be passed out of the condition.
        waitFor("a row showing " + text, () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        view.performClick();
    }

    /** The details of the Pokémon that the list row shows, as the row opens them. */
    private PokemonDetailsActivity openDetailsFromList(String name) {
        PokemonListActivity list = openListFromShortcut();
        clickRow(list.findViewById(R.id.recycler_view), name);
        PokemonDetailsActivity details = follow(list, PokemonDetailsActivity.class);
        // The page's name is compared as well as its presence, since the pager can briefly show
        // another page before settling on the tapped one.
        waitFor("the page", () -> page(details) != null && name.contentEquals(page(details).pokemonName.getText()));
        return details;
    }

    /** The binding of the details page in view. */
    private static PokemonDetailsBinding page(PokemonDetailsActivity details) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id. An empty
        // adapter yields -1, which matches no tag, so the method returns null until a page exists.
        long id = details.viewPager2.getAdapter().getItemCount() == 0 ? -1 : details.viewPager2.getAdapter().getItemId(details.viewPager2.getCurrentItem());
        PokemonDetailsFragment fragment = (PokemonDetailsFragment) details.getSupportFragmentManager().findFragmentByTag("f" + id);
        // A fragment without a view has not been created yet, so null here tells the waiting
        // callers to keep trying.
        return fragment == null || fragment.getView() == null ? null : PokemonDetailsBinding.bind(fragment.getView());
    }

    /** Scrolls the details page's cards from the top until a text starting with the given one shows, and returns its view. */
    private static TextView shown(PokemonDetailsActivity details, String start) {
        // The supplier reads the page again on each try, so a page recreated after scrolling or a
        // purchase is still found.
        return shown(() -> page(details).recyclerView, start);
    }

    /** Scrolls the list from the top until a text starting with the given one shows, and returns its view. */
    private static TextView shown(Supplier<RecyclerView> list, String start) {
        // The one-slot array lets the lambda hand the found view back out.
        TextView[] found = new TextView[1];
        waitFor("a card showing " + start, () -> {
            RecyclerView cards = list.get();
            // Each attempt scrolls from position 0 upward until a match turns up. A missing
            // RecyclerView or a miss over every position returns false, and the whole scan runs
            // again on the next try.
            for (int i = 0; cards != null && i < cards.getAdapter().getItemCount() && found[0] == null; i++) {
                cards.scrollToPosition(i);
                // A short idle lets the RecyclerView bind the views at the new position before
                // they are searched.
                idle(20);
                List<View> views = views(cards, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(start));
                if (!views.isEmpty()) found[0] = (TextView) views.get(0);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The cards of the ability page in view. */
    private static RecyclerView abilityCards(PokemonAbilityActivity ability) {
        RecyclerView.Adapter<?> pages = ability.viewPager.getAdapter();
        // Null while the pager has no pages, so callers such as shown simply retry.
        if (pages == null || pages.getItemCount() == 0) return null;
        // Uses the same ViewPager2 tag form as page: "f" plus the current item's id.
        PokemonAbilityFragment page = (PokemonAbilityFragment) ability.getSupportFragmentManager().findFragmentByTag("f" + pages.getItemId(ability.viewPager.getCurrentItem()));
        return page == null ? null : page.recyclerView;
    }

    @Test
    public void searchingTheListFindsEveryMatch() {
        PokemonListActivity list = openListFromShortcut();
        search(list, "char");
        // "char" matches exactly three names in the test data, and they come back in list order.
        waitFor("the matches", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
        // Reads the texts as drawn rather than adapter items, so it checks what is on screen; the
        // third text is where the first row's name sits in this layout.
        waitFor("Charmander first", () -> texts(list.findViewById(R.id.recycler_view)).get(2).equals("Charmander"));
    }

    @Test
    public void theMainScreensPokemonLeadsToTheList() {
        MainActivity main = openMainScreen();
        // Picks the first RecyclerView on the main screen whose adapter is a Groupie GroupAdapter,
        // which holds the mixed cards.
        RecyclerView cards = (RecyclerView) views(main.getWindow().getDecorView(), v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof GroupAdapter).get(0);
        GroupAdapter<?> items = (GroupAdapter<?>) cards.getAdapter();
        int position = 0;
        while (!(items.getItem(position) instanceof AnimatedPokemonItem)) position++;
        String name = ((AnimatedPokemonItem) items.getItem(position)).pokemon.name;
        cards.scrollToPosition(position);
        // A copy that never changes after this line, so the lambdas below can capture it.
        int at = position;
        waitFor("the Pokémon card", () -> cards.findViewHolderForAdapterPosition(at) != null);
        // Clicks the first view inside the card that has a click listener, because the card's item
        // view itself may not carry one.
        views(cards.findViewHolderForAdapterPosition(at).itemView, View::hasOnClickListeners).get(0).performClick();
        PokemonDetailsActivity details = follow(main, PokemonDetailsActivity.class);
        waitFor("the page", () -> page(details) != null && name.contentEquals(page(details).pokemonName.getText()));
        // Tapping the name field opens the list, which must then show the same name.
        page(details).spanishName.performClick();
        PokemonListActivity list = follow(details, PokemonListActivity.class);
        waitFor("the list at " + name, () -> findText(list.findViewById(R.id.recycler_view), name) != null);
    }

    @Test
    public void searchAndTypeFilterRules() {
        PokemonListActivity list = openListFromShortcut();
        View empty = list.findViewById(R.id.empty_message_view);
        // A query that matches nothing shows the empty message; an empty query brings the whole list back.
        search(list, "zzz");
        // "zzz" matches nothing in the test data.
        waitFor("the empty message", () -> empty.getVisibility() == View.VISIBLE);
        search(list, "");
        // The test data holds nine entries, so nine names means no query is left.
        waitFor("the whole list", () -> names(list).size() == 9);
        assertEquals(View.GONE, empty.getVisibility());
        // The type filter and the query both apply, from the first match on.
        filter(list, app.getString(R.string.pokemon_filters_none), "WATER");
        waitFor("the water types", () -> names(list).equals(List.of("Squirtle")));
        search(list, "char");
        // The water filter is still on, and no water type's name contains "char".
        waitFor("no water type named char", () -> empty.getVisibility() == View.VISIBLE);
        // Switching the filter to fire while the query stays "char" brings the three fire types
        // back.
        filter(list, "FIRE");
        waitFor("the fire types named char", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
    }

    @Test
    public void theTypeSheetFiltersTheList() {
        PokemonListActivity list = openListFromShortcut();
        filter(list, app.getString(R.string.pokemon_filters_none), "FIRE");
        waitFor("the fire types", () -> names(list).equals(List.of("Charmander", "Charmeleon", "Charizard")));
        // "All" re-selects every type, which restores the nine rows.
        filter(list, app.getString(R.string.pokemon_filters_all));
        waitFor("every type", () -> names(list).size() == 9);
    }

    @Test
    public void theTypeSheetFiltersTheWallpaperList() {
        // Launched directly rather than through a shortcut or a tap.
        PokemonWallpapersListActivity wallpapers = launch(PokemonWallpapersListActivity.class, new Intent(app, PokemonWallpapersListActivity.class));
        PagingDataAdapter<?, ?> list = (PagingDataAdapter<?, ?>) ((RecyclerView) wallpapers.findViewById(R.id.recycler_view)).getAdapter();
        // More than eight items shows the full set has loaded before filtering starts.
        waitFor("every wallpaper", () -> list.getItemCount() > 8);
        filter(wallpapers, R.id.filters_button, app.getString(R.string.pokemon_filters_none), "FIRE");
        waitFor("the fire types' wallpapers", () -> list.getItemCount() > 0
                && list.snapshot().items.stream().allMatch(w -> List.of(4, 5, 6).contains(((PokemonWallpaper) w).pokemonId)));
    }

    @Test
    public void aRowOpensTheDetailsWithEveryCard() throws Exception {
        // Offering the product at a known price lets the card's text be checked exactly.
        BillingClient.offerForTest(ProductType.POKEMON_WALLPAPERS.getValue(), "$1.99");
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        // Stats, forms, abilities, moves, names in other languages and the wallpapers' offer while unpaid.
        for (String text : List.of("Total: 309", "Charizard", "Blaze: ", "Scratch", "Salamèche")) shown(details, text);
        // Before any purchase the wallpapers card shows the offer with the price offered above.
        shown(details, app.getString(R.string.status_purchaseable, "$1.99"));
        // The PokeAPI answers are kept for the next visit.
        try (Cursor cached = koin(AppDatabase.class).query("SELECT url FROM poke_api_response", null)) {
            assertTrue(cached.getCount() > 0);
        }
        // Bought (the test's own call), the store's flow completes and the wallpapers are unlocked,
        // also when the offer was scrolled away (shown scrolls from the top again) and back.
        BillingClient.purchaseForTest(ProductType.POKEMON_WALLPAPERS.getValue());
        shown(details, app.getString(R.string.status_purchaseable, "$1.99")).performClick();
        shown(details, app.getString(R.string.status_purchased));
    }

    @Test
    public void theNameSearchOpensThePokemonPicked() {
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        page(details).headerButton.performClick();
        idle(100);
        // The header button opens a dialog, not an activity, so it is fetched as the latest dialog
        // Robolectric saw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SearchView) dialog.findViewById(R.id.search_view)).setQuery("pika", false);
        RecyclerView matches = dialog.findViewById(R.id.recycler_view);
        waitFor("the one match", () -> matches.getAdapter().getItemCount() == 1);
        // Waits for layout as well as data, so the row can be found and clicked.
        waitFor("the matches on screen", () -> matches.getHeight() > 0);
        clickRow(matches, "ピカチュウ");
        // Picking a match closes the dialog straight away, before the page changes.
        assertFalse(dialog.isShowing());
        waitFor("Pikachu's page", () -> page(details) != null && "Pikachu".contentEquals(page(details).pokemonName.getText()));
    }

    @Test
    public void aLongPressPlaysTheCry() {
        String cry = "https://play.pokemonshowdown.com/audio/cries/charmander.ogg";
        // Registers the cry's address with a 1000 ms duration, so Robolectric's player can prepare
        // and start that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cry), new ShadowMediaPlayer.MediaInfo(1000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each player created from now on, so the test can prove the long press makes
        // exactly one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        // performLongClick returns true only when a listener handled the press.
        assertTrue(page(details).pokemonArtwork.performLongClick());
        idle(100);
        assertEquals(1, players.size());
        assertEquals(DataSource.toDataSource(cry), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void theSpeakerSpeaksTheNameInItsLanguage() {
        // A Japanese voice is registered before the page opens; the test then waits for that row's
        // speaker icon to show.
        ShadowTextToSpeech.addVoice(new Voice("ja-JP", Locale.JAPAN, Voice.QUALITY_NORMAL, Voice.LATENCY_NORMAL, false, null));
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        View japanese = shown(details, "Japanese");
        View row = (View) japanese.getParent();
        waitFor("the speaker", () -> row.findViewById(R.id.speakerImageView).getVisibility() == View.VISIBLE);
        row.performClick();  // the row's speaker icon
        // Checks the text handed to the last text-to-speech instance, not any audio.
        assertEquals("ヒトカゲ", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void theRowsOpenTheirPages() {
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        tap(shown(details, "Description: "));
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // of its own tap.
        assertEquals("https://pokemondb.net/pokedex/Charmander", shadowOf(app).getNextStartedActivity().getDataString());
        tap(shown(details, "WATER"));
        assertEquals("https://pokemondb.net/type/water", shadowOf(app).getNextStartedActivity().getDataString());
        tap(shown(details, "Scratch"));
        assertEquals("https://pokemondb.net/move/Scratch", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void anAbilityRowOpensTheAbilityAndItsSearchSwitchesIt() {
        PokemonDetailsActivity details = openDetailsFromList("Charmander");
        shown(details, "Blaze: ").performClick();
        PokemonAbilityActivity ability = follow(details, PokemonAbilityActivity.class);
        View root = ability.getWindow().getDecorView();
        // The ability screen loads on its own, so its description text marks it as ready.
        waitFor("the ability", () -> findText(root, "Strengthens fire moves to inflict 1.5x damage at 1/3 max HP or less.") != null);
        assertEquals("Blaze", ability.getTitle().toString());
        // The Pokémon that have it.
        for (String name : List.of("Charmander", "Charmeleon", "Charizard")) shown(() -> abilityCards(ability), name);
        // The ability card opens the ability's page.
        tap(shown(() -> abilityCards(ability), "#66"));
        assertEquals("https://pokemondb.net/ability/Blaze", shadowOf(app).getNextStartedActivity().getDataString());
        // The search icon, a name typed, the suggestion picked.
        MenuItem search = shadowOf(ability).getOptionsMenu().findItem(R.id.action_search);
        search.expandActionView();
        SearchView searchView = (SearchView) search.getActionView();
        searchView.setQuery("torr", false);
        AutoCompleteTextView field = searchView.findViewById(R.id.search_src_text);
        // "torr" gives exactly one suggestion in the test data.
        assertEquals(1, field.getAdapter().getCount());
        // Calls the field's item listener for position 0 directly, standing in for a tap on the
        // one suggestion.
        field.getOnItemClickListener().onItemClick(null, null, 0, 0);
        waitFor("the other ability", () -> "Torrent".contentEquals(ability.getTitle()));
        shown(() -> abilityCards(ability), "Squirtle");
    }

}
