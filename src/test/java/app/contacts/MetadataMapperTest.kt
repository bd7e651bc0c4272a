/*
 * Tests how ContactMapper handles contact metadata. Kind 15 writes a ContactMetadata to a map,
 * kind -1 reads such a map back, and kind 11 writes ContactIdentifiers. The round trip must give
 * back an equal object. The read rules checked are these: a value of the wrong type becomes null,
 * an Int timestamp widens to Long, and a missing rawContacts list reads as empty.
 */
package app.contacts

import accounts.Account
import models.ContactIdentifiers
import models.ContactMetadata
import models.RawContactIdentifier
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class MetadataMapperTest {
    private val read = ContactMapper(-1)

    @Test
    fun metadataRoundTrip() {
        val metadata = ContactMetadata(true, "ring.ogg", false, 1700000000000L, ContactIdentifiers("key", listOf(
            RawContactIdentifier("1", "s1", Account("com.example", "me@example.com")),
            RawContactIdentifier("2", null, null),
        )), mapOf("origin" to "test"))
        // Equality here relies on the data classes comparing every field, including the nested
        // account and debug map.
        assertEquals(metadata, read(ContactMapper(15)(metadata)))
    }

    @Test
    fun readRules() {
        val rawContacts = listOf(
            mapOf("rawContactId" to 7, "sourceId" to 8, "account" to mapOf("name" to "", "type" to "com.example")),
            mapOf("account" to mapOf("name" to "me", "type" to "")),
        )
        val metadata = read(mapOf("isFavorite" to "yes", "lastUpdatedTimestamp" to 5,
            "identifiers" to mapOf("rawContacts" to rawContacts))) as ContactMetadata
        assertNull(metadata.isFavorite)
        assertEquals(5L, metadata.lastUpdatedTimestamp)
        // Both raw contacts read as all null. The ids 7 and 8 are Ints, not strings, and an
        // account with an empty name or type reads as null.
        assertEquals(List(2) { RawContactIdentifier(null, null, null) }, metadata.identifiers!!.rawContacts)
        val noRawContacts = read(mapOf("identifiers" to mapOf<String, Any?>())) as ContactMetadata
        assertEquals(ContactIdentifiers(null, emptyList()), noRawContacts.identifiers)
    }

    @Test
    fun nullLookupKeyLeftOut() {
        val map = ContactMapper(11)(ContactIdentifiers(null, emptyList())) as Map<*, *>
        // A null lookupKey is left out of the map rather than written as null. The empty
        // rawContacts list is still written.
        assertFalse("lookupKey" in map)
        assertEquals(emptyList<Any>(), map["rawContacts"])
    }
}
