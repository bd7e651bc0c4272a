/*
 * Turns a list that may be null into a list of raw contact identifiers, giving an empty list for
 * null.
 */
package U3

import models.RawContactIdentifier

object k_2 {
    // The raw contacts that JsonMaps.readList gave, or none when the key was missing.
    @Suppress("UNCHECKED_CAST")
    fun q(list: List<*>?): List<RawContactIdentifier> = (list ?: emptyList<RawContactIdentifier>()) as List<RawContactIdentifier>
}
