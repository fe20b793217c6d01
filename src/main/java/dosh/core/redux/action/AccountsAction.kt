/*
 * Sealed BaseDoshAction family; its one action carries a url and declares no reduce here.
 */
package dosh.core.redux.action

sealed class AccountsAction : BaseDoshAction() {
    data class ImageLoadErrorAction(val url: String) : AccountsAction()
}
