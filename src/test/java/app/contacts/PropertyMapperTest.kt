/*
 * Tests ContactMapper on contact properties. Kinds 14 to 19 write Name, Email, Address,
 * Organization and Website to maps. Kinds 20 to 23 write SocialMedia, Event, Relation and Note,
 * and each of these is read back by its write kind plus 5. Kind 24 reads a Photo from a map.
 * Written maps drop null fields and carry metadata as the map it was built from.
 */
package app.contacts

import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import properties.Address
import properties.Email
import properties.Event
import properties.Label
import properties.Name
import properties.Note
import properties.Organization
import properties.Photo
import properties.PropertyMetadata
import properties.Relation
import properties.SocialMedia
import properties.Website

class PropertyMapperTest {
    private val home = Label("home")
    private val meta = PropertyMetadata.fromJson(mapOf("source" to "phone"))

    @Test
    fun writesProperties() {
        // Only the non-null name parts appear, and metadata comes out as the same map that was
        // given to fromJson.
        assertEquals(mapOf("first" to "Ada", "last" to "Lovelace", "metadata" to mapOf("source" to "phone")),
            ContactMapper(14)(Name("Ada", null, "Lovelace", null, null, null, null, null, null, meta)))
        // Unlike the other kinds, an Email keeps a null address as an explicit null entry. The
        // null isPrimary and metadata are still dropped.
        assertEquals(mapOf("address" to null, "label" to mapOf("type" to "home")), ContactMapper(16)(Email(null, home, null, null)))
        assertEquals(mapOf("label" to mapOf("type" to "home"), "city" to "Paris"),
            ContactMapper(17)(Address(home, null, null, "Paris", null, null, null, null, null, null)))
        assertEquals(mapOf("name" to "Acme", "symbol" to "ACME"),
            ContactMapper(18)(Organization("Acme", null, null, null, null, "ACME", null, null)))
        assertEquals(mapOf("url" to "https://example.com", "label" to mapOf("type" to "home")),
            ContactMapper(19)(Website("https://example.com", home, null)))
    }

    @Test
    fun propertiesRoundTrip() {
        listOf(20 to SocialMedia("ada", home, meta), 21 to Event(1815, 12, 10, Label("birthday"), null),
            22 to Relation("Byron", Label("father"), meta), 23 to Note("note", null)).forEach { (kind, value) ->
            assertEquals(value, ContactMapper(kind + 5)(ContactMapper(kind)(value)))
        }
    }

    @Test
    fun readRules() {
        // A relation map that has no label must throw IllegalArgumentException rather than give a
        // Relation.
        assertThrows<IllegalArgumentException> { ContactMapper(27)(mapOf("name" to "Byron")) }
        // An event map with only a label reads with a null year, and with both month and day set
        // to 1.
        assertEquals(Event(null, 1, 1, home, null), ContactMapper(26)(mapOf("label" to mapOf("type" to "home"))))
        // Thumbnail text is decoded as Base64. Text that fails to decode gives a null fullSize
        // instead of an exception.
        val photo = ContactMapper(24)(mapOf("thumbnail" to "AQID", "fullSize" to "not base64!")) as Photo
        assertArrayEquals(byteArrayOf(1, 2, 3), photo.thumbnail)
        assertNull(photo.fullSize)
    }
}
