/*
 * Drives MainActivity under Robolectric by clicking labelled buttons with press, then reading the
 * input and history views after each key sequence. Each test starts from launch, which resets the
 * shared dot and sign flags so one test's state doesn't carry into the next.
 */
package com.jalsanor.generalcalculator

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startsAsLauncherActivityAndTakesAKey() {
        val app = launch()
        val start = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, start.component!!.className)
        app.press("7")
        assertEquals("7", app.input)
    }

    @Test
    fun numberKeysAppendInOrder() {
        val app = launch()
        app.press("1 2 00")
        assertEquals("1200", app.input)
    }

    @Test
    fun inputStopsAt82Characters() {
        val app = launch()
        app.press("1 ".repeat(83))
        // The 83rd key is refused, so the cap is 82 characters.
        assertEquals(82, app.input.length)
        app.press("C " + "1 ".repeat(81) + "00")
        // After 81 ones, the two-character 00 key would reach 83, so it is refused whole rather
        // than cut to one zero.
        assertEquals(81, app.input.length)
    }

    @Test
    fun signAfterSignReplacesIt() {
        val app = launch()
        app.press("3 + -")
        assertEquals("3-", app.input)
        app.press("1 =")
        assertEquals("2", app.history)
    }

    @Test
    fun dotOncePerNumberAndNeverFirstOrAfterSign() {
        val app = launch()
        app.press(". 1 . . 5 + . 2 .")
        assertEquals("1.5+2.", app.input)
    }

    @Test
    fun clearEmptiesBothViewsAndAllowsADot() {
        val app = launch()
        app.press("1 + 1 = 1 . C 2 .")
        assertEquals("", app.history)
        assertEquals("2.", app.input)
    }

    @Test
    fun equalsEvaluatesLeftToRightAndClearsInput() {
        val app = launch()
        // With no precedence, (2 + 3) × 4 gives 20, not 14.
        app.press("2 + 3 × 4 =")
        assertEquals("20", app.history)
        assertEquals("", app.input)
        app.press("=")
        assertEquals("20", app.history)
        app.press("1 . 5 = 2 .")
        assertEquals("1.5", app.history)
        assertEquals("2.", app.input)
        // All twenty-one digits show in history, not exponent notation.
        app.press("C 1 " + "0 ".repeat(20) + "=")
        assertEquals("1" + "0".repeat(20), app.history)
    }
}
