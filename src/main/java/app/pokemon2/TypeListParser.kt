/*
 * Splits comma-separated strings into lists of ints or PokemonType values and lowercases a type's
 * name.
 */
package app.pokemon2

import app.model.type.PokemonType

object TypeListParser  {
    /**
     * No trimming is done: "1, 2" throws NumberFormatException on " 2".
     */
    @JvmStatic fun parseIntList(commaSeparatedString: String): List<Int> = commaSeparatedString.split(",").map { it.toInt() }

    @JvmStatic fun parseTypeList(commaSeparatedString: String): List<PokemonType> = commaSeparatedString.split(",").map { PokemonType.fromName(it) }

    @JvmStatic fun typeName(type: PokemonType): String = type.name.lowercase()
}
