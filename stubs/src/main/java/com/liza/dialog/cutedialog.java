// Stand-in for the outside dialog library com.liza.dialog (class `cutedialog`), which no registry
// serves. Written from the app's one call only: MainActivity runs `cutedialog.showDialog(this)`
// while it is created and ignores any result. The stand-in shows a plain dialog titled with the
// app's name that the user closes with OK.
package com.liza.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public final class cutedialog {
    private cutedialog() {
    }

    /**
     * Shows the dialog over the given activity; does nothing while the activity is finishing.
     */
    public static void showDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        new AlertDialog.Builder(activity)
                .setTitle(appName)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
