/*
 * Configures a navigation argument as a string that resolves to an empty string when the route
 * omits it. One object serves as the builder lambda for several arguments, so a change to it
 * changes all of them at once.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object OctNavArgumentConfig : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(navArgumentBuilder: NavArgumentBuilder){
        navArgumentBuilder.defaultValue = ""
        navArgumentBuilder.type = NavType.StringType
    }
}

// The instant transfer routes' string arguments all take this configuration.
internal val TingNavArgument: NavArgumentBuilder.() -> Unit = OctNavArgumentConfig
internal val ConfirmationNumberNavArgument: NavArgumentBuilder.() -> Unit = OctNavArgumentConfig
internal val FeeNavArgument: NavArgumentBuilder.() -> Unit = OctNavArgumentConfig
