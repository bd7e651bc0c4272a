/*
 * A note's text, which is required, and its optional metadata.
 */
package properties

data class Note(val note: String, val metadata: PropertyMetadata?)
