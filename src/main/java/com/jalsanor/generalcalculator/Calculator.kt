/*
 * Keeps the calculator's expression as the text of inputText and edits it through extension
 * functions on MainActivity, one per button. Two top-level flags shared by all calls, dotEntered
 * and signEntered, track whether the current number already has a dot and whether the text ends in
 * an operator. Each button uses them to decide whether to append, replace or ignore. On equals,
 * toList splits the text into number and operator tokens, toResult folds them strictly left to
 * right with no operator precedence, and calculate shows the result in historyText and empties the
 * input.
 */
package com.jalsanor.generalcalculator

import android.widget.TextView
import java.math.BigDecimal

var numsAndDot = listOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.')
var signs = listOf('+', '-', '÷', '×')
/**
 * True once the current number holds a dot. Digits leave it set, so after "1.52" a dot is still
 * refused; operators, equals and clear reset it.
 */
var dotEntered = false
/**
 * True while the text ends in an operator, so a second operator press replaces it instead of
 * stacking. Any digit press clears it.
 */
var signEntered = false

fun MainActivity.pushNumButton(num: Int) {
    val inputText = findViewById<TextView>(R.id.inputText)

    // Digits are capped at 82 characters here; the other buttons have their caps checked in
    // MainActivity.
    if(inputText.text.toString().length < 82) {
        inputText.text = inputText.text.toString() + num.toString()
        signEntered = false
    }
}

fun MainActivity.pushButton00() {
    val inputText = findViewById<TextView>(R.id.inputText)
    inputText.text = inputText.text.toString() + "00"
    signEntered = false
}

fun MainActivity.pushButtonDot() {
    val inputText = findViewById<TextView>(R.id.inputText)
    // A dot needs a digit before it, so a dot on empty input or right after an operator is
    // ignored.
    if(inputText.text.toString() != "" && dotEntered == false) {
        if (numsAndDot.contains(inputText.text.toString().last())) {
            //else last of inputText is sign

            inputText.text = inputText.text.toString() + "."
            dotEntered = true
        }
    }
}

fun MainActivity.pushButtonPlus() {
    val inputText = findViewById<TextView>(R.id.inputText)

    if(inputText.text.toString() != "") {
        if(numsAndDot.contains(inputText.text.toString().last()) || signEntered == true) {
            // or the input ends in the sign that signEntered marks, which is swapped below

            if(signEntered == true) {
                // Swaps the trailing operator, so "12×" becomes "12+"; signEntered stays true.
                inputText.text = inputText.text.toString().
                                 substring(0, inputText.text.toString().length-1) + "+"
            }
            // Because the swap above leaves signEntered true, only one of the two branches runs
            // per press.
            if (signEntered == false) {
                inputText.text = inputText.text.toString() + "+"
                signEntered = true
            }

            dotEntered = false
        }
    }

}

/**
 * Follows the same rules as pushButtonPlus. A leading minus is refused because the input must be
 * non-empty.
 */
fun MainActivity.pushButtonMinus() {
    val inputText = findViewById<TextView>(R.id.inputText)

    if(inputText.text.toString() != "") {
        if(numsAndDot.contains(inputText.text.toString().last()) || signEntered == true) {

            if(signEntered == true) {
                inputText.text = inputText.text.toString().
                                 substring(0, inputText.text.toString().length-1) + "-"
            }
            if (signEntered == false) {
                inputText.text = inputText.text.toString() + "-"
                signEntered = true
            }

            dotEntered = false
        }
    }
}

fun MainActivity.pushButtonDivide() {
    val inputText = findViewById<TextView>(R.id.inputText)

    if (inputText.text.toString() != "") {
        if (numsAndDot.contains(inputText.text.toString().last()) || signEntered == true) {

            if (signEntered == true) {
                inputText.text = inputText.text.toString().
                                 substring(0, inputText.text.toString().length - 1) + "÷"
            }
            if (signEntered == false) {
                inputText.text = inputText.text.toString() + "÷"
                signEntered = true
            }
            dotEntered = false
        }
    }
}

fun MainActivity.pushButtonMulti() {
    val inputText = findViewById<TextView>(R.id.inputText)

    if (inputText.text.toString() != "") {
        if (numsAndDot.contains(inputText.text.toString().last()) || signEntered == true) {

            if (signEntered == true) {
                inputText.text = inputText.text.toString().
                                 substring(0, inputText.text.toString().length - 1) + "×"
            }
            if (signEntered == false) {
                inputText.text = inputText.text.toString() + "×"
                signEntered = true
            }
            dotEntered = false
        }
    }
}

fun MainActivity.pushButtonC() {
    val inputText = findViewById<TextView>(R.id.inputText)
    inputText.text = ""
    val historyText = findViewById<TextView>(R.id.historyText)
    historyText.text = ""

    dotEntered = false
}

/**
 * Both flags are reset because calculate empties the input.
 */
fun MainActivity.pushButtonEqual(s: String) {
    calculate(s)
    signEntered = false
    dotEntered = false
}

/**
 * Digits and dots build the current number, and an operator flushes it and adds itself. For
 * example, "12+3×" gives 12, +, 3, × and then drops the trailing ×, leaving [12, +, 3]. Empty
 * input yields an empty list, and characters in neither list are skipped.
 */
fun toList(s: String): List<String> {
    val tmpList: MutableList<String> = mutableListOf()
    var num = ""

    for (i in 0 until s.length) {
        when (s[i]) {
            in numsAndDot -> {
                num += s[i]
            }
            in signs -> {
                tmpList.add(num)
                tmpList.add(s[i].toString())
                num = ""
            }
        }

        // a trailing sign is dropped, a trailing number is flushed
        if (i == s.length-1) {
            when (s[i]) {
                in numsAndDot -> {
                    tmpList.add(num)
                }
                in signs -> {
                    tmpList.removeAt(tmpList.lastIndex)
                }
            }
        }

    }

    return tmpList
}

/**
 * Needs a non-empty list that starts with a number, which calculate checks first. It evaluates
 * left to right: [2, +, 3, ×, 4] gives (2+3)×4 = 20. A single number returns at once because the
 * range 2..0 is empty.
 */
fun toResult(l: List<String>): Double {
    // A number that ends in a dot, such as "5.", has the dot dropped before conversion.
    var num = if (l[0].last() == '.') {
                  l[0].substring(0, l[0].lastIndex)
              }
              else {
                  l[0]
              }.toDouble()

    // even indices hold numbers, odd indices hold the sign before them
    for (i in 2..l.size-1) {
        if (i%2==0) {
            val num2 = if (l[i].last() == '.') {
                           l[i].substring(0, l[i].lastIndex).toDouble()
                       }
                       else {
                           l[i].toDouble()
                       }
            when (l[i-1]) {
                "+" -> {
                    num = num + num2
                }
                "-" -> {
                    num = num - num2
                }
                "×" -> {
                    num = num * num2
                }
                "÷" -> {
                    // Division follows Double rules, so 1÷0 gives Infinity and 0÷0 gives NaN.
                    num = num / num2
                }
            }
        }
    }

    return num
}

fun MainActivity.calculate(s: String) {
    val historyText = findViewById<TextView>(R.id.historyText)

    if (toList(s).isNotEmpty()) {
        // Whole results show without a fraction, at any size: 6.0 is shown as "6", 2.5 stays "2.5".
        if(toResult(toList(s))%1.0 == 0.0) {
            // A plain BigDecimal string avoids exponent form, so 1e20 shows all its digits rather
            // than "1.0E20". Infinity and NaN fail the whole-number test, since their remainder is
            // NaN, and fall to toString.
            historyText.text = BigDecimal(toResult(toList(s))).toPlainString()
        }
        else {
            historyText.text = toResult(toList(s)).toString()
        }
    }

    val inputText = findViewById<TextView>(R.id.inputText)
    // The input is emptied even when nothing was evaluated, and the result is not copied back. An
    // operator pressed next is therefore ignored until a digit is entered.
    inputText.text = ""
}
