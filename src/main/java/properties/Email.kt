/*
 * An email address with its label, a primary flag and optional metadata.
 */
package properties

data class Email(val address: String?, val label: Label, val isPrimary: Boolean?, val metadata: PropertyMetadata?)
