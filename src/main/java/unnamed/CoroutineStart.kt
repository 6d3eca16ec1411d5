/*
 * Starts suspend lambdas as new coroutines through the interceptor from the completion's context.
 * Any exception thrown while creating or first resuming the coroutine goes to completion instead
 * of the caller.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Runs block, and if it throws, resumes this continuation with that exception so nothing escapes
 * to the caller.
 */
private inline fun <T> Continuation<T>.invokeSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // error during block -- report exception to this Continuation
        resumeWithException(e)
    }
}
@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        // The coroutine is created uninterpreted by any dispatcher, wrapped by the context's
        // interceptor, then resumed with Unit to run its first step.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

public fun <R, T> (suspend (R) -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}
