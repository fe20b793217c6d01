package com.jaltatix.lyft.ui.rewards

import com.jaltatix.lyft.BuildConfig
import com.squareup.moshi.Json
import timber.log.Timber

/**
 * Moshi reads the "contentfulHelpArticleId" JSON object into a map keyed by environment name, with
 * an empty map as the default.
 */
data class WebViewConsoleJson(
    @Json(name = "contentfulHelpArticleId") val contentfulHelpArticleIdMap: Map<String, String> = emptyMap()
) {
    /**
     * Returns the ID for the build's CONFIG_ENV_NAME, or null after logging a warning when that
     * environment has no entry.
     */
    fun getContentfulHelpArticleId(): String? {
        val envName = BuildConfig.CONFIG_ENV_NAME
        val contentfulHelpArticleId = contentfulHelpArticleIdMap[envName]
        if (contentfulHelpArticleId == null) {
            Timber.tag("asJsonFlow").w("No contentfulHelpArticleId for $envName")
        }
        return contentfulHelpArticleId
    }
}
