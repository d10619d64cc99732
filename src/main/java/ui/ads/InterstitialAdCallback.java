/*
 * Relays full-screen ad events from Google Mobile Ads to two optional actions and logs each event
 * with Timber. A failure to show and a dismissal both run the dismiss action. Showing runs the
 * show action and then the dismiss action. The fields are public and are read when each event
 * arrives, so reassigning them changes what later events run.
 */
package ui.ads;

import kotlin.Unit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import timber.log.Timber;

/**
 * Either callback may be null. After clearCallbacks() clears both, every event only logs.
 */
public final class InterstitialAdCallback extends FullScreenContentCallback {
  public mh.a_2<Unit> dismissCallback;
  public mh.a_2<Unit> showCallback;

  public InterstitialAdCallback(mh.a_2<Unit> showAdCallback, mh.a_2<Unit> dismissAdCallback) {
    this.showCallback = showAdCallback;
    this.dismissCallback = dismissAdCallback;
  }

  @Override
  public void onAdFailedToShowFullScreenContent(AdError error) {
    mh.a_2<Unit> callback = this.dismissCallback;
    if (callback != null) {
      callback.e();
    }
    // The error message is logged at warning level after the dismiss action has run.
    Timber.w(error.getMessage());
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    mh.a_2<Unit> callback = this.dismissCallback;
    if (callback != null) {
      callback.e();
    }
    Timber.d("Dismissed an interstitial ad!");
  }

  @Override
  public void onAdShowedFullScreenContent() {
    mh.a_2<Unit> callback = this.showCallback;
    if (callback != null) {
      callback.e();
    }
    callback = this.dismissCallback;
    if (callback != null) {
      callback.e();
    }
    Timber.d("Showed an interstitial ad!");
  }

  public final void clearCallbacks() {
    this.showCallback = null;
    this.dismissCallback = null;
  }
}
