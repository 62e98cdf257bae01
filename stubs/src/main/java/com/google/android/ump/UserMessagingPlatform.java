// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), written from this
// app's calls only. Answers come at once on the main thread from the in-process state in StubConsent.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return StubConsent.INFORMATION;
    }

    /** Shows the consent form when consent is required; the stand-in user consents. */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        StubConsent.showFormIfRequired(activity, listener);
    }
}
