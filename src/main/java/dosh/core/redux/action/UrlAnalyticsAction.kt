/*
 * Defines one action type, Track, which carries URL analytics data.
 */
package dosh.core.redux.action

import dosh.core.model.UrlActionAnalytics

sealed class UrlAnalyticsAction : BaseDoshAction(){
    data class Track(val analytics: UrlActionAnalytics) : UrlAnalyticsAction()
}
