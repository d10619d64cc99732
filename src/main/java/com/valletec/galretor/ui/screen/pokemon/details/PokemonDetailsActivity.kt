/*
 * Shows Pokemon details in a full-screen ViewPager2, one page per id, starting from the id in the
 * launching intent or in saved state. The page list starts empty and is filled by an observer of
 * the view model's id list. onResult jumps to a chosen Pokemon's page, and onSaveInstanceState
 * stores the current page's item id so a recreated activity reopens there.
 */
package com.valletec.galretor.ui.screen.pokemon.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.valletec.galretor.R
import app.ext.ShortcutHelper
import app.model.Pokemon
import app.pokemon.DefaultPokemonIds
import app.pokemon.detail.PokemonDetailsFragment
import app.pokemon.detail.PokemonListViewModel
import app.ui.setCurrentItemSafely
import addresses.ScreenUpdateObserver
import com.valletec.galretor.manager.SwipeAnimationManager
import ui.activity.BaseActivity
import ui.callbacks.ResultCallback
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pager.PokemonPagerAdapter

class PokemonDetailsActivity : BaseActivity(), ResultCallback {
    companion object {
        private val swipeAnimationConfig = SwipeAnimationManager.AnimationConfig(
            0L, 0L, 0f, 0f, 0, 0f, "POKEMON_DETAILS_SWIPE_ANIMATION_SHOWN", 63
        )

        /**
         * Puts the id under the POKEMON_ID extra that onCreate reads; options may carry activity
         * transition settings.
         */
        fun start(context: Context, pokedexId: Int, options: Bundle?) {
            val intent = Intent(context, PokemonDetailsActivity::class.java).apply {
                putExtra("POKEMON_ID", pokedexId)
            }
            context.startActivity(intent, options)
        }
    }

    private val viewModel by viewModel<PokemonListViewModel>()
    @JvmField val swipeAnimationManagerLazy = inject<SwipeAnimationManager> {
        parametersOf(
            swipeAnimationConfig
        )
    }

    lateinit var viewPager2: ViewPager2
    lateinit var adapter: PokemonPagerAdapter
    @JvmField var pokemonId: Int = DefaultPokemonIds.getDefault()

    override fun finishAfterTransition() {
        // The pager's fragments are tagged with "f" followed by their item id
        val itemId = viewPager2.adapter?.getItemId(viewPager2.currentItem) ?: viewPager2.currentItem
        val fragmentByTag = supportFragmentManager.findFragmentByTag("f$itemId") as? PokemonDetailsFragment
        // The shared-element return transition runs only when the current page's fragment exists,
        // is not loaded, and shows the id the screen opened with; otherwise the activity finishes
        // without it.
        if (fragmentByTag != null && !fragmentByTag.loaded && pokemonId == fragmentByTag.pokemonId) {
            super.finishAfterTransition()
            return
        }

        finish()
    }

    override fun onResult(pokemon: Pokemon) {
        // The position is the index of the pokedex id in the adapter's ids, so an id missing from
        // the list gives -1.
        val newId = adapter.ids.indexOf(pokemon.pokedexId)
        viewPager2.setCurrentItemSafely(newId, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewPager2 = ViewPager2(this)
        setContentView(viewPager2)
        // The enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()

        // Saved state takes priority over the intent, so after recreation the last page shown is
        // used.
        pokemonId = if (savedInstanceState == null) {
            intent.getIntExtra("POKEMON_ID", DefaultPokemonIds.getDefault())
        } else {
            savedInstanceState.getInt("POKEMON_ID")
        }
        adapter = PokemonPagerAdapter(this, emptyList())
        viewPager2.adapter = adapter

        viewModel.pokemonIdList.observe(this, ScreenUpdateObserver(this))
        ShortcutHelper.recordShortcutUsage(this, R.string.pokemon_details)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentItem = viewPager2.currentItem
        // Stores the item id as the Pokemon id; without an adapter, the starting id is kept.
        val currentPokemonId = viewPager2.adapter?.getItemId(currentItem)?.toInt() ?: pokemonId
        outState.putInt("POKEMON_ID", currentPokemonId)
    }
}
