// Stand-in for the AdMob mediation adapter class (the ads SDK is not rebuilt): only its class token is used, as the
// key of an ad request's network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
