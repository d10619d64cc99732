package app.model

import app.model.type.PokemonType
import formatting.CoroutineUtils

data class Pokemon(
    val id: Int,
    val name: String,
    val types: List<PokemonType>,
    val description: String,
    val hp: Int,
    val attack: Int,
    val defense: Int,
    val specialAttack: Int,
    val specialDefense: Int,
    val speed: Int,
    val evolutions: List<Int>,
    val evolvedFrom: Int?,
    val evolvedFromReason: String?,
    val heightInInches: Int,
    val weightInPounds: Float,
    val wallpapers: List<PokemonWallpaper>,
    val useHighResolutionImages: Boolean
) {
    val imageUrl: String
        get() =
            "https://raw.githubusercontent.com/PokeAPI/sprites/master/sprites/pokemon/$id.png"

    val cryUrl: String
        get() = "https://play.pokemonshowdown.com/audio/cries/${getShowdownSlug()}.ogg"

    val localizedName: String
        get() = CoroutineUtils.localizedNameOf(id)

    val artworkUrl: String
        get() {
            if (!useHighResolutionImages) return imageUrl
            // Zero-pads the id to three digits, so 7 becomes "007" and 25 becomes "025". Ids of
            // three or more digits stay as they are.
            val padded = when (id.toString().length) {
                1 -> "00$id"
                2 -> "0$id"
                else -> "$id"
            }
            return "https://www.serebii.net/pokemon/art/$padded.png"
        }

    fun getShowdownSlug(): String {
        // The name is lowercased and spaces and hyphens are stripped, so "Ho-Oh" becomes "hooh".
        // Ids 29, 32 and 669 ignore the name.
        val base = name.lowercase().replace(" ", "").replace("-", "")
        return when (id) {
            29 -> "nidoranf"
            32 -> "nidoranm"
            669 -> "flabebe"
            else -> base
        }
    }

    companion object {
        // Resource ids, in the same order as statLabels
        val statIconIds = listOf(
            2131099942,
            2131099940,
            2131099941,
            2131099943,
            2131099944,
            2131099945
        )
        /**
         * Index-aligned with statIconIds.
         */
        val statLabels = listOf("HP", "ATK", "DEF", "SPATK", "SPDEF", "SPD")
    }
}
