/*
 * Sealed set of splash events, carrying either a loaded HelpTopic or a Throwable as an error.
 */
package com.jaltatix.core.viewmodel.splash

import com.jaltatix.core.contentful.HelpTopic

sealed class SplashEvent {
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic): SplashEvent()
    data class ContentfulError(val throwable: Throwable): SplashEvent()
}
