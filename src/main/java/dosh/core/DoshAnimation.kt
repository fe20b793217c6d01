package dosh.core

import androidx.annotation.AnimRes

/** How a screen of the SDK comes in and goes out. */
enum class DoshAnimation(@AnimRes val enter: Int, @AnimRes val exit: Int, @AnimRes val popEnter: Int = enter, @AnimRes val popExit: Int = exit) {
    FADE(android.R.anim.fade_in, android.R.anim.fade_out),
    TRANSFER(android.R.anim.fade_in, android.R.anim.fade_out),
    SLIDE_IN_RIGHT_OUT_LEFT(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
}
