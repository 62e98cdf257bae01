// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), written from this app's
// calls only. The stand-in SDKs answer at once, so every stand-in Task is created complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
