/*
 * Function object that ignores its scope and returns j_2.a.a().
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.animation.d_2
import androidx.compose.animation.j_2

object NavHostExitTransitions : (d_2<*>) -> j_2 {
    override fun invoke(scope: d_2<*>): j_2 { return j_2.a.a() }
}
