/*
 * Stateless DiffUtil callback for FlickrPhoto lists, shared through INSTANCE: rows are matched by
 * image URL and redrawn when any other part of the photo changes.
 */
package photos;

import androidx.recyclerview.widget.DiffUtil;

import ads.internal.Intrinsics;

import photo.FlickrPhoto;

public final class PhotoDiffCallback extends DiffUtil.ItemCallback {
    public static final PhotoDiffCallback INSTANCE = new PhotoDiffCallback();

    @Override
    public boolean areContentsTheSame(final Object o, final Object o2) {
        final FlickrPhoto flickrPhoto = (FlickrPhoto)o;
        final FlickrPhoto flickrPhoto2 = (FlickrPhoto)o2;
        Intrinsics.checkParameterNotNull(flickrPhoto, "oldItem");
        Intrinsics.checkParameterNotNull(flickrPhoto2, "newItem");
        return Intrinsics.areEqual(flickrPhoto, flickrPhoto2);
    }

    @Override
    public boolean areItemsTheSame(final Object o, final Object o2) {
        final FlickrPhoto flickrPhoto = (FlickrPhoto)o;
        final FlickrPhoto flickrPhoto2 = (FlickrPhoto)o2;
        Intrinsics.checkParameterNotNull(flickrPhoto, "oldItem");
        Intrinsics.checkParameterNotNull(flickrPhoto2, "newItem");
        // Example: old and new photos with the same imageUrl but different titles count as the
        // same item with changed contents, so the row is rebound instead of removed and
        // reinserted.
        return Intrinsics.areEqual(flickrPhoto.imageUrl, flickrPhoto2.imageUrl);
    }
}
