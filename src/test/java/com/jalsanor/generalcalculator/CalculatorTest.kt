/*
 * Exercises toList and toResult without Android, on unfinished or degenerate inputs.
 */
package com.jalsanor.generalcalculator

import org.junit.Assert.assertEquals
import org.junit.Test

class CalculatorTest {
    @Test
    fun trailingSignIsDropped() {
        assertEquals(listOf("12"), toList("12+"))
        assertEquals(12.0, toResult(toList("12+")), 0.0)
    }

    @Test
    fun numbersEndingInADotReadWithoutIt() {
        assertEquals(6.0, toResult(listOf("5.", "+", "1.")), 0.0)
    }

    @Test
    fun divisionByZeroGivesInfinity() {
        // Double division of 1.0 by 0.0 yields positive infinity rather than throwing.
        assertEquals(Double.POSITIVE_INFINITY, toResult(toList("1÷0")), 0.0)
    }
}
