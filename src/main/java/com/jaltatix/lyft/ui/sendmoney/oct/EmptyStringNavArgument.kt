/*
 * Navigation argument setup that declares a string argument defaulting to the empty string.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object EmptyStringNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // With an empty default, the argument can be left out of the route without failing.
        navArgument.defaultValue = ""
        navArgument.type = NavType.StringType
    }
}
