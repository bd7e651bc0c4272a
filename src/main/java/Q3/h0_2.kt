/*
 * Declares a singleton object whose only property, c, holds Unit.
 */
package Q3

object h0_2 {
    val c = Unit
}
