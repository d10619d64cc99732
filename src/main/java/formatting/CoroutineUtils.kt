package formatting

/**
 * The Japanese name shown beside a Pokémon's English one, for the Pokémon the bundled database
 * holds (app.pokemon.DefaultPokemonIds.pokemonIds). Any other id has no such name.
 */
object CoroutineUtils {
    private val japaneseNames = mapOf(
        1 to "フシギダネ",
        4 to "ヒトカゲ",
        5 to "リザード",
        6 to "リザードン",
        7 to "ゼニガメ",
        25 to "ピカチュウ",
        94 to "ゲンガー",
        133 to "イーブイ",
        150 to "ミュウツー",
    )

    @JvmStatic fun localizedNameOf(id: Int): String = japaneseNames[id].orEmpty()
}
