// Stand-in for Google Play services Tasks (com.google.android.gms.tasks), written from this app's
// calls only. The stand-in SDKs answer at once, so every stand-in Task is created complete.
// A task that is complete from its creation; listeners are called on the executor given with them.
package com.google.android.gms.tasks;

final class CompletedTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    CompletedTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isCanceled() {
        return false;
    }

    @Override
    public TResult getResult() {
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(
            java.util.concurrent.Executor executor, final OnCompleteListener<TResult> listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }
}
