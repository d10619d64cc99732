/*
 * Speeds up the windmill animation one Beaufort step per tap and, past the top of the range,
 * slides it off the right edge and back in at its bound speed. The step counter is an IntRef
 * shared with the WindmillViewHolder binding that created this listener, so taps accumulate; each
 * started animator goes into the holder's windAnimator so unbind can cancel it.
 */
package app.wind.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class WindmillClickListener implements View.OnClickListener {
  public final Ref.IntRef beaufortScaleNumber;
  public final LottieAnimationView animationView;
  public final WindmillViewHolder adapter;
  public final Context context;

  public WindmillClickListener(Ref.IntRef beaufortScaleNumber, LottieAnimationView animationView, WindmillViewHolder windmillVh, Context context) {
    this.beaufortScaleNumber = beaufortScaleNumber;
    this.animationView = animationView;
    this.adapter = windmillVh;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    final Ref.IntRef beaufortScaleNumber = this.beaufortScaleNumber;
    final LottieAnimationView animationView = this.animationView;
    final WindmillViewHolder adapter = this.adapter;
    final Context context = this.context;
    Intrinsics.checkNotNullParameter(beaufortScaleNumber, "$beaufortScaleNumber");
    Intrinsics.checkNotNullParameter(animationView, "$animationView");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    // Increments before computing speed: a starting index of 3 gives step 4 and speed
    // 4/13*4.75+0.25, about 1.71; an index of -1 becomes 0 and speed 0.25, not the default 1.
    animationView.setSpeed(adapter.getWindmillSpeed(++beaufortScaleNumber.element));

    // Steps up to 25 only change speed; the tap reaching 26 (speed 9.75) starts the slide-out.
    if (beaufortScaleNumber.element > BEAUFORT_SCALE_NUMBER) {
      // Get the screen width in pixels
      final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

      // Shift animationView out of screen
      ViewPropertyAnimator animator = animationView.animate()
          .setDuration(ANIMATION_DURATION_IN_MILLIS)
          .translationX(screenWidth)
          .withEndAction(new Runnable() {
            @Override
            public void run() {
              // Reset animationView speed
              beaufortScaleNumber.element = adapter.windState.index;
              // With the counter reset to the holder's current index, the speed returns to its
              // bound value and the next tap again starts from that step.
              animationView.setSpeed(adapter.getWindmillSpeed(beaufortScaleNumber.element));
              // Shift animationView to other side
              animationView.setTranslationX(-screenWidth);
              ViewPropertyAnimator animator = animationView.animate()
                  .setDuration(ANIMATION_DURATION_IN_MILLIS)
                  .translationX(0f);
              animator.start();
              adapter.windAnimator = animator;
            }
          });

      animator.start();
      adapter.windAnimator = animator;
    }
  }

  private static final int BEAUFORT_SCALE_NUMBER = 25;

  private static final long ANIMATION_DURATION_IN_MILLIS = 300L;
}
