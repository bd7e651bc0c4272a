/*
 * Declares a singleton object whose only property, b, holds Unit.
 */
package b0

object j_2 {
    val b = Unit
}
