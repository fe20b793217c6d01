/*
 * Events carrying either a fetched web view URL or a HelpTopic.
 */
package com.jaltatix.core.viewmodel.rewards

import com.jaltatix.core.contentful.HelpTopic

sealed class WebViewEvent {
    data class OnWebViewLinkFetched(val url: String) : WebViewEvent()
    data class OnHelpTopicFetched(val helpTopic: HelpTopic) : WebViewEvent()
}
