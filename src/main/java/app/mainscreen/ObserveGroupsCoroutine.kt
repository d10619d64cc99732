package app.mainscreen

import app.model.Pokemon
import app.pokemon.views.PokemonCardItem
import app.pokemon.views.QuizOptionsItem
import kotlinx.coroutines.delay

suspend fun observeGroups(shouldDelay: Boolean, mainFragment: MainFragment, pokemon: Pokemon) {

    if (shouldDelay) {
        // Waits 2000 ms (2 s) before touching the adapter, and only when the caller asks for it.
        delay(2000)
    }

    // Replace the quiz options item, if it is shown, with the pokemon card
    val index = (0 until mainFragment.adapter.itemCount).indexOfFirst { mainFragment.adapter.getItem(it) is QuizOptionsItem }
    // indexOfFirst gives -1 when no quiz options item is present, so nothing is replaced then.
    if (index != -1) {
        mainFragment.adapter.removeGroupAtAdapterPosition(index)
        // Inserting at the index just removed keeps the card in the quiz item's old position.
        mainFragment.adapter.add(index, PokemonCardItem(pokemon))
    }
}
