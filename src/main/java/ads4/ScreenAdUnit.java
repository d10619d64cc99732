/*
 * Maps five full screens to fixed ad unit id strings, each read through getValue.
 */
package ads4;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter=false)
public enum ScreenAdUnit {
    MAIN_FRAGMENT("YOUR_MAIN_AD_UNIT_ID"), POKEMON_DETAIL_FRAGMENT(
            "YOUR_POKEMON_DETAIL_AD_UNIT_ID"), FULL_DAILY_WEATHER_FRAGMENT(
            "YOUR_FULL_DAILY_WEATHER_AD_UNIT_ID"), POKEMON_ABILITY_FRAGMENT(
            "YOUR_POKEMON_ABILITY_AD_UNIT_ID"), POKEMON_WALLPAPERS_PREVIEW_FRAGMENT(
            "YOUR_POKEMON_WALLPAPERS_PREVIEW_AD_UNIT_ID");
    private final String value;

    ScreenAdUnit(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
