package app.flickr

import app.flickr.PokemonRepository.Companion.POKE_API_URL
import app.flickr.PokemonRepository.Companion.idOf
import app.flickr.PokemonRepository.Companion.toLanguages
import app.mapping.AbilityMapper
import app.mapping.AbilityNameFormatter
import app.mapping.SpeciesNameFormatter
import app.model.Ability
import app.model.AbilityPokemon
import app.model.AbilitySearchResult
import app.model.Language
import com.valletec.galretor.model.dto.network.pokeapi.PAAbility
import com.valletec.galretor.model.dto.network.pokeapi.PAResultsWrapper

/** Abilities from PokeAPI, through the repository's stored responses. */
class AbilityRepository(private val repository: PokemonRepository) {

    /** The Pokémon's abilities, each marked hidden as that Pokémon has it. */
    suspend fun getAbilities(pokemonId: Int): List<Ability> {
        val pokemon = repository.getPAPokemonByUrl("${POKE_API_URL}pokemon/$pokemonId/")
        return pokemon.abilityWrappers.mapNotNull { wrapper ->
            getAbilityByUrl(wrapper.ability.url)?.let { Ability(it.id, it.name, it.shortEffect, it.effect, wrapper.isHidden) }
        }
    }

    /** Null when PokeAPI has no English effect texts for the ability. */
    suspend fun getAbilityByUrl(url: String): Ability? = AbilityMapper.mapAbility(getPAAbility(url))

    suspend fun getAbilityLanguagesById(id: Int): List<Language> = getPAAbility(abilityUrl(id)).names.toLanguages()

    /**
     * The Pokémon with this ability that the database holds (only those have screens to open),
     * each with all its abilities by name and this ability marked hidden or not as it has it.
     */
    suspend fun getAbilityPokemonListById(abilityId: Int): List<AbilityPokemon> {
        val paAbility = getPAAbility(abilityUrl(abilityId))
        val ability = AbilityMapper.mapAbility(paAbility) ?: return emptyList()
        val heldIds = repository.pokemonDao.getPokemonIds().toSet()
        val fetchPokemon = AbilityPokemonListLambda(repository)
        return paAbility.pokemon.filter { idOf(it.pokemon.url) in heldIds }.map { entry ->
            val pokemon = fetchPokemon(entry)
            val abilities = pokemon.abilityWrappers.map { wrapper ->
                Ability(idOf(wrapper.ability.url), formatName(wrapper.ability.name, " ", AbilityNameFormatter.INSTANCE), "", "", wrapper.isHidden)
            }
            val hidden = pokemon.abilityWrappers.any { idOf(it.ability.url) == ability.id && it.isHidden }
            AbilityPokemon(formatName(pokemon.name, "-", SpeciesNameFormatter.INSTANCE), pokemon.id, abilities,
                Ability(ability.id, ability.name, ability.shortEffect, ability.effect, hidden))
        }
    }

    /** Every ability PokeAPI lists, for the search suggestions. */
    suspend fun getAbilitySearchResults(): List<AbilitySearchResult> {
        val url = "${POKE_API_URL}ability/?limit=1000"
        val results = repository.getCached(url, PAResultsWrapper::class.java) { repository.pokeApiService.getResults(url) }
        return results.results.map { AbilitySearchResult(idOf(it.url), formatName(it.name, " ", AbilityNameFormatter.INSTANCE), it.url) }
    }

    private suspend fun getPAAbility(url: String): PAAbility =
        repository.getCached(url, PAAbility::class.java) { repository.pokeApiService.getAbility(url) }

    private fun abilityUrl(id: Int) = "${POKE_API_URL}ability/$id/"

    // "speed-boost" becomes "Speed Boost" with " ", as the first commit's mappers write names.
    private fun formatName(name: String, separator: String, formatter: (String) -> String) =
        name.split("-").joinToString(separator, transform = formatter)
}
