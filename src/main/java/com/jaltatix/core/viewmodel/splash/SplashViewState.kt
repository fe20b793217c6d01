package com.jaltatix.core.viewmodel.splash

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * rewardCategory is the help screen id used when a notification opens the app without one.
 */
data class SplashViewState(
    val rewardCategory: String = "",
    val referer: String = ""
) : MviBaseViewState
