/*
 * Contact-level metadata; every field may be null, including the identifiers and debug data.
 */
package models

data class ContactMetadata(
    val isFavorite: Boolean?,
    val customRingtone: String?,
    val sendToVoicemail: Boolean?,
    val lastUpdatedTimestamp: Long?,
    val identifiers: ContactIdentifiers?,
    val debugData: Map<*, *>?,
)
