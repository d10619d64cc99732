/*
 * Shows the popular-wallpapers screen by styling the action bar and then placing one argument-free
 * PopularPokemonWallpapersFragment in a bare FragmentContainerView.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.popular;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import ui.activity.BaseActivity;
import viewmodel.popularwallpapers.PopularPokemonWallpapersFragment;
import app.ext.ShortcutHelper;

public final class PopularPokemonWallpapersActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FragmentContainerView(this));
        // Runs on every creation; only the fragment add below is limited to the first.
        applyActionBarStyle(
            2131099718,
            2131230968,
            2131953958
        );
        // Skipped on recreation because the fragment manager brings back the earlier fragment.
        if (savedInstanceState == null) {
            final Fragment fragment = new PopularPokemonWallpapersFragment();
            getSupportFragmentManager()
                .beginTransaction()
                .add(ShortcutHelper.getContentViewId(this), fragment)
                .commit();
        }
    }

}
