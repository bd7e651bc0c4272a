package app.contacts

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

// The scope and context that TimeoutCoroutine starts its block in.
class ContactScope(val scope: CoroutineScope, val context: CoroutineContext)
