/*
 * Ad listener that runs when the banner loads. It marks the owning AdBannerItem as expanded, runs
 * its onLoaded callback if one is still set, and animates values from 0 to the ad size's pixel
 * height over 200 ms through a HeightUpdateListener on the AdView. The animator is stored on the
 * owner so destroy can cancel it.
 */
package ads2;

import android.animation.ValueAnimator;
import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import ui.layout.HeightUpdateListener;

public final class AdExpandAnimation extends AdListener {
    public final AdView adView;
    public final Context context;
    public final AdSize sizeCalculator;
    public final AdBannerItem owner;

    public AdExpandAnimation(AdBannerItem owner, AdSize adSize, Context context, AdView adView) {
        this.owner = owner;
        this.sizeCalculator = adSize;
        this.context = context;
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        AdBannerItem adBannerItem = this.owner;
        adBannerItem.expanded = true;
        Function0<Unit> callback = adBannerItem.onLoaded;
        if (callback != null) {
            callback.invoke();
        }
        // Converts the size's dp height to pixels; for example, 56 dp at density 3 gives 168.
        int targetHeight = this.sizeCalculator.getHeightInPixels(this.context);
        ValueAnimator animator = ValueAnimator.ofInt(0, targetHeight).setDuration(200L);
        animator.addUpdateListener(new HeightUpdateListener(this.adView));
        animator.start();
        this.owner.heightAnimator = animator;
    }
}
