/*
 * Immutable record for one wallpaper of a given pokemon: ids, a name, three image URLs, a
 * placeholder colour and an optional ranking. equals, hashCode and toString all cover the same
 * eight fields, so instances work as set or map keys.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

import app.util.HashHelper;

public final class PokemonWallpaper {
    public final int pokemonId;
    public final int id;
    public final String name;
    public final String imageUrl;
    public final String phoneImageUrl;
    public final String originalPhoneImageUrl;
    public final int placeholderColorInt;
    public final Integer ranking;
    
    /**
     * The four strings must be non-null. ranking is a boxed Integer and may be null, which equals
     * and hashCode both handle. placeholderColorInt is a packed colour int and is stored as given.
     */
    public PokemonWallpaper(final int pokemonId, final int id, final String name, final String imageUrl, final String phoneImageUrl, final String originalPhoneImageUrl, final int placeholderColorInt, final Integer ranking) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(phoneImageUrl, "phoneImageUrl");
        Intrinsics.checkNotNullParameter(originalPhoneImageUrl, "originalPhoneImageUrl");
        this.pokemonId = pokemonId;
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.phoneImageUrl = phoneImageUrl;
        this.originalPhoneImageUrl = originalPhoneImageUrl;
        this.placeholderColorInt = placeholderColorInt;
        this.ranking = ranking;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PokemonWallpaper)) {
            return false;
        }
        else {
            final PokemonWallpaper pokemonWallpaper = (PokemonWallpaper)other;
            // ranking is compared through Intrinsics.areEqual, so two null rankings count as
            // equal. Two Integer objects with the same value also match.
            return this.pokemonId == pokemonWallpaper.pokemonId && this.id == pokemonWallpaper.id && Intrinsics.areEqual(this.name, pokemonWallpaper.name) && Intrinsics.areEqual(this.imageUrl, pokemonWallpaper.imageUrl) && Intrinsics.areEqual(this.phoneImageUrl, pokemonWallpaper.phoneImageUrl) && Intrinsics.areEqual(this.originalPhoneImageUrl, pokemonWallpaper.originalPhoneImageUrl) && this.placeholderColorInt == pokemonWallpaper.placeholderColorInt && Intrinsics.areEqual(this.ranking, pokemonWallpaper.ranking);
        }
    }

    public int hashCode() {
        // Starts from (pokemonId * 31 + id) * 31 and chains HashHelper.combine through name and
        // the three URLs. It then adds placeholderColorInt, multiplies by 31 and adds the ranking
        // hash, or 0 when ranking is null. Overflow simply wraps.
        return (HashHelper.combine(this.originalPhoneImageUrl, HashHelper.combine(this.phoneImageUrl, HashHelper.combine(this.imageUrl, HashHelper.combine(this.name, (this.pokemonId * 31 + this.id) * 31, 31), 31), 31), 31) + this.placeholderColorInt) * 31 + ((this.ranking == null) ? 0 : this.ranking.hashCode());
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PokemonWallpaper(pokemonId=");
        sb.append(this.pokemonId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", phoneImageUrl=");
        sb.append(this.phoneImageUrl);
        sb.append(", originalPhoneImageUrl=");
        sb.append(this.originalPhoneImageUrl);
        sb.append(", placeholderColorInt=");
        sb.append(this.placeholderColorInt);
        sb.append(", ranking=");
        sb.append(this.ranking);
        sb.append(')');
        return sb.toString();
    }
}
