// Stand-in for the consent service behind Google's User Messaging Platform: holds the consent state
// of this process. By default consent is not required; test hooks: setConsentRequired,
// setUpdateFailure, setAnswerDelay, getFormsShown, reset. When a form is shown the stand-in user
// consents (status OBTAINED), at once or after the answer delay, and the dismiss listener is
// called with no error.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class StubConsent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static boolean consentRequired;
    private static boolean updateFails;
    private static int status = ConsentInformation.ConsentStatus.UNKNOWN;
    private static int formsShown;
    private static long answerDelayMs;

    static final ConsentInformation INFORMATION = new ConsentInformation() {
        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                final OnConsentInfoUpdateSuccessListener onSuccess,
                final OnConsentInfoUpdateFailureListener onFailure) {
            final boolean fails;
            synchronized (StubConsent.class) {
                fails = updateFails;
                if (!fails && status != ConsentInformation.ConsentStatus.OBTAINED) {
                    status = consentRequired ? ConsentInformation.ConsentStatus.REQUIRED
                            : ConsentInformation.ConsentStatus.NOT_REQUIRED;
                }
            }
            MAIN.post(() -> {
                if (fails) {
                    onFailure.onConsentInfoUpdateFailure(
                            new FormError(FormError.ErrorCode.INTERNET_ERROR, "Consent information could not be updated."));
                } else {
                    onSuccess.onConsentInfoUpdateSuccess();
                }
            });
        }
    };

    private StubConsent() {
    }

    // --- test hooks ---------------------------------------------------------------------------

    /** Whether the next consent information update says consent is required (default false). */
    public static synchronized void setConsentRequired(boolean required) {
        consentRequired = required;
    }

    /** While true, consent information updates fail with an internet error. */
    public static synchronized void setUpdateFailure(boolean fails) {
        updateFails = fails;
    }

    /** How long the stand-in user takes to answer a shown form (default 0). */
    public static synchronized void setAnswerDelay(long ms) {
        answerDelayMs = ms;
    }

    /** How many consent forms were shown. */
    public static synchronized int getFormsShown() {
        return formsShown;
    }

    public static synchronized void reset() {
        consentRequired = false;
        updateFails = false;
        status = ConsentInformation.ConsentStatus.UNKNOWN;
        formsShown = 0;
        answerDelayMs = 0;
    }

    // --- used by UserMessagingPlatform --------------------------------------------------------

    static void showFormIfRequired(Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        boolean required;
        long delay;
        synchronized (StubConsent.class) {
            required = status == ConsentInformation.ConsentStatus.REQUIRED;
            delay = required ? answerDelayMs : 0;
        }
        if (required) {
            synchronized (StubConsent.class) {
                formsShown++;
                status = ConsentInformation.ConsentStatus.OBTAINED;
            }
        }
        MAIN.postDelayed(() -> listener.onConsentFormDismissed(null), delay);
    }
}
