package dosh.core.model

/**
 * An alert the server asks the app to show (a card that cannot be linked, a note on a wallet
 * transaction): a basic one with a button that closes it, or one whose action button follows a link.
 */
sealed class Alert {
    abstract val title: String
    abstract val body: String
}

data class BasicAlert(override val title: String, override val body: String, val button: String) : Alert()

data class UrlAlert(
    override val title: String,
    override val body: String,
    val actionButton: String,
    val cancelButton: String,
    val action: UrlAction
) : Alert()
