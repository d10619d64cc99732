/*
 * Shows a Pokemon list screen by placing one PokemonListFragment in a bare FragmentContainerView
 * and handing it the POKEMON_ID read from the launching intent, or a default id.
 */
package com.valletec.galretor.ui.screen.pokemon.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import ui.activity.BaseActivity;
import app.pokemon.DefaultPokemonIds;
import ads3.PokemonListFragment;
import app.ext.ShortcutHelper;

public final class PokemonListActivity extends BaseActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FragmentContainerView(this));
        // Only on first creation: after recreation the fragment manager restores the earlier
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            final int pokemonId = getIntent().getIntExtra("POKEMON_ID", DefaultPokemonIds.defaultPokemonId());
            final Fragment fragment = new PokemonListFragment();
            final Bundle arguments = new Bundle();
            arguments.putInt("POKEMON_ID", pokemonId);
            fragment.setArguments(arguments);
            getSupportFragmentManager()
                .beginTransaction()
                .add(ShortcutHelper.getContentViewId(this), fragment)
                .commit();
        }
        // Runs on every creation, recreation included.
        ShortcutHelper.recordShortcutUsage(this, 2131953950);
    }

}
