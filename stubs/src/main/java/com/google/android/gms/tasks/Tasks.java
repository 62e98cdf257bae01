// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), written from this app's
// calls only. The stand-in SDKs answer at once, so every stand-in Task is created complete.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new CompletedTask<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new CompletedTask<>(null, e);
    }
}
