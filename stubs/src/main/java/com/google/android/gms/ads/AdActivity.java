// Stand-in for the Google Mobile Ads SDK (play-services-ads, 23.x API shape), written from this
// app's calls only. Loads succeed at once (unless StubAds says otherwise) and call back on the main
// thread; nothing is fetched from a network.
// The activity a real SDK shows full-screen ads in. The stand-in shows its full-screen ads without
// an activity, so this class only exists for the app's "is the current activity an ad" check.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
