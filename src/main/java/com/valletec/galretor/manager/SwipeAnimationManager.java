/*
 * Plays a one-time swipe hint on a ViewPager2 by driving a ValueAnimator configured from
 * AnimationConfig, and remembers under shownAnimationKey in SharedPreferences whether it was
 * shown. startAnimation attaches a PageScrollListener for updates and a SwipeAnimationListener for
 * start, end and cancel. It also registers the manager on the pager's lifecycle, where pause or
 * destroy cancels the animator. The listener then records the outcome and removes the manager as
 * an observer.
 */
package com.valletec.galretor.manager;

import ads.PageScrollListener;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.animation.CycleInterpolator;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Ref;

import app.ui.ViewUtilsKt;

public final class SwipeAnimationManager implements DefaultLifecycleObserver {
   @NonNull
   public final SharedPreferences sharedPreferences;
   @NonNull
   public final SwipeAnimationManager.AnimationConfig config;
   /**
    * Loaded from preferences in the constructor and updated by SwipeAnimationListener; while true,
    * startAnimation does nothing.
    */
   public boolean animationShown;
   @NonNull
   public final ValueAnimator animator;

   public SwipeAnimationManager(@NonNull SharedPreferences sharedPreferences, @NonNull SwipeAnimationManager.AnimationConfig config) {
      super();
      this.sharedPreferences = sharedPreferences;
      this.config = config;
      this.animationShown = this.sharedPreferences.getBoolean(this.config.shownAnimationKey, false);
      ValueAnimator animator = new ValueAnimator();
      animator.setStartDelay(config.startDelay);
      // CycleInterpolator shapes the value as a sine wave, so with the defaults 0 to 150, one
      // cycle and 1500 ms it rises to 150, falls through 0 to -150 and returns to 0.
      animator.setFloatValues(config.fromValue, config.toValue);
      animator.setDuration(config.duration);
      // The repeat count adds runs after the first, so 0 plays once.
      animator.setRepeatCount(config.repeatCount);
      animator.setInterpolator(new CycleInterpolator(config.cycles));
      this.animator = animator;
   }

   @Override
   public void onPause(@NonNull LifecycleOwner owner) {
      // Cancelling a started animation runs the listener's cancel handler, which ends the fake
      // drag and restores input.
      this.animator.cancel();
   }

   @Override
   public void onDestroy(@NonNull LifecycleOwner owner) {
      this.animator.cancel();
   }

   public final void startAnimation(@NonNull final ViewPager2 viewPager) {
      RecyclerView.Adapter pagerAdapter = viewPager.getAdapter();
      // A missing adapter counts as zero pages.
      int count = pagerAdapter != null ? pagerAdapter.getItemCount() : 0;
      // Requires no run in progress, no recorded completion and at least two pages; for example, a
      // one-page pager never animates.
      if (!this.animator.isRunning() && !this.animationShown && count > 1) {
         // May be null, and then no observer is added, so pause or destroy does not cancel the
         // run.
         final Lifecycle lifecycle = ViewUtilsKt.findLifecycle(viewPager);
         if (lifecycle != null) {
            lifecycle.addObserver(this);
         }

         // True when the pager is on its last item, for example item 4 of 5, and passed to the
         // scroll listener.
         final boolean lastPage = viewPager.getCurrentItem() == count - 1;
         ValueAnimator animator = this.animator;
         // Shared between the update listener and the start listener, which resets it.
         Ref.FloatRef oldOffset = new Ref.FloatRef();
         animator.addUpdateListener(new PageScrollListener(lastPage, viewPager, oldOffset));
         animator.addListener(new SwipeAnimationListener(oldOffset, viewPager, this, lifecycle));
         animator.start();
      }

   }

   @Override
   public void onStart(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStart(owner);
   }

   @Override
   public void onResume(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onResume(owner);
   }

   @Override
   public void onStop(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onStop(owner);
   }

   @Override
   public void onCreate(@NonNull LifecycleOwner owner) {
      DefaultLifecycleObserver.super.onCreate(owner);
   }

   /**
    * Immutable animator settings plus the preference key that records whether the hint was shown.
    */
   public static final class AnimationConfig {
      public final long startDelay;
      public final long duration;
      public final float fromValue;
      public final float toValue;
      public final int repeatCount;
      public final float cycles;
      @NonNull
      public final String shownAnimationKey;

      public AnimationConfig(long startDelay, long duration, float fromValue, float toValue, int repeatCount, float cycles, @NonNull String shownAnimationKey) {
         super();
         this.startDelay = startDelay;
         this.duration = duration;
         this.fromValue = fromValue;
         this.toValue = toValue;
         this.repeatCount = repeatCount;
         this.cycles = cycles;
         this.shownAnimationKey = shownAnimationKey;
      }

      // Each set bit of defaultsMask replaces the matching argument with its default value.
      public AnimationConfig(long startDelay, long duration, float fromValue, float toValue, int repeatCount, float cycles, String shownAnimationKey, int defaultsMask) {
         // For example, a mask of 3 sets bits 1 and 2, so startDelay becomes 2000 ms and duration
         // becomes 1500 ms while the other arguments pass through; shownAnimationKey has no
         // default.
         this((defaultsMask & 1) != 0 ? 2000L : startDelay,
               (defaultsMask & 2) != 0 ? 1500L : duration,
               (defaultsMask & 4) != 0 ? 0.0F : fromValue,
               (defaultsMask & 8) != 0 ? 150.0F : toValue,
               (defaultsMask & 16) != 0 ? 0 : repeatCount,
               (defaultsMask & 32) != 0 ? 1.0F : cycles,
               shownAnimationKey);
      }
   }
}
