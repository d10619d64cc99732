// Stand-in for the Mobile Ads SDK's initialization-complete listener (the SDK is not rebuilt): logs completion.
package common;

public final class OnInitCallback {
    public void onInitializationComplete() {
        AdsLogger.info("Mobile ads initialization complete.");
    }
}
