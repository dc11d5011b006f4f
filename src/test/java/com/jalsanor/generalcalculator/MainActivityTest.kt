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
    fun inputStopsAt82Characters() {
        val app = launch()
        app.press("1 ".repeat(83))
        assertEquals(82, app.input.length)
        app.press("C " + "1 ".repeat(81) + "00")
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
}
