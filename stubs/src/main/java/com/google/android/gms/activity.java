// Stand-in for com.google.android.gms.activity, an outside class that MainActivity calls as
// activity.onCreate(this) before its own onCreate. No package registry serves it and nothing in the
// project describes what it does, so this does nothing.
package com.google.android.gms;

import android.app.Activity;

public final class activity {
    private activity() {
    }

    public static void onCreate(Activity activity) {
    }
}
