package pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pokemon.detail.PokemonDetailsFragment

/**
 * The pages of PokemonDetailsActivity: one PokemonDetailsFragment for each Pokédex id in
 * [pokemonIds]. The item id of a page is its Pokémon's id, so a page keeps its fragment (tagged
 * "f" + id) when the list is replaced.
 */
class PokemonPagerAdapter(activity: FragmentActivity, @JvmField var pokemonIds: List<Int>) :
    FragmentStateAdapter(activity) {

    val ids: List<Int> get() = pokemonIds

    override fun getItemCount(): Int = pokemonIds.size

    override fun getItemId(position: Int): Long = pokemonIds[position].toLong()

    override fun containsItem(itemId: Long): Boolean = pokemonIds.contains(itemId.toInt())

    override fun createFragment(position: Int): Fragment = PokemonDetailsFragment().apply {
        arguments = Bundle().apply { putInt("POKEMON_ID", pokemonIds[position]) }
    }
}
