/*
 * Feeds the loading screen's progress animation into the view model. On every frame it sets the
 * shared uiState's animationDone flag and republishes that same object through uiStateLiveData, so
 * observers see the animation's end together with whatever dataReady already holds.
 */
package app.loading;

import android.animation.ValueAnimator;

import com.valletec.galretor.ui.screen.loading.LoadingActivity;

import ads.internal.Intrinsics;

public final class LoadingProgressListener implements ValueAnimator.AnimatorUpdateListener {
  public final LoadingActivity loadingActivity;

  public LoadingProgressListener(LoadingActivity loadingActivity) {
    this.loadingActivity = loadingActivity;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    LoadingActivity loadingActivity = this.loadingActivity;
    int zeroValue = LoadingActivity.ZERO_VALUE;
    Intrinsics.h(loadingActivity, "this$0");
    LoadingViewModel viewModel = loadingActivity.getViewModel();
    // Only an exact fraction of 1.0 counts as finished, so every earlier frame writes false back.
    boolean finished = valueAnimator.getAnimatedFraction() == 1.0f;
    LoadingViewModel.LoadingUiState loadingUiState = viewModel.uiState;
    loadingUiState.animationDone = finished;
    viewModel.uiStateLiveData.setValue(loadingUiState);
  }
}
