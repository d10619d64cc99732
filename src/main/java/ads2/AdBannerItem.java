/*
 * Shows one banner ad in a list row. The first bind creates an AdView sized from the screen, loads
 * a request and adds the view with zero height; AdExpandAnimation grows it once the ad loads and
 * stores its animator in heightAnimator. Later binds leave the view alone, because an AdView is
 * created only while adView is null. pause and resume forward to the ad's remote view. destroy
 * also detaches the view, drops the load callback and cancels the animation.
 */
package ads2;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;

import kotlin.jvm.internal.Intrinsics;
import ads.internal.Logger2;
import ads.internal.MainHandler;
import ads.internal.RemoteAdView;

import ads4.BottomSheetAdUnit;

import app.ui.binding.FrameBinding2;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;

import app.ui.items.BindingItem;

import java.util.Objects;

import binding.BindingViewHolder;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.koin.java.KoinJavaComponent;

import ads.FeatureFlagManager;

import text.regex.StringHelper;

import androidx.core.os.BundleKt;

public class AdBannerItem extends BindingItem<FrameBinding2> {

    /**
     * Set to true by AdExpandAnimation when the ad loads.
     */
    public boolean expanded;
    public AdView adView;
    /**
     * Animator that grows the banner's height; set by AdExpandAnimation and cancelled in destroy.
     */
    public ValueAnimator heightAnimator;
    public final BottomSheetAdUnit adUnit;
    /**
     * Run by AdExpandAnimation when the ad loads. destroy sets it to null, and a load after that
     * point finds no callback to run.
     */
    public Function0<Unit> onLoaded;
    /**
     * Koin resolves this lazily on the first getValue in bindViewHolder and returns the
     * FeatureFlagManager.
     */
    public final Lazy resourceProvider;

    @Override
    public void bindViewHolder(BindingViewHolder holder, int i) {
        FrameBinding2 viewBinding = (FrameBinding2) holder;
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        // Once an AdView exists, rebinding neither reloads the ad nor touches the frame.
        if (this.adView == null) {
            FrameLayout frameLayout = viewBinding.frameLayout;
            Context appContext = frameLayout.getContext().getApplicationContext();
            AdView adView = new AdView(appContext);
            DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();
            // Usable width is the screen width in pixels minus twice a dimension resource; the
            // next line divides it by density to get dp. For example, 1080 px with no margin at
            // density 3 gives 360.
            float maxW = displayMetrics.widthPixels - (adView.getResources().getDimensionPixelSize(2131165272) * 2);
            int screenWidth = (int) (maxW / displayMetrics.density);

            AdSize baseSize = AdSize.BASE_SIZE;
            Handler handler = MainHandler.handler;
            // -1 means no screen height could be read, and that case selects AdSize.FALLBACK_SIZE.
            int screenHeight = -1;
            Context resourceContext = appContext.getApplicationContext();
            if (resourceContext == null) {
                resourceContext = appContext;
            }
            Resources resourcesSafely = resourceContext.getResources();
            if (resourcesSafely != null) {
                DisplayMetrics heightMetrics = resourcesSafely.getDisplayMetrics();
                if (heightMetrics != null && resourcesSafely.getConfiguration() != null) {
                    float density = heightMetrics.density;
                    // Screen height in dp; for example, 2400 px at density 3 gives 800.
                    screenHeight = Math.round(heightMetrics.heightPixels / density);
                }
            }
            AdSize adSize;
            if (screenHeight == -1) {
                adSize = AdSize.FALLBACK_SIZE;
            } else {
                // Banner height follows the available width, capped at 15% of the screen height and at least 50.
                float height = 0.15f * screenHeight;
                float adRatio = 90f;
                float ratio = 60f;
                // Cap taken from the screen height. For an 800-dp screen, 15% is 120, so the cap
                // is min(90, 120) = 90.
                int adHeightStage1 = Math.min(90, Math.round(height));
                int heightPx;
                // Width bands: above 655 dp, 90 is scaled by width/728; from 633 to 655 the height
                // is 81; from 527 to 632, 60 is scaled by width/468; from 433 to 526 it is 68;
                // otherwise 50 is scaled by width/320. For example, 360 dp gives round(56.25) =
                // 56.
                if (screenWidth > 655) {
                    heightPx = Math.round((screenWidth / 728f) * adRatio);
                } else {
                    if (screenWidth > 632) {
                        heightPx = 81;
                    } else {
                        if (screenWidth > 526) {
                            heightPx = Math.round((screenWidth / 468f) * ratio);
                        } else {
                            if (screenWidth > 432) {
                                heightPx = 68;
                            } else {
                                heightPx = Math.round((screenWidth / 320f) * 50f);
                            }
                        }
                    }
                }

                // The band height is held between 50 and the cap. 56 with a cap of 90 stays 56. On
                // a 300-dp-tall screen the cap is min(90, 45) = 45, and the floor raises the
                // result to 50.
                int adHeightStage2 = Math.max(Math.min(heightPx, adHeightStage1), 50);
                adSize = new AdSize(screenWidth, adHeightStage2);
            }
            // The adaptive flag is set on both the computed size and the fallback size.
            adSize.adaptive = true;
            adView.setAdSize(adSize);

            adView.setAdUnitId(this.adUnit.getValue());
            AdRequest.Builder builder = new AdRequest.Builder();

            FeatureFlagManager featureFlagManager = (FeatureFlagManager) this.resourceProvider.getValue();
            // If this string is non-empty it is sent as the "ft_ctype" network extra for the AdMob
            // adapter; otherwise the request carries no extras.
            String allowedTypes = featureFlagManager.getAllowedTypes(2131951673);

            if (!StringHelper.isNullOrEmpty(allowedTypes)) {
                builder.addNetworkExtrasBundle(AdMobAdapter.class, BundleKt.bundleOf(new Pair("ft_ctype", allowedTypes)));
            }
            AdRequest request = new AdRequest(builder);
            // The listener holds this item, the computed size and the AdView, so it can grow the
            // view to the size's pixel height after loading.
            adView.setAdListener(new AdExpandAnimation(this, adSize, appContext, adView));
            adView.loadAd(request);
            // Removes whatever the reused frame held before the new AdView is added.
            frameLayout.removeAllViews();
            // Wrap-content width with zero initial height keeps the ad collapsed until
            // AdExpandAnimation grows it.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 0);
            params.gravity = Gravity.CENTER;
            frameLayout.addView(adView, params);
            this.adView = adView;
        }
    }

    @Override
    public BindingViewHolder createBinding(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        FrameLayout layout = (FrameLayout) view;
        return new FrameBinding2(layout, layout);
    }

    @Override
    public void destroy() {

        AdView currentAdView = this.adView;
        // Detaching from the parent leaves the frame empty. Because adView is cleared below, the
        // next bind builds and loads a new AdView.
        if (currentAdView != null) {

            ViewParent parent = currentAdView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(currentAdView);
            }

            // The remote view is reached through the AdView's internal manager. A RemoteException
            // is only logged, so the rest of the teardown still runs.
            com.google.android.gms.internal.ads.b_2 adManager = currentAdView.p;
            Objects.requireNonNull(adManager);
            try {
                RemoteAdView adRemoteView = adManager.i;
                if (adRemoteView != null) {
                    adRemoteView.destroy();
                }
            } catch (RemoteException e) {
                Logger2.log("#007 Could not call remote method.", e);
            }
        }
        this.adView = null;
        this.onLoaded = null;
        ValueAnimator valueAnimator = this.heightAnimator;
        if (valueAnimator != null) {
            // Stops a height animation that may still be running on the removed view.
            valueAnimator.cancel();
        }
        this.heightAnimator = null;
    }

    @Override
    public void pause() {
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            com.google.android.gms.internal.ads.b_2 adManager = currentAdView.p;
            Objects.requireNonNull(adManager);
            try {
                // Same remote-call pattern as destroy: a missing remote view is skipped and
                // failures are only logged.
                RemoteAdView adRemoteView = adManager.i;
                if (adRemoteView != null) {
                    adRemoteView.pause();
                }
            } catch (RemoteException e) {
                Logger2.log("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void resume() {
        AdView currentAdView = this.adView;
        if (currentAdView != null) {
            com.google.android.gms.internal.ads.b_2 adManager = currentAdView.p;
            Objects.requireNonNull(adManager);
            try {
                RemoteAdView adRemoteView = adManager.i;
                if (adRemoteView != null) {
                    adRemoteView.resume();
                }
            } catch (RemoteException e) {
                Logger2.log("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558474;
    }

    public AdBannerItem(BottomSheetAdUnit bannerAdUnit, Function0<Unit> onLoaded) {
        Intrinsics.checkNotNullParameter(bannerAdUnit, "bannerAdUnit");
        this.adUnit = bannerAdUnit;
        this.onLoaded = onLoaded;
        // inject returns a lazy holder, so nothing is resolved while the item is constructed.
        this.resourceProvider = KoinJavaComponent.inject(FeatureFlagManager.class);
    }
}
