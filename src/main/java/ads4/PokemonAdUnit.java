/*
 * Names five list and wallpaper screens, each with a string key and an ad unit id string.
 */
package ads4;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter=false)
public enum PokemonAdUnit
{
    /**
     * In every constant the key is the same text as the constant's own name.
     */
    POKEMON_LIST_FRAGMENT(
            "POKEMON_LIST_FRAGMENT",
            "YOUR_POKEMON_LIST_AD_UNIT_ID"), POKEMON_WALLPAPERS_LIST_FRAGMENT(
            "POKEMON_WALLPAPERS_LIST_FRAGMENT",
            "YOUR_POKEMON_WALLPAPERS_LIST_AD_UNIT_ID"), POKEMON_WALLPAPERS_PREVIEW_FRAGMENT(
            "POKEMON_WALLPAPERS_PREVIEW_FRAGMENT",
            "YOUR_POKEMON_WALLPAPERS_PREVIEW_AD_UNIT_ID"), POPULAR_POKEMON_WALLPAPERS_FRAGMENT(
            "POPULAR_POKEMON_WALLPAPERS_FRAGMENT",
            "YOUR_POPULAR_POKEMON_WALLPAPERS_AD_UNIT_ID"), LIKED_POKEMON_WALLPAPERS_FRAGMENT(
            "LIKED_POKEMON_WALLPAPERS_FRAGMENT",
            "YOUR_LIKED_POKEMON_WALLPAPERS_AD_UNIT_ID");

    private final String key;

    /**
     * The ad unit id string for the screen, read through getValue.
     */
    private final String value;

    PokemonAdUnit(String str, String str2) {
        this.key = str;
        this.value = str2;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
