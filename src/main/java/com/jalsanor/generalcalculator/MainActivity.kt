/*
 * Sets up the single screen in full-screen mode and binds each button to its extension function
 * from Calculator.kt, which edits the inputText and historyText views. Length caps for the double
 * zero, dot and operator buttons are checked here before the call, while single digits are capped
 * inside pushNumButton, so typing never pushes the expression past 82 characters. Equals hands the
 * current input text to pushButtonEqual, and clear empties both views.
 */
package com.jalsanor.generalcalculator

import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_main)

        // Each digit listener passes the number its button id names to pushNumButton, which
        // appends it and clears signEntered.
        findViewById<Button>(R.id.button1).setOnClickListener {
            pushNumButton(1)
        }
        findViewById<Button>(R.id.button6).setOnClickListener {
            pushNumButton(6)
        }
        findViewById<Button>(R.id.button2).setOnClickListener {
            pushNumButton(2)
        }
        findViewById<Button>(R.id.button7).setOnClickListener {
            pushNumButton(7)
        }
        findViewById<Button>(R.id.button3).setOnClickListener {
            pushNumButton(3)
        }
        findViewById<Button>(R.id.button8).setOnClickListener {
            pushNumButton(8)
        }
        findViewById<Button>(R.id.button4).setOnClickListener {
            pushNumButton(4)
        }
        findViewById<Button>(R.id.button9).setOnClickListener {
            pushNumButton(9)
        }
        findViewById<Button>(R.id.button5).setOnClickListener {
            pushNumButton(5)
        }
        findViewById<Button>(R.id.button0).setOnClickListener {
            pushNumButton(0)
        }
        findViewById<Button>(R.id.button00).setOnClickListener {
            // Same 82-character cap that pushNumButton checks for itself; "00" adds two characters,
            // so it is taken only below 81, giving at most 82.
            val inputText = findViewById<TextView>(R.id.inputText)
            if(inputText.text.toString().length < 81) {
                pushButton00()
            }
        }
        findViewById<Button>(R.id.buttonDot).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            // At 82 characters the dot is refused here, before pushButtonDot applies its own
            // checks.
            if(inputText.text.toString().length < 82) {
                pushButtonDot()
            }
        }
        findViewById<Button>(R.id.buttonPlus).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            // Because the cap is checked first, an 82-character text that ends in an operator
            // cannot have that operator swapped either.
            if(inputText.text.toString().length < 82) {
                pushButtonPlus()
            }
        }
        findViewById<Button>(R.id.buttonMinus).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            if(inputText.text.toString().length < 82) {
                pushButtonMinus()
            }
        }
        findViewById<Button>(R.id.buttonMulti).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            if(inputText.text.toString().length < 82) {
                pushButtonMulti()
            }
        }
        findViewById<Button>(R.id.buttonDivide).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            if(inputText.text.toString().length < 82) {
                pushButtonDivide()
            }
        }
        findViewById<Button>(R.id.buttonC).setOnClickListener {
            // Clear has no length check, so it works at any size.
            pushButtonC()
        }
        findViewById<Button>(R.id.buttonEqual).setOnClickListener {
            val inputText = findViewById<TextView>(R.id.inputText)
            // Equals is not capped. It passes the text as it stands, trailing operator included,
            // and toList trims that operator.
            pushButtonEqual(inputText.text.toString())
        }
    }
}
