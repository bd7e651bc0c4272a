/*
 * Declares a singleton object whose only property, j, holds Unit.
 */
package Q3

object l0_2 {
    val j = Unit
}
