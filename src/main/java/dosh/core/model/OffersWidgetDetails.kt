/*
 * Describes an offers widget either with its items and button or as an empty state, and each
 * variant returns a new instance of itself from deepCopy.
 */
package dosh.core.model

sealed class OffersWidgetDetails : PerformsDeepCopy<OffersWidgetDetails> {

    abstract val sessionId: String?

    data class OffersWidget(
            override val sessionId: String?,
            val offerItems: List<OffersWidgetItem>?,
            val button: ActionButton?
    ) : OffersWidgetDetails() {

        // Each item is copied through its own deepCopy, and a null list stays null; the button is
        // passed to copy unchanged.
        override fun deepCopy(): OffersWidgetDetails =
                copy(offerItems = offerItems?.map { it.deepCopy() })
    }

    data class OffersWidgetEmpty(
            override val sessionId: String?,
            val title: String?,
            val description: String?,
            val button: ActionButton?
    ) : OffersWidgetDetails() {
        override fun deepCopy(): OffersWidgetDetails = copy()
    }
}
