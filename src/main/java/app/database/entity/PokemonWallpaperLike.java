/*
 * Immutable record of one wallpaper's like state: the row id, the wallpaper id, the current and
 * previous liked flags, a likes count and a last-updated long. Besides the plain six-argument
 * constructor there is a masked constructor and a static copy. In both, bits 1, 2, 4, 8, 0x10 and
 * 0x20 of the mask stand for the six fields in constructor order, and a set bit substitutes either
 * a default or the source object's value. equals and hashCode cover all six fields.
 */
package app.database.entity;

import java.util.Objects;

public final class PokemonWallpaperLike {
    public final boolean liked;
    public final int likes;
    public final long lastUpdated;
    public final boolean previousLiked;
    public final int id;
    public final int wallpaperId;

    // Each set bit of mask keeps the matching value of like instead of the given argument.
    public static PokemonWallpaperLike copy(PokemonWallpaperLike like, int id, int wallpaperId, boolean liked, int likes, long lastUpdated, boolean previousLiked, int mask) {
        // For example, mask 59 sets every bit except 4, so the result keeps all of like's fields
        // except liked, which takes the argument. Mask 0 uses only the arguments.
        int newId = (mask & 1) != 0 ? like.id : id;
        int newWallpaperId = (mask & 2) != 0 ? like.wallpaperId : wallpaperId;
        boolean newLiked = (mask & 4) != 0 ? like.liked : liked;
        int newLikes = (mask & 8) != 0 ? like.likes : likes;
        long newLastUpdated = (mask & 0x10) != 0 ? like.lastUpdated : lastUpdated;
        boolean newPreviousLiked = (mask & 0x20) != 0 ? like.previousLiked : previousLiked;
        Objects.requireNonNull(like);
        return new PokemonWallpaperLike(newId, newWallpaperId, newLiked, newLikes, newLastUpdated, newPreviousLiked);
    }

    public PokemonWallpaperLike() {
        // Mask 63 sets all six bits, so every argument is replaced by its default and the record
        // is all zeros and false.
        this(0, 0, false, 0, 0L, false, 63);
    }

    public PokemonWallpaperLike(int id, int wallpaperId, boolean liked, int likes, long lastUpdated, boolean previousLiked) {
        this.id = id;
        this.wallpaperId = wallpaperId;
        this.liked = liked;
        this.likes = likes;
        this.lastUpdated = lastUpdated;
        this.previousLiked = previousLiked;
    }

    // Each set bit of mask replaces the matching argument with its default.
    public PokemonWallpaperLike(int id, int wallpaperId, boolean liked, int likes, long lastUpdated, boolean previousLiked, int mask) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : wallpaperId, (mask & 4) != 0 ? false : liked, (mask & 8) != 0 ? 0 : likes,
                (mask & 0x10) != 0 ? 0L : lastUpdated, (mask & 0x20) != 0 ? false : previousLiked);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PokemonWallpaperLike)) {
            return false;
        }
        PokemonWallpaperLike pokemonWallpaperLike = (PokemonWallpaperLike) obj;
        return this.id == pokemonWallpaperLike.id && this.wallpaperId == pokemonWallpaperLike.wallpaperId && this.liked == pokemonWallpaperLike.liked && this.likes == pokemonWallpaperLike.likes && this.lastUpdated == pokemonWallpaperLike.lastUpdated && this.previousLiked == pokemonWallpaperLike.previousLiked;
    }

    @Override
    public int hashCode() {
        int result = ((this.id * 31) + this.wallpaperId) * 31;
        // Each boolean counts as 1 or 0 in the fold.
        result = ((result + (this.liked ? 1 : 0)) * 31) + this.likes;
        long updated = this.lastUpdated;
        // XORing the long's high and low halves gives the same value as Long.hashCode. For
        // example, 2^32 + 1 folds to 0.
        result = (result * 31) + ((int) (updated ^ (updated >>> 32)));
        return (result * 31) + (this.previousLiked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DBPokemonWallpaperLike(id=").append(this.id).append(", wallpaperId=").append(this.wallpaperId).append(", liked=").append(this.liked).append(", likes=").append(this.likes).append(", lastUpdated=").append(this.lastUpdated).append(", previousLiked=").append(this.previousLiked).append(')').toString();
    }
}
