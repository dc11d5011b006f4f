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
    fun signAfterSignReplacesIt() {
        val app = launch()
        app.press("3 + -")
        assertEquals("3-", app.input)
        app.press("1 =")
        assertEquals("2", app.history)
    }
}
