/*
 * Declares a singleton object whose only property, h_2, holds Unit.
 */
package Q3

object b0_2 {
    val h_2 = Unit
}
