/*
 * Runs a demo of the contact mapping and coroutine helpers. ContactMapper kind 15 writes a
 * ContactMetadata to a map, and kind -1 reads that map back. Kind 16 writes an Email, kind 26
 * reads an event map, and kind 0 renders a nested array. A block then runs through
 * TimeoutCoroutine on a Default-dispatcher scope, which is cancelled afterwards. Last,
 * DelayedDisposeCoroutine disposes a session held in a DisposeHolder.
 */
package example

import accounts.Account
import app.contacts.ContactMapper
import app.contacts.ContactScope
import app.contacts.DelayedDisposeCoroutine
import app.contacts.DisposeHolder
import app.contacts.TimeoutCoroutine
import disposal.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import models.ContactIdentifiers
import models.ContactMetadata
import models.RawContactIdentifier
import properties.Email
import properties.Label

fun main() = runBlocking {
    val identifiers = ContactIdentifiers("lookup-1", listOf(
        RawContactIdentifier("1", "source-1", Account("com.example", "me@example.com")),
        RawContactIdentifier("2", null, null),
    ))
    val metadata = ContactMetadata(true, null, false, 1700000000000L, identifiers, null)
    val map = ContactMapper(15)(metadata)
    println("metadata map: $map")
    println("read back: ${ContactMapper(-1)(map)}")
    println("email map: ${ContactMapper(16)(Email("me@example.com", Label("work"), true, null))}")
    println("event: ${ContactMapper(26)(mapOf("month" to 5, "day" to 17, "label" to mapOf("type" to "birthday")))}")
    println("rendered: ${ContactMapper(0)(arrayOf(1, arrayOf(2, 3)))}")

    val scope = CoroutineScope(Dispatchers.Default)
    println("timed: ${TimeoutCoroutine(ContactScope(scope, Dispatchers.Default), { "done" }, 1000).run()}")
    scope.cancel()

    val disposer = object : Disposable {
        override fun dispose() = println("session disposed")
    }
    // A fresh holder has refCount 0 and closed false, so dispose is expected to run and print.
    DelayedDisposeCoroutine(DisposeHolder(disposer, "session")).run()
}
