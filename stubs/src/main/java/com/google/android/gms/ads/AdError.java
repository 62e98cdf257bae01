// Stand-in for the Google Mobile Ads SDK (play-services-ads, 23.x API shape), written from this
// app's calls only. Loads succeed at once (unless StubAds says otherwise) and call back on the main
// thread; nothing is fetched from a network.
// An error carries the message the app logs or shows.
package com.google.android.gms.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
