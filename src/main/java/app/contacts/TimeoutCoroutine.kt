package app.contacts

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout

// Starts the block on the owner's scope and waits at most timeoutMillis for its result.
class TimeoutCoroutine(private val owner: ContactScope, private val block: suspend () -> Any?, private val timeoutMillis: Long) {
    suspend fun run(): Any? {
        val deferred = owner.scope.async(owner.context) {
            block()
        }
        // On timeout this throws TimeoutCancellationException; the async job keeps running in the
        // owner's scope.
        return withTimeout(timeoutMillis) {
            deferred.await()
        }
    }
}
