/*
 * A related person's name and label, plus optional metadata.
 */
package properties

data class Relation(val name: String, val label: Label, val metadata: PropertyMetadata?)
