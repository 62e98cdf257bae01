// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), written from this app's
// calls and those of kotlinx-coroutines-play-services' await(). The stand-in SDKs answer at once, so every stand-in Task is created complete.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    /** The result of a successful task; throws for a failed or unfinished one. */
    public abstract TResult getResult();

    /** The failure of a failed task, else null. */
    public abstract Exception getException();

    /** The listener runs on the executor once the task is complete (kotlinx-coroutines' await). */
    public abstract Task<TResult> addOnCompleteListener(
            java.util.concurrent.Executor executor, OnCompleteListener<TResult> listener);
}
