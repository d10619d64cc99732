/*
 * Turns a stored wallpaper row into the display model. It picks an image endpoint, parses the
 * row's hex color, builds three image URLs from a resolution folder, the number and the endpoint,
 * and derives a display name. Six wallpaper ids get fixed names; every other name comes from the
 * image name's hyphen pieces, with a Mega prefix rewrite and a trailing-2 rewrite.
 */
package app.mapping;

import android.graphics.Color;

import java.util.Arrays;

import collections.ListsKt;

import app.model.PokemonWallpaper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import text.regex.StringHelper;

import app.util.StringUtils;

public final class PokemonEntryMapper {
    public static PokemonWallpaper mapPokemonEntry(app.database.entity.PokemonWallpaper wallpaper, boolean useHighResolutionImages) {
        Intrinsics.checkNotNullParameter(wallpaper, "input1");
        int pokemonNumber = wallpaper.pokemonId;
        String wallpaperEndpoint = wallpaper.image;
        // Number 233 uses a fixed endpoint string instead of the stored image name.
        if (pokemonNumber == 233) {
            wallpaperEndpoint = "porygon2";
        }
        // This fallback is kept whenever parsing fails.
        int colorValue = 2131099715;
        try {
            // The stored color has no leading "#", so one is added; for example, "ff0000" becomes
            // "#ff0000" and parses to opaque red.
            String hexString = Intrinsics.stringPlus("#", wallpaper.primaryColor);
            colorValue = Color.parseColor(hexString);
        }catch(Exception e){
            // the default value stays when the color cannot be parsed
        }

        // The high-resolution setting picks the "0.5" folder suffix, otherwise "0.25"; the third,
        // unsized phone URL does not use it.
        String res = useHighResolutionImages ? "0.5" : "0.25";
        String wallpaperUrl = String.format("https://raw.githubusercontent.com/example-user/PokemonWallpapers/master/wallpapers-%1$s/%2$d%3$s.jpg", Arrays.copyOf(new Object[]{res, pokemonNumber, wallpaperEndpoint}, 3));
        String phoneUrl = String.format("https://raw.githubusercontent.com/example-user/PokemonWallpapers/master/phone-wallpapers-%1$s/%2$d%3$s.jpg", Arrays.copyOf(new Object[]{res, pokemonNumber, wallpaperEndpoint}, 3));
        String originalPhoneUrl = String.format("https://raw.githubusercontent.com/example-user/PokemonWallpapers/master/phone-wallpapers/%1$d%2$s.jpg", Arrays.copyOf(new Object[]{pokemonNumber, wallpaperEndpoint}, 2));

        String name;
        // Keyed by the wallpaper's own id, not the number, so different wallpapers of one number
        // can get different names.
        switch (wallpaper.id) {
            case 306:
                name = "Shadow Lugia";
                break;
            case 468:
                name = "Primal Kyogre";
                break;
            case 470:
                name = "Primal Groudon";
                break;
            case 956:
                name = "Minior-Light-Blue";
                break;
            case 990:
                name = "Necrozma-DM";
                break;
            case 991:
                name = "Necrozma-DW";
                break;
            default:
                // Hyphen pieces are rejoined with hyphens, and each piece is passed through
                // FormNameFormatter.
                String name1 = ListsKt.joinToString(StringHelper.split(wallpaper.image, new String[]{"-"}, false, 0, 6), "-", null, null, 0, null, FormNameFormatter.INSTANCE, 30);
                name = name1;
                // Case-sensitive prefix test, with number 154 excluded; "MegaX" becomes "Mega "
                // followed by StringUtils.capitalize of the text after "Mega".
                if (StringsKt.startsWith(name1, "Mega", false) && wallpaper.pokemonId != 154) {
                    name = Intrinsics.stringPlus("Mega ", StringUtils.capitalize(StringHelper.substringAfter(name1, "Mega", null, 2), null, 1));
                }
                // A trailing "2" is split off with a hyphen, so "Form2" becomes "Form-2"; this
                // check also runs after the Mega rewrite.
                if (StringsKt.endsWith(name, "2", false)) {
                    name = Intrinsics.stringPlus(StringHelper.removeSuffix(name, "2"), "-2");
                    break;
                }
                break;
        }
        return new PokemonWallpaper(pokemonNumber, wallpaper.id, name, wallpaperUrl, phoneUrl, originalPhoneUrl, colorValue, null);
    }
}
