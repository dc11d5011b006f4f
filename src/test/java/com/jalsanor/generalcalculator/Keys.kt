package com.jalsanor.generalcalculator

import android.view.View
import android.widget.Button
import android.widget.TextView
import org.robolectric.Robolectric

/** Builds MainActivity as Android launches it, with the entry flags of a new process. */
fun launch(): MainActivity {
    // These flags are top-level, so they outlive an activity; each launch resets them as a fresh
    // process would.
    dotEntered = false
    signEntered = false
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Clicks, in order, the buttons labelled with the space-separated keys. */
fun MainActivity.press(keys: String) {
    for (key in keys.split(" ").filter { it != "" }) {
        val found = ArrayList<View>()
        window.decorView.findViewsWithText(found, key, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches labels that only contain the key, so "0" finds "00"; the
        // exact-text Button filter picks one.
        found.first { it is Button && it.text.toString() == key }.performClick()
    }
}

val MainActivity.input get() = findViewById<TextView>(R.id.inputText).text.toString()
val MainActivity.history get() = findViewById<TextView>(R.id.historyText).text.toString()
