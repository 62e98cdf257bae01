// Stand-in for the Mintegral (MBridge) SDK's com.mbridge.msdk.out.MBridgeSDKFactory, written from
// this app's only call: MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(context, status).
// The stand-in SDK serves no ads; it records the consent status (see MBridgeSDK).
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
