/*
 * Reads a Label back from the map form that Label.toJson writes.
 */
package util

import properties.Label

object Labels {
    // The reverse of Label.toJson; a map without a string "type" fails.
    fun parseLabel(map: Map<String, Any?>): Label = Label(map["type"] as String)
}
