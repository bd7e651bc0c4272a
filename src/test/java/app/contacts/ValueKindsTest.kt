/*
 * Tests ContactMapper's small value kinds. Kind 0 renders a value as text and shows nested arrays
 * as bracketed lists. Kind 8 gives a Boolean for an Int. Kinds 1 to 10 check their input's type,
 * and the listed kinds throw ClassCastException when given a plain Any.
 */
package app.contacts

import F.M0_2
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class ValueKindsTest {
    @Test
    fun rendersNestedArrays() {
        assertEquals("[1, [2, 3]]", ContactMapper(0)(arrayOf(1, arrayOf(2, 3))))
        assertEquals("7", ContactMapper(0)(7))
    }

    @Test
    fun kind8FindsTheValueBeforeAHundred() {
        // The result is not a plain comparison with 100: 199 gives true while 100 gives false.
        assertTrue(ContactMapper(8)(99) as Boolean)
        assertTrue(ContactMapper(8)(199) as Boolean)
        assertFalse(ContactMapper(8)(100) as Boolean)
    }

    @Test
    fun typeChecks() {
        assertEquals(Unit, ContactMapper(1)(listOf(1)))
        assertEquals("?", ContactMapper(9)(5L))
        assertEquals("?", ContactMapper(10)("x"))
        (3..6).forEach { kind -> assertNull(ContactMapper(kind)(T3.h())); assertNull(ContactMapper(kind)(null)) }
        assertEquals("value", ContactMapper(2)(M0_2("value")))
        // Kind 7 maps null to b0.j_2.b, which holds Unit.
        assertEquals(b0.j_2.b, ContactMapper(7)(null))
        listOf(1, 2, 3, 7, 9, 10).forEach { kind -> assertThrows<ClassCastException> { ContactMapper(kind)(Any()) } }
    }
}
