/*
 * A website URL and label, plus optional metadata.
 */
package properties

data class Website(val url: String, val label: Label, val metadata: PropertyMetadata?)
