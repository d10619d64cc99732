/*
 * Handles the start, end and cancel events of a SwipeAnimationManager run. On start it resets the
 * shared offset, blocks user input and opens a fake drag on the ViewPager2. On end or cancel it
 * closes the drag, restores input, and records the outcome in the manager and in
 * SharedPreferences. It then stops the manager from observing the lifecycle: cancel stores false,
 * end stores true.
 */
package com.valletec.galretor.manager;

import android.animation.Animator;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Ref;

public final class SwipeAnimationListener implements Animator.AnimatorListener {
   public final Ref.FloatRef oldOffset;
   public final ViewPager2 viewPager;
   public final SwipeAnimationManager manager;
   public final Lifecycle lifecycle;

   @Override
   public void onAnimationCancel(@NonNull Animator animation) {
      this.viewPager.endFakeDrag();
      this.viewPager.setUserInputEnabled(true);
      this.manager.animationShown = false;
      // The in-memory flag is set before the asynchronous apply, so startAnimation sees the new
      // value at once.
      this.manager.sharedPreferences.edit().putBoolean(this.manager.config.shownAnimationKey, false).apply();
      Lifecycle lifecycle = this.lifecycle;
      if (lifecycle != null) {
         // The lifecycle is null when none was found for the pager, and then there is no observer
         // to remove.
         lifecycle.removeObserver(this.manager);
      }

   }

   @Override
   public void onAnimationEnd(@NonNull Animator animation) {
      this.viewPager.endFakeDrag();
      this.viewPager.setUserInputEnabled(true);
      this.manager.animationShown = true;
      this.manager.sharedPreferences.edit().putBoolean(this.manager.config.shownAnimationKey, true).apply();
      Lifecycle lifecycle = this.lifecycle;
      if (lifecycle != null) {
         lifecycle.removeObserver(this.manager);
      }

   }

   @Override
   public void onAnimationRepeat(@NonNull Animator animation) {
   }

   @Override
   public void onAnimationStart(@NonNull Animator animation) {
      // Reset so each run starts from offset zero; the same FloatRef is handed to the update
      // listener.
      this.oldOffset.element = 0.0F;
      this.viewPager.setUserInputEnabled(false);
      // The animation moves the pager through a fake drag while user input is blocked.
      if (!this.viewPager.isFakeDragging()) {
         this.viewPager.beginFakeDrag();
      }

   }

   public SwipeAnimationListener(Ref.FloatRef oldOffset, ViewPager2 viewPager, SwipeAnimationManager manager, Lifecycle lifecycle) {
      this.oldOffset = oldOffset;
      this.viewPager = viewPager;
      this.manager = manager;
      this.lifecycle = lifecycle;
   }
}
