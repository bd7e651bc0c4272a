/*
 * Tests DelayedDisposeCoroutine and TimeoutCoroutine. The shared Disposable counts its dispose
 * calls in disposed, so each test can assert how many disposals happened. JUnit Jupiter creates a
 * new instance for every test method by default, so the count starts at 0 in each test.
 */
package app.contacts

import disposal.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class CoroutinesTest {
    private var disposed = 0
    private val disposer = object : Disposable {
        override fun dispose() { disposed++ }
    }

    @Test
    fun disposesAnUnusedHolder() = runBlocking {
        val holder = DisposeHolder(disposer, "session")
        DelayedDisposeCoroutine(holder).run()
        assertNull(holder.session)
        assertTrue(holder.closed)
        assertEquals(1, disposed)
    }

    @Test
    fun keepsAHolderInUseOrClosed() = runBlocking {
        // A holder still referenced (refCount 1) and one already closed must both be left alone:
        // the session stays and dispose never runs.
        val inUse = DisposeHolder(disposer, "session").apply { refCount = 1 }
        DelayedDisposeCoroutine(inUse).run()
        DelayedDisposeCoroutine(DisposeHolder(disposer, "session").apply { closed = true }).run()
        assertEquals("session", inUse.session)
        assertEquals(0, disposed)
    }

    @Test
    fun timeoutGivesTheResultOrThrows() = runBlocking {
        val scope = CoroutineScope(Dispatchers.Default)
        val owner = ContactScope(scope, Dispatchers.Default)
        assertEquals("done", TimeoutCoroutine(owner, { "done" }, 1000).run())
        // A 50 ms limit on a block that delays 60 s must end in TimeoutCancellationException
        // rather than a result.
        assertThrows<TimeoutCancellationException> { runBlocking { TimeoutCoroutine(owner, { delay(60_000) }, 50).run() } }
        // Cancelling the scope cancels any jobs the timed runs left in it.
        scope.cancel()
    }
}
