package dosh.core.model

/** A program education alert: a title and a list of cards, with its buttons. */
data class EducationalAlert(
    val title: String?,
    val subTitle: String?,
    val cards: List<Card>,
    val leftNavActionButton: ActionButton?,
    val primaryActionButton: ActionButton?,
    val rightNavActionButton: ActionButton? = null,
    val type: EducationAlertType = EducationAlertType.PAGINATION,
    val additionalInfo: FormattedText? = null
) {
    data class Card(val image: Image?, val subtitle: String?, val body: FormattedText?)
}
