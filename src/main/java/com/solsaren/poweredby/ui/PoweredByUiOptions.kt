/*
 * Holds a host's look-and-feel choices for the powered-by screens; constructor values are fixed,
 * while avatar style, landing screen and the message flag are mutable.
 */
package com.solsaren.poweredby.ui

data class PoweredByUiOptions(
    @Deprecated(
        message = "Deprecated in favor of PoweredByDosh.rewardsProgramName property",
        replaceWith = ReplaceWith(
            expression = "PoweredByDosh.rewardsProgramName",
            imports = ["com.solsaren.poweredby.PoweredByDosh.rewardsProgramName"]
        )
    )
    val feedTitle: String,
    val logoStyle: DoshLogoStyle = DoshLogoStyle.RECTANGLE,
    val brandDetailsHeaderStyle: DoshBrandDetailsHeaderStyle = DoshBrandDetailsHeaderStyle.DIAGONAL,
    val enterAnimationId: Int? = null,
    val exitAnimationId: Int? = null
) {
    /**
     * Declared in the class body, so these are outside equals, and copy() resets them to these
     * defaults.
     */
    var avatarStyle: DoshLogoStyle = DoshLogoStyle.CIRCLE
    var landingScreen: LandingScreen = LandingScreen.REWARDS_FEED
    var showPoweredByDoshMessage: Boolean = true
}
