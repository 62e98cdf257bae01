// Stand-in for the AppLovin SDK's com.applovin.sdk.AppLovinPrivacySettings, written from this app's
// only call: setHasUserConsent(hasConsent, context). The stand-in SDK serves no ads; it records the
// value (hasUserConsent is the test hook).
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private static volatile Boolean hasUserConsent;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasConsent, Context context) {
        hasUserConsent = hasConsent;
    }

    public static boolean hasUserConsent(Context context) {
        Boolean value = hasUserConsent;
        return value != null && value;
    }
}
