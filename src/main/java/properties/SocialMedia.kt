/*
 * A social media username and label, plus optional metadata.
 */
package properties

data class SocialMedia(val username: String, val label: Label, val metadata: PropertyMetadata?)
