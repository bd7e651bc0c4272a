/*
 * ContactMapper converts contact data between model objects and plain string-keyed maps, and acts
 * as a function object whose branch is fixed by the kind given at construction. Kinds 11, 12 and
 * 14 to 23 turn models into maps. Kind 13, kinds 24 to 28 and the default branch parse maps back
 * into models. Nested values are handled by building another mapper: kind 15 uses kind 11, which
 * uses kind 12 for each raw contact, and the default branch uses kind 13. Kinds 0 to 10 are small
 * helpers that format arrays as text, test a counter, or check a type and return a fixed result.
 */
package app.contacts

import F.M0_2

import Q3.b0_2
import Q3.h0_2
import Q3.l0_2

import accounts.Account

import android.util.Base64

import json.JsonMaps

import models.ContactIdentifiers
import models.ContactMetadata
import models.RawContactIdentifier

import properties.Address
import properties.Email
import properties.Event
import properties.Name
import properties.Note
import properties.Organization
import properties.Photo
import properties.PropertyMetadata
import properties.Relation
import properties.SocialMedia
import properties.Website

import util.Labels

// The kind selects which conversion this function performs.
class ContactMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Each call runs the branch for the kind fixed at construction. An input of the wrong type
     * fails with a ClassCastException at the cast that starts the branch, and any kind not listed,
     * including a negative one, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
            0 -> if (p1 is Array<*>) {
                val mapper = ContactMapper(0)
                // Elements are rendered by the same kind, so nested arrays become nested brackets:
                // arrayOf(1, arrayOf(2, 3)) gives "[1, [2, 3]]".
                p1.joinToString(prefix = "[", postfix = "]") { mapper(it) as CharSequence }
            } else {
                p1.toString()
            }
            // Only checks that the input is a List and returns Unit.
            1 -> { p1 as List<*>; Unit }
            2 -> (p1 as M0_2).h_2
            // Kinds 3 to 6 check the input type and always return null; kinds 4 to 6 read a member
            // first.
            3 -> { p1 as T3.h?; null }
            4 -> { p1 as T3.h?; b0_2.h_2; null }
            5 -> { p1 as T3.h?; h0_2.c; null }
            6 -> { p1 as T3.h?; l0_2.j; null }
            7 -> { p1 as Void?; b0.j_2.b }
            // True on every hundredth count: 99 gives (99 + 1) % 100 == 0, so true, while 100
            // gives 101 % 100 = 1, so false.
            8 -> ((p1 as Int) + 1) % 100 == 0
            // Kinds 9 and 10 ignore the value after the type check and return the fixed string
            // "?".
            9 -> { p1 as Long; "?" }
            10 -> { p1 as String; "?" }
        11 -> (p1 as ContactIdentifiers).let { identifiers ->
            buildMap<String, Any?> { identifiers.lookupKey?.let { put("lookupKey", it) }
                // Raw contacts are written as a list of maps produced by kind 12, which kind 13
                // reverses.
                JsonMaps.putList(this, "rawContacts", identifiers.rawContacts, ContactMapper(12)) }
        }
        12 -> (p1 as RawContactIdentifier).let { identifier ->
            buildMap<String, Any?> { identifier.rawContactId?.let { put("rawContactId", it) }
                identifier.sourceId?.let { put("sourceId", it) }
                // The account is stored as its own nested map, and kind 13 turns that map back
                // into an Account.
                identifier.account?.let { put("account", it.toJson()) }
            }
        }
        13 -> (p1 as Map<String, Any?>).let { 
            val acc = (it["account"] as? Map<String, Any?>)?.let { m ->
                val aname = m["name"] as? String; val atype = m["type"] as? String
                // An account is kept only when both name and type are non-empty strings, so
                // {"name": "a", "type": ""} gives no account. Account takes the type first, then
                // the name.
                if (!aname.isNullOrEmpty() && !atype.isNullOrEmpty()) Account(atype, aname) else null
            }
            // Missing or non-string ids become null rather than failing.
            val raw = it["rawContactId"] as? String
            val src = it["sourceId"] as? String
            RawContactIdentifier(raw, src, acc)
        }
        // Only non-null name parts are written, so an empty Name yields an empty map.
        14 -> (p1 as Name).let { name ->
            mutableMapOf<String, Any?>().apply { name.first?.let { put("first", it) }
                name.middle?.let { put("middle", it) }
                name.last?.let { put("last", it) }
                name.prefix?.let { put("prefix", it) }
                name.suffix?.let { put("suffix", it) }
                name.phoneticFirst?.let { put("phoneticFirst", it) }
                name.phoneticMiddle?.let { put("phoneticMiddle", it) }
                name.phoneticLast?.let { put("phoneticLast", it) }
                name.nickname?.let { put("nickname", it) }
                name.metadata?.let { put("metadata", it.toJson()) }
            }
        }
        15 -> (p1 as ContactMetadata).let { contact ->
            buildMap<String, Any?> { contact.isFavorite?.let { put("isFavorite", it) }
                contact.customRingtone?.let { put("customRingtone", it) }
                contact.sendToVoicemail?.let { put("sendToVoicemail", it) }
                contact.lastUpdatedTimestamp?.let { put("lastUpdatedTimestamp", it) }
                // Identifiers are nested through kind 11, and the default branch reads them back.
                contact.identifiers?.let { put("identifiers", ContactMapper(11)(it)) }
                contact.debugData?.let { put("debugData", it) }
            }
        }
        16 -> (p1 as Email).let { email ->
            mutableMapOf<String, Any?>("address" to email.address, "label" to email.label.toJson()).apply {
            email.isPrimary?.let { put("isPrimary", it) }
            email.metadata?.let { put("metadata", it.toJson()) } }
        }
        17 -> (p1 as Address).let { address ->
            mutableMapOf<String, Any?>("label" to address.label.toJson()).apply {
                address.formatted?.let { put("formatted", it) }
                address.street?.let { put("street", it) }
                address.city?.let { put("city", it) }
                address.state?.let { put("state", it) }
                address.postalCode?.let { put("postalCode", it) }
                address.country?.let { put("country", it) }
                address.poBox?.let { put("poBox", it) }
                address.neighborhood?.let { put("neighborhood", it) }
                address.metadata?.let { put("metadata", it.toJson()) } }
        }
        18 -> (p1 as Organization).let { organization ->
            mutableMapOf<String, Any?>().apply {
                organization.name?.let { put("name", it) }
                organization.jobTitle?.let { put("jobTitle", it) }
                organization.departmentName?.let { put("departmentName", it) }
                organization.phoneticName?.let { put("phoneticName", it) }
                organization.jobDescription?.let { put("jobDescription", it) }
                organization.symbol?.let { put("symbol", it) }
                organization.officeLocation?.let { put("officeLocation", it) }
                organization.metadata?.let { put("metadata", it.toJson()) }
            }
        }
        19 -> (p1 as Website).let { website ->
           mutableMapOf<String, Any?>("url" to website.url, "label" to website.label.toJson()).apply {
            website.metadata?.let { put("metadata", it.toJson()) } }
        }
        20 -> (p1 as SocialMedia).let { social ->
           mutableMapOf<String, Any?>("username" to social.username, "label" to social.label.toJson()).apply {
            social.metadata?.let { put("metadata", it.toJson()) } }
        }
        21 -> (p1 as Event).let { event ->
            mutableMapOf<String, Any?>("month" to event.month, "day" to event.day, "label" to event.label.toJson()).apply {
                event.year?.let { put("year", it) }
                event.metadata?.let { put("metadata", it.toJson()) } }
        }
        22 -> (p1 as Relation).let { relation ->
            mutableMapOf<String, Any?>("name" to relation.name, "label" to relation.label.toJson()).apply {
                relation.metadata?.let { put("metadata", it.toJson()) } }
        }
        23 -> (p1 as Note).let { note ->
            mutableMapOf<String, Any?>("note" to note.note).apply {
                note.metadata?.let { put("metadata", it.toJson()) } }
        }
        24 -> (p1 as Map<String, Any?>).let { m ->
            val tb = (m["thumbnail"] as? String)?.let { try { Base64.decode(it, Base64.DEFAULT) } catch (e: IllegalArgumentException) { null } }
            val fb = (m["fullSize"] as? String)?.let { try { Base64.decode(it, Base64.DEFAULT) } catch (e: IllegalArgumentException) { null } }
            val meta = (m["metadata"] as? Map<String, Any?>)?.let { PropertyMetadata.fromJson(it) }
            Photo(tb, fb, meta)
        }
        25 -> (p1 as Map<String, Any?>).let { m ->
            val user = m["username"] as String
            val labelMap = m["label"] as? Map<String, Any?> ?: throw IllegalArgumentException("Missing label")
            val label = Labels.parseLabel(labelMap)
            val meta = JsonMaps.readObject(m, "metadata", PropertyMetadata::fromJson)
            SocialMedia(user, label, meta)
        }
        26 -> (p1 as Map<String, Any?>).let { m ->
           val year = m["year"] as? Int
           // Month and day default to 1 when absent or not an Int, while year stays null. For
           // example, {"month": 5, "label": {...}} gives year null, month 5 and day 1.
           val month = m["month"] as? Int ?: 1
           val day = m["day"] as? Int ?: 1
           val labelMap = m["label"] as? Map<String, Any?> ?: throw IllegalArgumentException("Missing label")
           val label = Labels.parseLabel(labelMap)
           val meta = JsonMaps.readObject(m, "metadata", PropertyMetadata::fromJson)
           Event(year, month, day, label, meta)
        }
        27 -> (p1 as Map<String, Any?>).let { m ->
           val name = m["name"] as String
           val labelMap = m["label"] as? Map<String, Any?> ?: throw IllegalArgumentException("Missing label")
           val label = Labels.parseLabel(labelMap)
           val meta = JsonMaps.readObject(m, "metadata", PropertyMetadata::fromJson)
           Relation(name, label, meta)
        }
        28 -> (p1 as Map<String, Any?>).let { m ->
           val note = m["note"] as String
           // A metadata value that is not a map is treated as absent.
           val meta = (m["metadata"] as? Map<String, Any?>)?.let { PropertyMetadata.fromJson(it) }
           Note(note, meta)
        }
        else -> (p1 as Map<String, Any?>).let { m -> val favorite: Boolean? = JsonMaps.read("isFavorite", m); val ringtone: String? = JsonMaps.read("customRingtone", m)
            // The timestamp accepts any Number and converts it to Long, so an Int or Double value
            // is also taken; a Double loses its fraction.
            val voicemail: Boolean? = JsonMaps.read("sendToVoicemail", m); val lastTs = (m["lastUpdatedTimestamp"] as? Number)?.toLong()
            val identifiersMap = m["identifiers"] as? Map<String, Any?>
            val identifiers = identifiersMap?.let {
                val lookupKey: String? = JsonMaps.read("lookupKey", it)
                // Each raw contact map is parsed by kind 13 before the list is passed on.
                ContactIdentifiers(lookupKey, U3.k_2.q(JsonMaps.readList(it, "rawContacts", ContactMapper(13))))
            }
            val debugDataMap: Map<*, *>? = JsonMaps.read("debugData", m)
            ContactMetadata(favorite, ringtone, voicemail, lastTs, identifiers, debugDataMap)
        }
    }
}
