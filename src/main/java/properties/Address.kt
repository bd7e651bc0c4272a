/*
 * A postal address with a required label, and every other part optional, including metadata.
 */
package properties

data class Address(
    val label: Label,
    val formatted: String?,
    val street: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: String?,
    val poBox: String?,
    val neighborhood: String?,
    val metadata: PropertyMetadata?,
)
