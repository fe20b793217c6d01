package lf

/** Reports card linking to analytics. */
interface LinkCardAnalyticsService {
    fun trackLinkCard(success: Boolean, numberOfFailedAttempts: Int)
}
