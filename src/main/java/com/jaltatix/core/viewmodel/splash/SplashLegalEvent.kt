/*
 * Single sealed event type, carrying the list of legal topics once loaded.
 */
package com.jaltatix.core.viewmodel.splash

import com.jaltatix.core.contentful.LegalTopic

sealed class SplashLegalEvent {
    data class OnTopicLoaded(val subtopics: List<LegalTopic>): SplashLegalEvent()
}
