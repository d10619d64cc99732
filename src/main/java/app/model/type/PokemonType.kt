/*
 * Maps a type name to one of a fixed set of constants, with UNKNOWN as the fallback, and maps each
 * constant to a color resource, an optional icon resource and a display name. The mapping
 * functions are extension functions declared inside the companion object, so callers need the
 * companion's members in scope, for example by importing them, before calling them on a constant.
 */
package app.model.type

import com.valletec.galretor.R
import com.squareup.moshi.JsonClass
import app.util.StringUtils

@JsonClass(generateAdapter = false)
enum class PokemonType {
  BUG,
  DARK,
  DRAGON,
  ELECTRIC,
  FIGHTING,
  FAIRY,
  FIRE,
  FLYING,
  GHOST,
  GRASS,
  GROUND,
  ICE,
  NORMAL,
  POISON,
  PSYCHIC,
  ROCK,
  STEEL,
  WATER,
  UNKNOWN;

  companion object {

    /**
     * Built once, when the companion is first used, by filtering `values()`. It keeps declaration
     * order and drops only UNKNOWN.
     */
    private val validTypes = values().filter { it != UNKNOWN }

    fun getValidTypes(): List<PokemonType> {
      return validTypes
    }

    /**
     * The `when` has no else branch and covers every constant, UNKNOWN included. Adding a constant
     * without adding a branch here stops compilation.
     */
    fun PokemonType.getColorRes(): Int {
      return when (this) {
        BUG -> R.color.color_bug
        DARK -> R.color.color_dark
        DRAGON -> R.color.color_dragon
        ELECTRIC -> R.color.color_electric
        FAIRY -> R.color.color_fairy
        FIGHTING -> R.color.color_fighting
        FIRE -> R.color.color_fire
        FLYING -> R.color.color_flying
        GHOST -> R.color.color_ghost
        GRASS -> R.color.color_grass
        GROUND -> R.color.color_ground
        ICE -> R.color.color_ice
        NORMAL -> R.color.color_normal
        POISON -> R.color.color_poison
        PSYCHIC -> R.color.color_psychic
        ROCK -> R.color.color_rock
        STEEL -> R.color.color_steel
        UNKNOWN -> R.color.color_unknown
        WATER -> R.color.color_water
      }
    }

    /**
     * Passes the lowercased constant name to StringUtils.capitalize. For example, FIRE becomes
     * "fire" before that call.
     */
    fun PokemonType.getTypeName(): String {
      return StringUtils.capitalize(name.lowercase())
    }

    /**
     * The result is null only for UNKNOWN, so callers must handle a missing icon.
     */
    fun PokemonType.getIconRes(): Int? {
      return when (this) {
        BUG -> R.drawable.ic_pokemon_type_bug
        DARK -> R.drawable.ic_pokemon_type_dark
        DRAGON -> R.drawable.ic_pokemon_type_dragon
        ELECTRIC -> R.drawable.ic_pokemon_type_electric
        FAIRY -> R.drawable.ic_pokemon_type_fairy
        FIGHTING -> R.drawable.ic_pokemon_type_fighting
        FIRE -> R.drawable.ic_pokemon_type_fire
        FLYING -> R.drawable.ic_pokemon_type_flying
        GHOST -> R.drawable.ic_pokemon_type_ghost
        GRASS -> R.drawable.ic_pokemon_type_grass
        GROUND -> R.drawable.ic_pokemon_type_ground
        ICE -> R.drawable.ic_pokemon_type_ice
        NORMAL -> R.drawable.ic_pokemon_type_normal
        POISON -> R.drawable.ic_pokemon_type_poison
        PSYCHIC -> R.drawable.ic_pokemon_type_psychic
        ROCK -> R.drawable.ic_pokemon_type_rock
        STEEL -> R.drawable.ic_pokemon_type_steel
        UNKNOWN -> null
        WATER -> R.drawable.ic_pokemon_type_water
      }
    }

    /**
     * Compares names case-insensitively, so "water" and "Water" both give WATER. An empty string
     * or any unmatched text gives UNKNOWN, and so does "unknown" itself.
     */
    fun fromName(value: String): PokemonType {
      for (v in values()) {
        if (v.name.equals(value, ignoreCase = true)) return v
      }
      return UNKNOWN
    }
  }
}
