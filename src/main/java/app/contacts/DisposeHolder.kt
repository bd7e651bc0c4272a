/*
 * Shared session state guarded by a lock, a closed flag and a reference count.
 */
package app.contacts

// Holds a shared session until DelayedDisposeCoroutine disposes it.
class DisposeHolder(val disposer: Any, var session: Any?) {
    val lock = Any()
    var closed = false
    var refCount = 0
}
