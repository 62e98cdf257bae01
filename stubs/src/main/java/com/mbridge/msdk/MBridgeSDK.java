// Stand-in for the Mintegral (MBridge) SDK object returned by MBridgeSDKFactory.getMBridgeSDK(),
// reduced to the consent call this app makes. It records the value; getConsentStatus is the test
// hook (-1 until set).
package com.mbridge.msdk;

import android.content.Context;

public final class MBridgeSDK {
    private volatile int consentStatus = -1;

    public void setConsentStatus(Context context, int status) {
        consentStatus = status;
    }

    public int getConsentStatus() {
        return consentStatus;
    }
}
