/*
 * Value object for a wallpaper's like state: whether it is liked and the total like count, keyed
 * by wallpaper id.
 */
package app.model;

import format.ColorResFormatter;

public final class PokemonWallpaperLike {
    public final int wallpaperId;
    public final boolean liked;
    public final int likes;
    
    /**
     * All fields are primitives, so there are no null checks and no range checks on likes.
     */
    public PokemonWallpaperLike(final int wallpaperId, final boolean liked, final int likes) {
        this.wallpaperId = wallpaperId;
        this.liked = liked;
        this.likes = likes;
    }

    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PokemonWallpaperLike)) {
            return false;
        }
        else {
            final PokemonWallpaperLike pokemonWallpaperLike = (PokemonWallpaperLike)other;
            return this.wallpaperId == pokemonWallpaperLike.wallpaperId && this.liked == pokemonWallpaperLike.liked && this.likes == pokemonWallpaperLike.likes;
        }
    }

    public int hashCode() {
        // Example: wallpaperId 2, liked true, likes 5 gives (2 * 31 + 1) * 31 + 5 = 63 * 31 + 5 =
        // 1958.
        return (this.wallpaperId * 31 + (this.liked ? 1 : 0)) * 31 + this.likes;
    }

    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PokemonWallpaperLike(wallpaperId=");
        sb.append(this.wallpaperId);
        sb.append(", liked=");
        sb.append(this.liked);
        sb.append(", likes=");
        // ColorResFormatter.appendValue adds likes and the closing parenthesis, and its result is
        // the returned text.
        return ColorResFormatter.appendValue(sb, this.likes, ')');
    }
}
