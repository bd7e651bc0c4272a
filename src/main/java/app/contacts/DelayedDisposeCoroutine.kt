/*
 * Waits one second, then, if the holder is still open with no references, clears its session,
 * marks it closed and disposes it.
 */
package app.contacts

import kotlinx.coroutines.delay
import disposal.Disposable

class DelayedDisposeCoroutine(private val holder: DisposeHolder) {
    suspend fun run() {
        delay(1000)
        synchronized(holder.lock) {
            if (holder.closed || holder.refCount != 0) return
            holder.session = null
            holder.closed = true
        }
        (holder.disposer as Disposable).dispose()
    }
}
