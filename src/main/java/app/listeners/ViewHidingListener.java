/*
 * Hides a view through ViewUtils.hide when the animation it listens to ends; other animation
 * events keep the empty adapter defaults.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.paging2.ViewUtils;

public final class ViewHidingListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewHidingListener(View view, boolean flag) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewUtils.hide(this.view);
    }
}
