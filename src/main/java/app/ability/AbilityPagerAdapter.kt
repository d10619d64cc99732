package app.ability

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.pokemon.ability.PokemonAbilityFragment

/**
 * The pages of PokemonAbilityActivity: one PokemonAbilityFragment for each ability id, in the
 * order of the search results.
 */
class AbilityPagerAdapter(activity: FragmentActivity, private val abilityIds: List<Int>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = abilityIds.size

    override fun getItemId(position: Int): Long = abilityIds[position].toLong()

    override fun containsItem(itemId: Long): Boolean = abilityIds.contains(itemId.toInt())

    override fun createFragment(position: Int): Fragment = PokemonAbilityFragment().apply {
        arguments = Bundle().apply { putInt("POKEMON_ABILITY_ID", abilityIds[position]) }
    }
}
