package lf

/** Reports card linking to analytics. */
interface LinkCardAnalyticsService {
    fun trackLinkCard(success: Boolean, numberOfFailedAttempts: Int)

    /** The user started typing a card number. */
    fun trackCardNumberEntered() {}

    /** The card security explanation was shown. */
    fun trackCardSecurityShown() {}
}
