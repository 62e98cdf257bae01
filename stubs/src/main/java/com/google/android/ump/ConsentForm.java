// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), written from this
// app's calls only. Answers come at once on the main thread from the in-process state in StubConsent.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** error is null when the form was shown and closed normally. */
        void onConsentFormDismissed(FormError error);
    }
}
