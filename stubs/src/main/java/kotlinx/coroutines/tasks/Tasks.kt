// Stand-in for kotlinx-coroutines-play-services' Task.await() (package kotlinx.coroutines.tasks),
// written from this app's call: suspend until a Google Play services Task completes.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T {
    if (isComplete) return outcome()
    return suspendCancellableCoroutine { continuation ->
        addOnCompleteListener { task ->
            try {
                continuation.resume(task.outcome())
            } catch (e: Exception) {
                continuation.resumeWithException(e)
            }
        }
    }
}

@Suppress("UNCHECKED_CAST")
private fun <T> Task<T>.outcome(): T {
    val failure = exception
    if (failure != null) throw failure
    if (isCanceled) throw CancellationException("Task $this was cancelled normally.")
    return result as T
}
