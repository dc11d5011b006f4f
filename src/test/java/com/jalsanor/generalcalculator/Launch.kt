package com.jalsanor.generalcalculator

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start (see README): `mvn -q test -Dtest=Launch -Dkeys="1 2 + 3 ="`. */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun run() {
        val app = launch()
        // Without a keys property nothing is pressed, and both views print as they start.
        app.press(System.getProperty("keys", ""))
        println("input: ${app.input}")
        println("history: ${app.history}")
    }
}
