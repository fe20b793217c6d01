package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.c_2
import androidx.navigation.o_2

/**
 * It holds no state, so this one shared instance can configure any number of builders.
 */
object OctNavArgumentConfig : Function1<c_2, Unit> {
    override fun invoke(navArgumentBuilder: c_2){
        navArgumentBuilder.b("")
        navArgumentBuilder.c(o_2.m)
    }
}
