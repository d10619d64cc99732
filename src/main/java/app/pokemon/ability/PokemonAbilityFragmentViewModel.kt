/*
 * Loads one ability's details for a screen and publishes them to observers as a UiState, which
 * starts as Loading. Nothing is fetched when the ViewModel is built; the caller must call
 * fetchAll, which runs on the injected dispatcher. fetchAll fetches the ability, its languages and
 * its Pokémon, then counts types across those Pokémon to choose the leading colors. Those colors
 * become the background drawable, a Success is posted, and a native ad is then requested so a
 * second Success can add it.
 */
package app.pokemon.ability

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ads4.ScreenAdUnit
import com.valletec.galretor.R
import com.google.android.gms.ads.nativead.NativeAd
import app.ext.launchSafelyWithFinally
import app.flickr.NativeAdsRepository
import app.flickr.PokemonRepository
import app.model.Ability
import app.model.AbilityPokemon
import app.model.Language
import app.model.Pokemon
import app.model.type.PokemonType
import util.safeSubList
import kotlinx.coroutines.CoroutineDispatcher
import timber.log.Timber

class PokemonAbilityFragmentViewModel constructor(
        application: Application,
        private val abilityId: Int,
        val pokemonRepository: PokemonRepository,
        val nativeAdsRepository: NativeAdsRepository,
        val dispatcher: CoroutineDispatcher
) : AndroidViewModel(application) {
    /**
     * Only this class writes the state. postValue is used because the writes happen inside work
     * launched on the injected dispatcher.
     */
    private val mutableState: MutableLiveData<UiState> = MutableLiveData(UiState.Loading)
    @JvmField
    val state: LiveData<UiState> = mutableState

    fun fetchAll() {
        launchSafelyWithFinally(viewModelScope, dispatcher, {
            val ability: Ability? = pokemonRepository.abilityRepository.getAbilityByUrl(
                    "https://pokeapi.co/api/v2/ability/$abilityId/"
            )

            // With no ability there is nothing to show, so Error is posted and the languages,
            // Pokémon and ad are not requested.
            if (ability == null) {
                mutableState.postValue(UiState.Error)
                return@launchSafelyWithFinally
            }

            val languages: List<Language> = pokemonRepository.abilityRepository.getAbilityLanguagesById(abilityId)
            val pokemon: List<AbilityPokemon> = pokemonRepository.abilityRepository.getAbilityPokemonListById(abilityId)
            // The full Pokémon records are fetched because AbilityPokemon entries are used here
            // only for their ids, while the types come from the Pokémon records.
            val allPokemon: List<Pokemon> = pokemonRepository.getPokemonListByIds(pokemon.map { it.id })

            val allTypes: MutableList<PokemonType> = mutableListOf()
            allPokemon.forEach { allTypes.addAll(it.types) }

            // Counts how often each type appears across all the Pokémon and sorts by count,
            // highest first, before trimming with safeSubList. For example, types Fire, Fire and
            // Water give (Fire, 2) followed by (Water, 1).
            val mostCommonTypes: List<Pair<PokemonType, Int>> = allTypes
                .groupingBy { it }
                .eachCount()
                .toList()
                .sortedByDescending { it.second }
                    .safeSubList(0, 2)

            // Each remaining type is mapped to its color resource, keeping the order of the count
            // ranking.
            val mostCommonColors: IntArray = mostCommonTypes
                .map { ContextCompat.getColor(getApplication(), with(PokemonType) { it.first.getColorRes() }) }
                .toIntArray()
            val defaultColor: Int = ContextCompat.getColor(getApplication(), R.color.colorPrimaryDark)

            val backgroundDrawable: Drawable = getBackgroundDrawable(mostCommonColors, defaultColor)

            // Posted before the ad request so the screen can show the content without waiting for
            // the ad; the ad fields stay null for now.
            val completedState = UiState.Success(
                    ability,
                    languages,
                    mostCommonTypes,
                    pokemon,
                    null,
                    null,
                    backgroundDrawable)
            mutableState.postValue(completedState)

            // API queries done, fetch ad
            val nativeAd: NativeAd? = nativeAdsRepository.getNativeAd(
                    ScreenAdUnit.POKEMON_ABILITY_FRAGMENT
            )
            if (nativeAd != null) {
                // The ad gets the color of the top-ranked type, or null when no type was counted.
                val adColor: Int? = mostCommonColors.firstOrNull()
                mutableState.postValue(UiState.Success(completedState.ability,
                        completedState.languages,
                        completedState.mostCommonTypes,
                        completedState.pokemon,
                        nativeAd,
                        adColor,
                        completedState.backgroundDrawable))
            }
        },
        {
            mutableState.postValue(UiState.Error)
        })
    }

    /**
     * No colors give a plain default fill, one color gives a solid fill, and two or more give a
     * left-to-right gradient. If building a drawable throws, the exception is logged and the
     * default fill is used.
     */
    private fun getBackgroundDrawable(mostCommonColors: IntArray, defaultColor: Int): Drawable =
            when {
                mostCommonColors.isEmpty() -> ColorDrawable(defaultColor)
                mostCommonColors.size == 1 -> try {
                    ColorDrawable(mostCommonColors.first())
                } catch (exception: Exception) {
                    Timber.e(exception)
                    ColorDrawable(defaultColor)
                }
                else -> try {
                    GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            mostCommonColors
                    )
                } catch (exception: Exception) {
                    Timber.e(exception)
                    ColorDrawable(defaultColor)
                }
            }

    /**
     * Success holds everything the screen draws, including the optional ad and its color; Loading
     * and Error carry no data.
     */
    sealed class UiState {
        data class Success(
            val ability: Ability,
            val languages: List<Language>,
            val mostCommonTypes: List<Pair<PokemonType, Int>>,
            val pokemon: List<AbilityPokemon>,
            val nativeAd: NativeAd?,
            val backgroundDrawableColor: Int?,
            val backgroundDrawable: Drawable
        ) : UiState()
        object Loading : UiState()
        object Error : UiState()
    }
}
