/*
 * Exercises the wallpaper list and preview screens through AppTest's helpers (launch, waitFor,
 * views, findText, click, idle, follow, koin). Before each test a preference marks the like
 * counter's tap target as seen, and the process-wide statics for billing, the shadow wallpaper
 * manager and the hint dialog flag are reset, so no state from an earlier test remains. Each test
 * sets entitlement with BillingClient.purchaseForTest or offerForTest before opening a screen,
 * then polls the view tree with waitFor until tiles, dialogs or texts appear. The local helpers
 * read tiles as content-described ImageViews sitting directly inside a RecyclerView, find a
 * showing dialog by its text, build the preview intent and dispatch a real tap through the window.
 */
package com.valletec.galretor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.list.PokemonWallpapersListActivity;
import com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.PokemonWallpapersPreviewActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import app.model.Pokemon;
import app.model.type.PokemonType;
import app.pokemon.paging.WallpaperItem;
import app.ui3.WallpaperHelper;
import filters.dialog.FiltersViewModel;
import host.AppTest;
import host.ShadowHostWallpaperManager;
import pokemon.wallpapers.preview.PokemonWallpapersPreviewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The wallpaper jobs: browse and search, set and share, the hint, and the purchase gate. */
@RunWith(RobolectricTestRunner.class)
public class WallpapersJobsTest extends AppTest {

    /** A fresh process: nothing bought or offered, no wallpaper set, no hint pending. */
    @Before
    public void freshProcess() {
        // The like counter's one-time tap target, which would take the first touch, was seen before.
        koin(SharedPreferences.class).edit().putBoolean("WALLPAPER_LIKE_TEXT_VIEW_TAP_TARGET_INFO", true).commit();
        // Clears purchases and offers made by earlier tests, so each test starts neither entitled
        // nor offered.
        BillingClient.resetForTest();
        // Forgets wallpapers set by earlier tests, so getBitmap returns null until this test sets
        // one.
        ShadowHostWallpaperManager.reset();
        // A static flag outlives a single test; clearing it starts each test with no hint marked
        // as showing.
        WallpaperHelper.hintDialogShowing.set(false);
    }

    @Test
    public void searchingTheWallpaperListNarrowsItsLoadedImages() {
        // The purchase comes before the screen opens, so the list opens already entitled.
        BillingClient.purchaseForTest("pokemon_wallpapers");
        View root = openList().getWindow().getDecorView();
        // Waits for every tile to hold a decoded BitmapDrawable, not only for Bulbasaur's tile, so
        // the search below narrows loaded images.
        waitFor("the loaded images", () -> tiles(root).contains("Bulbasaur") && images(root).stream().allMatch(i -> i.getDrawable() instanceof BitmapDrawable));
        ((SearchView) views(root, v -> v instanceof SearchView).get(0)).setQuery("pika", false);
        // equals checks both which tiles remain and their grid order: "pika" leaves exactly
        // Pikachu, then Pikachu-Shiny.
        waitFor("the search", () -> tiles(root).equals(List.of("Pikachu", "Pikachu-Shiny")));
    }

    /** The type selection the list reads (the activity's FiltersViewModel; the filters sheet publishes it once joined to that store). */
    @Test
    public void aTypeSelectionNarrowsTheWallpaperList() {
        BillingClient.purchaseForTest("pokemon_wallpapers");
        PokemonWallpapersListActivity list = openList();
        View root = list.getWindow().getDecorView();
        waitFor("the list", () -> tiles(root).contains("Bulbasaur"));
        // ViewModelProvider on the activity returns the activity's own FiltersViewModel, so this
        // sets the selection the list reads without opening the filters sheet.
        new ViewModelProvider(list).get(FiltersViewModel.class).mutableFilters.setValue(List.of(PokemonType.ELECTRIC));
        // Selecting ELECTRIC leaves the same two tiles as the search does.
        waitFor("the filter", () -> tiles(root).equals(List.of("Pikachu", "Pikachu-Shiny")));
    }

    @Test
    public void theLongPressHintShowsOnceOnTheEntitledList() {
        BillingClient.purchaseForTest("pokemon_wallpapers");
        openList();
        // The hint is found by its text among the dialogs that are showing.
        waitFor("the hint", () -> dialogWith(app.getString(R.string.wallpaper_gesture_hint)) != null);
        Dialog hint = dialogWith(app.getString(R.string.wallpaper_gesture_hint));
        click(hint.getWindow().getDecorView(), app.getString(android.R.string.ok));
        // Empties the shadow's record of dialogs, so getLatestDialog further down sees only
        // dialogs from the second opening.
        ShadowDialog.reset();
        View root = openList().getWindow().getDecorView();
        waitFor("the list", () -> tiles(root).contains("Bulbasaur"));
        // Two seconds of looper time give a delayed hint the chance to appear before the test
        // asserts that none did.
        idle(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void longPressingAWallpaperSetsItThroughTheConfirmDialog() {
        BillingClient.purchaseForTest("pokemon_wallpapers");
        View root = openList().getWindow().getDecorView();
        waitFor("the list", () -> tiles(root).contains("Bulbasaur"));
        // The first tile in grid order is long-pressed; the confirm question below is formatted
        // with Bulbasaur, the name the test expects that tile to carry.
        images(root).get(0).performLongClick();
        String question = app.getString(R.string.confirm_set_wallpaper, "Bulbasaur");
        waitFor("the confirm dialog", () -> dialogWith(question) != null);
        click(dialogWith(question).getWindow().getDecorView(), app.getString(R.string.set_wallpaper));
        // The confirmation text is looked for in the list's own view tree; once it shows, the
        // shadow manager holds the system wallpaper.
        waitFor("the wallpaper", () -> findText(root, app.getString(R.string.wallpaper_set, "Bulbasaur")) != null);
        assertNotNull(ShadowHostWallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void anUnpaidUserGetsTheOfferAndCanSetAWallpaperOnlyAfterBuying() {
        // Offered at a price but not bought.
        BillingClient.offerForTest("pokemon_wallpapers", "$1.99");
        ActivityController<PokemonWallpapersPreviewActivity> preview =
                Robolectric.buildActivity(PokemonWallpapersPreviewActivity.class, previewIntent(2)).setup();
        View root = preview.get().getWindow().getDecorView();
        waitFor("the offer", () -> findText(root, app.getString(R.string.status_purchaseable, "$1.99")) != null);
        waitFor("the wallpaper's details", () -> findText(root, "Bulbasaur-Shiny") != null);
        // A real tap through the window rather than performClick, so a view lying over the button
        // receives the touch first, as on a device.
        touch(findText(root, app.getString(R.string.set_wallpaper)));
        long twoSeconds = System.currentTimeMillis() + 2000;
        // Two seconds of wall time in which a wallpaper could be set; the assertion then requires
        // that none was.
        waitFor("two seconds", () -> System.currentTimeMillis() > twoSeconds);
        assertNull(ShadowHostWallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM));

        BillingClient.purchaseForTest("pokemon_wallpapers");
        // The activity goes through pause and resume after the purchase; the test then expects the
        // offer overlay to disappear.
        preview.pause().resume();
        waitFor("the overlay to go", () -> findText(root, app.getString(R.string.status_purchaseable, "$1.99")) == null);
        touch(findText(root, app.getString(R.string.set_wallpaper)));
        waitFor("the wallpaper", () -> findText(root, app.getString(R.string.wallpaper_set, "Bulbasaur-Shiny")) != null);
        assertNotNull(ShadowHostWallpaperManager.getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Real pixels (native graphics), from which the offer takes its colours. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOfferTakesTheColoursOfTheWallpaperShown() throws IOException {
        // Bulbasaur-Shiny's phone image stays the sample's green; every other wallpaper's is blue.
        BufferedImage blue = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        // Fills a 16 by 9 image with 0x1040e0: red 0x10, green 0x40, blue 0xe0, which clears the
        // blue threshold of 0xc0 checked further down.
        for (int x = 0; x < 16; x++) for (int y = 0; y < 9; y++) blue.setRGB(x, y, 0x1040e0);
        try (Stream<Path> images = Files.walk(sampleDataCopy().toPath().resolve("files/raw.githubusercontent.com"))) {
            for (Path image : (Iterable<Path>) images::iterator) {
                // Every regular phone-wallpaper file except 1bulbasaur-shiny.jpg is overwritten
                // with the blue image, written as PNG under its existing name.
                if (image.toString().contains("phone-wallpapers-") && Files.isRegularFile(image) && !image.endsWith("1bulbasaur-shiny.jpg")) ImageIO.write(blue, "png", image.toFile());
            }
        }
        BillingClient.offerForTest("pokemon_wallpapers", "$1.99");
        PokemonWallpapersPreviewActivity preview = launch(PokemonWallpapersPreviewActivity.class, previewIntent(2));
        View root = preview.getWindow().getDecorView();
        String offer = app.getString(R.string.status_purchaseable, "$1.99");
        // The offer button's tint must have a green channel above 0x90 while the unchanged
        // Bulbasaur-Shiny image is shown.
        waitFor("the offer in the wallpaper's green", () -> findText(root, offer) != null && Color.green(tint(findText(root, offer))) > 0x90);
        PokemonWallpapersPreviewFragment shown = (PokemonWallpapersPreviewFragment) previews(preview).get(0);
        ViewPager2 pager = shown.getBinding().viewPager2;
        int next = pager.getCurrentItem() + 1;
        while (!(shown.adapter.snapshot().get(next) instanceof WallpaperItem)) next++;
        pager.setCurrentItem(next);
        // Every other wallpaper is now the blue image with blue 0xe0, so the tint's blue channel
        // should pass 0xc0.
        waitFor("the offer in the next wallpaper's blue", () -> Color.blue(tint(findText(root, offer))) > 0xc0);
    }

    private static int tint(View button) {
        // The tint's default colour is the one compared, not a colour for a pressed or other
        // state.
        return button.getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void sharingFromThePreviewOffersTheImageThroughTheFileProvider() {
        BillingClient.purchaseForTest("pokemon_wallpapers");
        Activity list = openList();
        View grid = list.getWindow().getDecorView();
        waitFor("the list", () -> tiles(grid).contains("Bulbasaur-Shiny"));
        // tiles maps images one to one in the same order, so the index of the name is the index of
        // its image.
        images(grid).get(tiles(grid).indexOf("Bulbasaur-Shiny")).performClick();
        // follow turns the preview the list started into a running activity.
        Activity preview = follow(list, PokemonWallpapersPreviewActivity.class);
        View sheet = preview.findViewById(R.id.bottom_sheet);
        waitFor("the wallpaper's details", () -> findText(sheet, "Bulbasaur-Shiny") != null);
        views(sheet, v -> app.getString(R.string.share_wallpaper).equals(v.getContentDescription())).get(0).performClick();
        // The share button starts a chooser; the actual send intent sits inside it under
        // EXTRA_INTENT.
        Intent chooser = waitForStart(preview);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valletec.galretor.fileprovider", image.getAuthority());
        // The file provider maps the external cache directory to the external_cache path segment.
        assertEquals("/external_cache/pokemon-wallpapers/bulbasaur-shiny.jpg", image.getPath());
        // The file behind the URI exists in the external cache and has bytes.
        assertTrue(new File(app.getExternalCacheDir(), "pokemon-wallpapers/bulbasaur-shiny.jpg").length() > 0);
    }

    @Test
    public void twoQuickPicksInThePreviewLeaveOnePickedWallpaper() {
        // Opened directly at wallpaper 2, without purchase or offer set up.
        PokemonWallpapersPreviewActivity preview = launch(PokemonWallpapersPreviewActivity.class, previewIntent(2));
        // The search dialog hands each picked Pokémon to the screen; the second comes within half a second.
        for (int pokedexId : new int[] {4, 6}) {
            // Only the Pokédex id of each Pokemon varies; every other field is empty or zero.
            preview.onResult(new Pokemon(pokedexId, "", List.of(), "", 0, 0, 0, 0, 0, 0, List.of(), null, null, 0, 0f, List.of(), false));
        }
        // Three previews: the opened wallpaper's plus one for each of the two picks.
        waitFor("both picks' previews", () -> previews(preview).size() == 3);
        // After a second of looper time only one preview is expected, and its tag shows it is not
        // the one opened with id 2.
        idle(1000);
        List<Fragment> left = previews(preview);
        assertEquals(1, left.size());
        assertNotEquals("2", left.get(0).getTag());
    }

    private static List<Fragment> previews(PokemonWallpapersPreviewActivity preview) {
        // Keeps only the preview fragments among everything the manager holds.
        return preview.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PokemonWallpapersPreviewFragment).collect(Collectors.toList());
    }

    /** The preview as a wallpaper card opens it (PokemonWallpapersPreviewActivity.start). */
    private Intent previewIntent(int wallpaperId) {
        // POKEMON_WALLPAPER_ID is the extra the preview reads for the wallpaper to show.
        return new Intent(app, PokemonWallpapersPreviewActivity.class).putExtra("POKEMON_WALLPAPER_ID", wallpaperId);
    }

    private PokemonWallpapersListActivity openList() {
        return launch(PokemonWallpapersListActivity.class, new Intent(app, PokemonWallpapersListActivity.class));
    }

    /** The wallpaper tiles' names, in grid order. */
    private static List<String> tiles(View root) {
        // Each tile's name is its image's content description, so tiles and images share order and
        // size.
        return images(root).stream().map(i -> i.getContentDescription().toString()).collect(Collectors.toList());
    }

    private static List<ImageView> images(View root) {
        // Only ImageViews that are direct children of a RecyclerView and carry a content
        // description count as tiles.
        return views(root, v -> v instanceof ImageView && v.getParent() instanceof RecyclerView && v.getContentDescription() != null)
                .stream().map(v -> (ImageView) v).collect(Collectors.toList());
    }

    private static Dialog dialogWith(String text) {
        // Returns the first recorded dialog that is still showing and contains the text, or null
        // when none does.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }

    /** A finger's tap on the middle of the view, dispatched from the window as the screen would. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre in window coordinates: a view at (100, 200) sized 300 by 80 is tapped at
        // (250, 240).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The release comes 50 ms after the press at the same point, so it reads as a tap and not
        // as a move or a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // 100 ms of looper time let the click run its handlers before the caller checks the
        // result.
        idle(100);
    }
}
