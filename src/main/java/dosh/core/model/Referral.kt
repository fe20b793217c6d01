/*
 * Models a referral listing split into pending and completed halves, each holding a total count, a
 * page of entries and pagination. Only the completed half carries an optional lifetime cash-back
 * figure. Both halves default to null.
 */
package dosh.core.model

/**
 * Open and not a data class, so instances compare by reference.
 */
open class Referral(
        val pendingReferral: Pending? = null,
        val completedReferral: Completed? = null
) {
    data class Pending(
            val totalItems: Int,
            val results: List<Entry>,
            val pagination: Pagination
    )

    data class Completed(
            val totalItems: Int,
            val results: List<Entry>,
            val pagination: Pagination,
            val lifeTimeCashBack: LifeTimeCashBack?
    )

    data class LifeTimeCashBack(
            val prefix: Text,
            val amount: String,
            val suffix: Text
    )

    data class Entry(
            val avatar: Image?,
            val initials: String,
            val title: String,
            val details: String,
            val extendedDetails: ExtendedDetails? = null
    )

    data class ExtendedDetails(
            val title: String,
            val body: String,
            val button: String
    )

    /**
     * Only plainText is required; the HTML and Markdown forms may be null.
     */
    data class Text(
            val plainText: String,
            val htmlText: String?,
            val markdownText: String?
    )
}
