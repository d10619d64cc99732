package app.pokemon

import com.valletec.galretor.R
import java.util.Locale

/**
 * The Pokémon and wallpaper ids the screens start from, and the resources and languages picked
 * for them. The bundled database (src/main/assets/database) holds the Pokémon in pokemonIds and
 * their wallpapers, numbered from 1 in Pokémon order.
 */
object DefaultPokemonIds {
    // Bulbasaur, Charmander to Charizard, Squirtle, Pikachu, Gengar, Eevee and Mewtwo
    @JvmField val pokemonIds: List<Int> = listOf(1, 4, 5, 6, 7, 25, 94, 133, 150)

    // The colours and icons of those Pokémon's types, for placeholders and backgrounds
    @JvmField val colorResIds: List<Int> = listOf(R.color.color_grass, R.color.color_fire, R.color.color_water, R.color.color_electric, R.color.color_ghost, R.color.color_normal, R.color.color_psychic)
    @JvmField val iconResIds: List<Int> = listOf(R.drawable.ic_pokemon_type_grass, R.drawable.ic_pokemon_type_fire, R.drawable.ic_pokemon_type_water, R.drawable.ic_pokemon_type_electric, R.drawable.ic_pokemon_type_ghost, R.drawable.ic_pokemon_type_normal, R.drawable.ic_pokemon_type_psychic)
    @JvmField val ids: List<Int> = colorResIds
    @JvmField val IMAGE_RESOURCE_IDS: List<Int> = iconResIds.subList(0, 3)

    // The speech locale for each upper-case language code that Pokémon names come in
    @JvmField val languageLocales: Map<String, Locale> = mapOf(
        "EN" to Locale.US,
        "ES" to Locale("es", "ES"),
        "FR" to Locale.FRANCE,
        "DE" to Locale.GERMANY,
        "IT" to Locale.ITALY,
        "JA" to Locale.JAPAN,
        "KO" to Locale.KOREA,
        "ZH" to Locale.CHINA,
    )

    @JvmStatic fun defaultId(): Int = 1

    @JvmStatic fun getDefault(): Int = defaultId()

    @JvmStatic fun defaultPokemonId(): Int = defaultId()

    @JvmStatic fun randomId(): Int = pokemonIds.random()

    @JvmStatic fun defaultPokemonWallpaperId(): Int = 1

    @JvmStatic fun wallpaperId(): Int = defaultPokemonWallpaperId()

    // Pikachu's wallpaper, shown where the liked list has nothing else to show
    @JvmStatic fun errorWallpaperId(): Int = 13
}
