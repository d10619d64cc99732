/*
 * Shows the liked-wallpapers screen by styling the action bar and placing one
 * LikedPokemonWallpapersFragment, which takes no arguments, in a bare FragmentContainerView.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.liked;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import ui.activity.BaseActivity;
import app.wallpapers.ui.LikedPokemonWallpapersFragment;
import app.ext.ShortcutHelper;

public final class LikedPokemonWallpapersActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FragmentContainerView(this));
        // Runs on every creation, while the fragment below is added only on the first.
        applyActionBarStyle(
            2131099718,
            2131230928,
            2131953835
        );
        // A restored state already holds the fragment, so it is not added twice.
        if (savedInstanceState == null) {
            final Fragment fragment = new LikedPokemonWallpapersFragment();
            getSupportFragmentManager()
                .beginTransaction()
                .add(ShortcutHelper.getContentViewId(this), fragment)
                .commit();
        }
    }

}
