// Stand-in for the Google Mobile Ads SDK (play-services-ads, 23.x API shape), written from this
// app's calls only. Loads succeed at once (unless StubAds says otherwise) and call back on the main
// thread; nothing is fetched from a network.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
