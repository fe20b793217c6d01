/*
 * Navigation argument setup that declares a string argument defaulting to the empty string.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object EmptyStringNavArgumentB : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        // The setup is the same as EmptyStringNavArgument, so changing one does not change the
        // other.
        navArgument.defaultValue = ""
        navArgument.type = NavType.StringType
    }

}
