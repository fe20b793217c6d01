/*
 * Closed set of onboarding web events: a URL to load, a success marker, or a failure carrying its
 * Throwable.
 */
package com.jaltatix.core.viewmodel.onboarding

sealed class OnBoardingWebEvent {
    data class LoadUrl(val url: String) : OnBoardingWebEvent()
    object OnBoardingSuccess : OnBoardingWebEvent()
    data class OnBoardingWebError(val exception: Throwable) : OnBoardingWebEvent()
}
