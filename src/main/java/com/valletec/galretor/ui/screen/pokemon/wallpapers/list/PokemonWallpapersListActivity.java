/*
 * Shows the wallpaper list for one wallpaper id. start builds the launching intent with the
 * POKEMON_WALLPAPER_ID extra, and onCreate reads it back, falling back to a default, then hands it
 * to a new PokemonWallpapersListFragment in its arguments. The fragment is added only on first
 * creation, so restored state is not duplicated.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import ui.activity.BaseActivity;
import app.pokemon.DefaultPokemonIds;
import app.ext.ShortcutHelper;
import app.wallpapers.PokemonWallpapersListFragment;

public final class PokemonWallpapersListActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FragmentContainerView(this));
        if (savedInstanceState == null) {
            // The key here must match the one written in start.
            final int pokemonWallpaperId = getIntent().getIntExtra("POKEMON_WALLPAPER_ID",
                DefaultPokemonIds.defaultPokemonWallpaperId());
            final Fragment fragment = new PokemonWallpapersListFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt("POKEMON_WALLPAPER_ID", pokemonWallpaperId);
            fragment.setArguments(arguments);
            getSupportFragmentManager()
                .beginTransaction()
                .add(ShortcutHelper.getContentViewId(this), fragment)
                .commit();
        }
        // Runs on every creation, recreation included.
        ShortcutHelper.recordShortcutUsage(this, 2131953956);
    }

    /**
     * Passes the id only through the intent extra; no other state is carried to the new screen.
     */
    public static final void start(final Context context, final int pokemonWallpaperId) {
        final Intent startIntent = new Intent(context, PokemonWallpapersListActivity.class);
        startIntent.putExtra("POKEMON_WALLPAPER_ID", pokemonWallpaperId);
        context.startActivity(startIntent);
    }

}
