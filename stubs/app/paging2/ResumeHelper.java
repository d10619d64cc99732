// Adapter: Kotlin's inline Continuation.resume(value) (kotlin.coroutines.ContinuationKt), which Java
// callers can't reach; a successful kotlin.Result is the value itself.
package app.paging2;

import kotlin.coroutines.Continuation;

public final class ResumeHelper {
    public static <T> void resume(Continuation<? super T> continuation, T value) {
        continuation.resumeWith(value);
    }
}
