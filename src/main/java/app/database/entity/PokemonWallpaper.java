/*
 * Immutable row linking a wallpaper id to a Pokemon id, an image string and a primary colour
 * string. The no-argument constructor gives zeros and empty strings. The full constructor rejects
 * a null image or colour, and equals covers all four fields.
 */
package app.database.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PokemonWallpaper {
    public final String image;
    public final int id;
    public final int pokemonId;
    public final String primaryColor;

    public PokemonWallpaper() {
        this(0, 0, "", "");
    }

    public PokemonWallpaper(int id, int pokemonId, String image, String primaryColor) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(primaryColor, "primaryColor");
        this.id = id;
        this.pokemonId = pokemonId;
        this.image = image;
        this.primaryColor = primaryColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PokemonWallpaper)) {
            return false;
        }
        PokemonWallpaper pokemonWallpaper = (PokemonWallpaper) obj;
        return this.id == pokemonWallpaper.id && this.pokemonId == pokemonWallpaper.pokemonId && Intrinsics.areEqual(this.image, pokemonWallpaper.image) && Intrinsics.areEqual(this.primaryColor, pokemonWallpaper.primaryColor);
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier fold as the other entities, with primaryColor added last.
        // For id 1, pokemonId 2, image "a" and colour "a" it gives (33*31+97)*31+97 = 34817.
        return this.primaryColor.hashCode() + ((((((this.id * 31) + this.pokemonId) * 31) + this.image.hashCode()) * 31));
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DBPokemonWallpaper(id=").append(this.id).append(", pokemonId=").append(this.pokemonId).append(", image=").append(this.image).append(", primaryColor=").append(this.primaryColor).append(')').toString();
    }
}
