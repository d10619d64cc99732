/*
 * Finishes a hide step for an ImageLoader. It makes the placeholder visible when one is set, posts
 * the callback to the holder's handler wrapped in DeferredCallback, and clears isAnimating.
 */
package imageviewer;

import android.widget.ImageView;

import app.util2.LambdaBase;

import kotlin.jvm.functions.Function0;

import core.VoidValue;

/**
 * Shows the placeholder, posts the callback and clears the animating flag.
 */
public final class PostHideLambda extends LambdaBase implements Function0 {
    public final Function0 callback;
    public final ImageLoader holder;

    public PostHideLambda(ImageLoader holder, Function0 callback) {
        super(0);
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        PostHideLambda.showPlaceholder(this.holder, this.callback);
        return VoidValue.INSTANCE;
    }

    private static final void showPlaceholder(ImageLoader holder, Function0 callback) {
        ImageView imageView = holder.placeholder;
        if (imageView != null) {
            // 0 is View.VISIBLE.
            imageView.setVisibility(0);
        }
        // Posting queues the callback on the handler instead of calling it here, so it does not
        // run inside this method.
        holder.handler.post(new DeferredCallback(callback));
        holder.isAnimating = false;
    }
}
