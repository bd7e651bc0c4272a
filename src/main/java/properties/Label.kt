/*
 * A label's type text, which toJson writes under the key "type".
 */
package properties

// A property's label: "home", "work" or any custom text.
data class Label(val type: String) {
    fun toJson(): Map<String, Any?> = mapOf("type" to type)
}
