package com.jaltatix.core.ext

fun String.luhnCheck(validLength: Int): Boolean {
    val number = this
    if(number.length != validLength) {
        return false
    }

    if(!number.all { it.isDigit() }) {
        return false
    }

    // 1-based position of the current digit counted from the right; every second position is doubled
    var position = 0
    val sum = number.reversed().sumOf {
        var currentValue = it.toString().toInt()
        position++
        if(position % 2 == 0) {
            currentValue *= 2
            // A doubled digit above 9 becomes the sum of its digits: 7 doubles to 14, and 14 - 9
            // gives 5.
            if(currentValue > 9) {
               currentValue -=  9
            }
        }

        return@sumOf currentValue
    }

    // The number passes when the weighted digit sum is a multiple of 10.
    return sum % 10 == 0
}
