/*
 * Helpers that read typed values, lists and nested objects out of a string-keyed map and write
 * lists into one. Every read gives null when the key is missing or holds another type.
 */
package json

object JsonMaps {
    // The value under key when it has the asked type, else null.
    inline fun <reified T> read(key: String, map: Map<String, Any?>): T? = map[key] as? T

    fun <T> readList(map: Map<String, Any?>, key: String, mapper: (Any?) -> T): List<T>? =
        (map[key] as? List<*>)?.map(mapper)

    /**
     * The cast is unchecked, so any Map reaches parse, even one whose keys are not strings.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readObject(map: Map<String, Any?>, key: String, parse: (Map<String, Any?>) -> T): T? =
        (map[key] as? Map<String, Any?>)?.let(parse)

    fun <T> putList(map: MutableMap<String, Any?>, key: String, list: List<T>, mapper: (T) -> Any?) {
        map[key] = list.map(mapper)
    }
}
