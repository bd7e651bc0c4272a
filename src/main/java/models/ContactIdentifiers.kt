/*
 * A contact's lookup key, which may be null, and its raw contact identifiers.
 */
package models

data class ContactIdentifiers(val lookupKey: String?, val rawContacts: List<RawContactIdentifier>)
