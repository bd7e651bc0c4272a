/*
 * Thumbnail and full-size image bytes, each optional, plus optional metadata.
 */
package properties

data class Photo(val thumbnail: ByteArray?, val fullSize: ByteArray?, val metadata: PropertyMetadata?)
