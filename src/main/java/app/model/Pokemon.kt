/*
 * Holds one Pokémon's stats, typing, evolution links and wallpapers. It derives the remote sprite,
 * artwork and cry addresses from the pokedex id and name, and looks up a localized name by id. The
 * companion pairs stat labels with icon resource ids by list position.
 */
package app.model

import app.model.type.PokemonType
import formatting.CoroutineUtils

data class Pokemon(
    @JvmField val pokedexId: Int,
    @JvmField val name: String,
    @JvmField val types: List<PokemonType>,
    @JvmField val description: String,
    @JvmField val hp: Int,
    @JvmField val attack: Int,
    @JvmField val defense: Int,
    @JvmField val specialAttack: Int,
    @JvmField val specialDefense: Int,
    @JvmField val speed: Int,
    @JvmField val evolutions: List<Int>,
    @JvmField val evolvedFrom: Int?,
    @JvmField val evolvedFromReason: String?,
    @JvmField val heightInInches: Int,
    @JvmField val weightInPounds: Float,
    @JvmField val wallpapers: List<PokemonWallpaper>,
    @JvmField val useHighResolutionImages: Boolean
) {
    val imageUrl: String
        get() =
            "https://raw.githubusercontent.com/PokeAPI/sprites/master/sprites/pokemon/$pokedexId.png"

    val cryUrl: String
        get() = "https://play.pokemonshowdown.com/audio/cries/${getShowdownSlug()}.ogg"

    val localizedName: String
        get() = CoroutineUtils.localizedNameOf(pokedexId)

    val artworkUrl: String
        get() {
            // Without the high-resolution flag, the artwork falls back to the plain sprite
            // address.
            if (!useHighResolutionImages) return imageUrl
            // Zero-pads the id to three digits: 7 becomes 007 and 25 becomes 025, while 151 or
            // 1000 stay as they are.
            val padded = when (pokedexId.toString().length) {
                1 -> "00$pokedexId"
                2 -> "0$pokedexId"
                else -> "$pokedexId"
            }
            return "https://www.serebii.net/pokemon/art/$padded.png"
        }

    fun getShowdownSlug(): String {
        // Lowercases the name and drops spaces and hyphens, so Ho-Oh becomes hooh; ids 29, 32 and
        // 669 get fixed slugs instead of this one.
        val base = name.lowercase().replace(" ", "").replace("-", "")
        return when (pokedexId) {
            29 -> "nidoranf"
            32 -> "nidoranm"
            669 -> "flabebe"
            else -> base
        }
    }

    companion object {
        // Resource ids, in the same order as statLabels
        @JvmField val statIconIds = listOf(
            2131099942,
            2131099940,
            2131099941,
            2131099943,
            2131099944,
            2131099945
        )
        @JvmField val statLabels = listOf("HP", "ATK", "DEF", "SPATK", "SPDEF", "SPD")
    }
}
