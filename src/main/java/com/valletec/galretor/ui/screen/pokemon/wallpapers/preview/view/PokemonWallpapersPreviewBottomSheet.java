/*
 * Builds the wallpaper preview bottom sheet from its inflated layout. The constructor looks up
 * each required child in a fixed order, and only if all nine are present does it pack them into a
 * PokemonWallpapersPreviewBottomSheetBinding, which callers reach through the public binding
 * field. It then sets padding, background and click handling, and makes the attribution text
 * respond to link taps. A missing child aborts construction with a NullPointerException naming the
 * first view not found.
 */
package com.valletec.galretor.ui.screen.pokemon.wallpapers.preview.view;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valletec.galretor.ui.shared.view.PokemonWallpaperLikeTextView;

import app.ui.binding.PokemonWallpapersPreviewBottomSheetBinding;
import linkify.LinkifyTransformation;
import viewlookup.ViewLookup;

public final class PokemonWallpapersPreviewBottomSheet extends ConstraintLayout {

    /**
     * Used as the zero top padding, so the sheet has no inset on its top edge.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Assigned only when every child view was found; otherwise the constructor throws before it is
     * set.
     */
    public final PokemonWallpapersPreviewBottomSheetBinding binding;

    public PokemonWallpapersPreviewBottomSheet(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflates into this view, so the lookups below search inside it.
        LayoutInflater.from(context).inflate(2131558436, this);
        // Tracks the view currently looked up, so a missing one can be reported by name
        int missingViewId = 2131361936;
        // Each lookup runs only if the previous one succeeded, so missingViewId always holds the
        // id of the first view not found.
        final ImageView firstImageView = (ImageView) ViewLookup.findChildView(this, 2131361936);
        if (firstImageView != null) {
            missingViewId = 2131362147;
            final Barrier barrier = (Barrier) ViewLookup.findChildView(this, 2131362147);
            if (barrier != null) {
                missingViewId = 2131362210;
                final PokemonWallpaperLikeTextView likeTextView =
                        (PokemonWallpaperLikeTextView) ViewLookup.findChildView(this, 2131362210);
                if (likeTextView != null) {
                    missingViewId = 2131362368;
                    final TextView attributionTextView = (TextView) ViewLookup.findChildView(this, 2131362368);
                    if (attributionTextView != null) {
                        missingViewId = 2131362409;
                        final TextView secondTextView = (TextView) ViewLookup.findChildView(this, 2131362409);
                        if (secondTextView != null) {
                            missingViewId = 2131362420;
                            final TextView thirdTextView = (TextView) ViewLookup.findChildView(this, 2131362420);
                            if (thirdTextView != null) {
                                missingViewId = 2131362478;
                                final ImageView secondImageView = (ImageView) ViewLookup.findChildView(this, 2131362478);
                                if (secondImageView != null) {
                                    missingViewId = 2131362493;
                                    final Button button = (Button) ViewLookup.findChildView(this, 2131362493);
                                    if (button != null) {
                                        missingViewId = 2131362500;
                                        final ImageView thirdImageView = (ImageView) ViewLookup.findChildView(this, 2131362500);
                                        if (thirdImageView != null) {
                                            binding = new PokemonWallpapersPreviewBottomSheetBinding(this, firstImageView,
                                                    barrier, likeTextView, attributionTextView, secondTextView,
                                                    thirdTextView, secondImageView, button, thirdImageView);
                                            // One dimension is used for left, right and bottom
                                            // padding; for example, a 16 px size gives padding of
                                            // 16, 0, 16, 16.
                                            final int padding = context.getResources().getDimensionPixelSize(2131165627);
                                            setPadding(padding, DEFAULT_VALUE, padding, padding);
                                            setBackgroundResource(2131231265);
                                            // Paired with LinkMovementMethod below, which is what
                                            // lets clickable spans in this text react to taps.
                                            attributionTextView.setTransformationMethod(LinkifyTransformation.INSTANCE);
                                            attributionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                                            // Makes the sheet consume touches, so taps on its
                                            // empty areas do not reach views behind it.
                                            setClickable(true);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the id is turned into its resource name for
        // the message.
        final String resourceName = getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
