// Stand-in for the Google Mobile Ads SDK (play-services-ads, 23.x API shape), written from this
// app's calls only. Loads succeed at once (unless StubAds says otherwise) and call back on the main
// thread; nothing is fetched from a network.
// A stand-in native ad: placeholder text assets and a solid-colour icon.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import com.google.android.gms.ads.StubAds;

public class NativeAd {
    private final String adUnitId;
    private final Image icon;

    /** Made by AdLoader when a native ad loads. */
    public NativeAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
        this.icon = new Image(new ColorDrawable(StubAds.PLACEHOLDER_TEXT));
    }

    public String getHeadline() {
        return "Test ad";
    }

    public String getBody() {
        return "Stand-in native ad (" + adUnitId + ")";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    /** The stand-in holds no resources to free. */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }

    }
}
