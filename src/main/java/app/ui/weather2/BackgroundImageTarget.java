/*
 * Glide target for a row's root layout. When an image arrives, it animates the layout's height to
 * a 16:9 size for the screen width. BackgroundSwapListener then sets the image as the background
 * when the animation ends.
 */
package app.ui.weather2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ConditionRowBinding;

public final class BackgroundImageTarget extends com.bumptech.glide.request.target.ViewTarget {
    public final ConditionRowBinding binding;
    public final Context context;
    public final Converters animationHolder;

    public BackgroundImageTarget(ConditionRowBinding binding, Context context, Converters callback, ConstraintLayout view) {
        super(view);
        this.binding = binding;
        this.context = context;
        this.animationHolder = callback;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        binding.rootLayout.setBackground(null);
    }

    @Override
    public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawable = (Drawable) resource;
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int from = binding.rootLayout.getHeight();
        // 16:9 height for the screen width
        int to = (int) ((double) width / 1.7777777777777777d);
        Converters holder = animationHolder;
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(300L);
        ConditionRowBinding binding = this.binding;
        Context context = this.context;

        animator.addUpdateListener(new AnimationUpdateListener(binding));
        // The drawable is not set here; BackgroundSwapListener applies it when the animator ends.
        animator.addListener(new BackgroundSwapListener(binding, drawable, context));
        animator.start();
        // The started animator is stored in the holder's animator field.
        holder.animator = animator;
    }
}
