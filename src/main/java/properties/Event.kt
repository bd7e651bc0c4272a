/*
 * A dated event; only the year and metadata may be null.
 */
package properties

data class Event(val year: Int?, val month: Int, val day: Int, val label: Label, val metadata: PropertyMetadata?)
