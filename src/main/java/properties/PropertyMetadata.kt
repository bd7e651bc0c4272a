/*
 * Property metadata kept as the exact map it was built from.
 */
package properties

// Keeps the map it was read from; toJson gives that map back.
data class PropertyMetadata(private val json: Map<String, Any?>) {
    fun toJson(): Map<String, Any?> = json

    companion object {
        fun fromJson(map: Map<String, Any?>): PropertyMetadata = PropertyMetadata(map)
    }
}
