// Stand-in for the ads SDK's internal banner ad manager (the SDK is not rebuilt), under the name the banner item
// reaches it by: i = the remote ad view once an ad is loading.
package com.google.android.gms.internal.ads;

import ads.internal.RemoteAdView;

public final class b_2 {
    public RemoteAdView i;
}
