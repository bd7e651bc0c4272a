/*
 * An account's type and name, which toJson writes as a two-key map.
 */
package accounts

data class Account(val type: String, val name: String) {
    fun toJson(): Map<String, Any?> = mapOf("name" to name, "type" to type)
}
