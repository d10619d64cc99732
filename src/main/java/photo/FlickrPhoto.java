/*
 * Immutable value holding a photo's image URL, title, height and width. equals and toString cover
 * all four fields, and hashCode folds all four together.
 */
package photo;

import kotlin.jvm.internal.Intrinsics;


import app.util.HashHelper;

public final class FlickrPhoto {
    public final String imageUrl;
    public final String title;
    public final int height;
    public final int width;

    public FlickrPhoto(String imageUrl, String title, int height, int width) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.height = height;
        this.width = width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlickrPhoto)) {
            return false;
        }
        FlickrPhoto other = (FlickrPhoto) o;
        // Intrinsics.areEqual treats two nulls as equal, so photos whose titles are both null can
        // still compare equal.
        if (!Intrinsics.areEqual(imageUrl, other.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (height != other.height) {
            return false;
        }
        return width == other.width;
    }

    @Override
    public int hashCode() {
        // Folds imageUrl, title, height and width in that order with multiplier 31, using
        // HashHelper.combine for the title. Every field used here is also compared in equals.
        int result = imageUrl.hashCode() * 31;
        return (HashHelper.combine(title, result, 31) + height) * 31 + width;
    }

    @Override
    public String toString() {
        // Produces text of the form FlickrPhoto(imageUrl=..., title=..., height=..., width=...).
        return new StringBuilder("FlickrPhoto(imageUrl=").append(imageUrl)
                .append(", title=").append(title)
                .append(", height=").append(height).append(", width=").append(width).append(')').toString();
    }
}
