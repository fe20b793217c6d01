/*
 * Function object that ignores its scope and returns h_2.a.a().
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.animation.d_2
import androidx.compose.animation.h_2

object NavHostEnterTransitions : (d_2<*>) -> h_2 {
    override fun invoke(scope: d_2<*>): h_2 { return h_2.a.a() }
}
