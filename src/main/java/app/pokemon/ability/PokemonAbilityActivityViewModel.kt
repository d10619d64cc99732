package app.pokemon.ability

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.launchSafelyOn
import app.flickr.PokemonRepository
import app.model.AbilitySearchResult
import kotlinx.coroutines.CoroutineDispatcher

class PokemonAbilityActivityViewModel constructor(
    pokemonRepository: PokemonRepository,
    dispatcher: CoroutineDispatcher
) : ViewModel() {
    private val mutableResult: MutableLiveData<List<AbilitySearchResult>> = MutableLiveData()
    val result: LiveData<List<AbilitySearchResult>> = mutableResult

    init {
        // Loading starts as soon as the ViewModel is created. The block runs on the injected
        // dispatcher, so the result is posted to the main thread.
        launchSafelyOn(viewModelScope, dispatcher) {
            mutableResult.postValue(pokemonRepository.abilityRepository.getAbilitySearchResults())
        }
    }
}
