/*
 * Describes, as a sealed hierarchy, the UI actions and failures of the send-money-internationally
 * flow: toolbar and title settings, toasts, screen or web-view loads and errors. Because the
 * hierarchy is sealed, a `when` over these events can be exhaustive without an else branch, and
 * adding a subclass forces every such exhaustive `when` to handle it.
 */
package com.jaltatix.core.viewmodel.sendmoney

sealed class SendMoneyInternationallyViewModelEvent {

    /**
     * The default bare Throwable has no message or cause, so an event built without an argument
     * carries no failure detail.
     */
    data class SendMoneyInternationallyError(val exception: Throwable = Throwable()): SendMoneyInternationallyViewModelEvent()

    data class SetToolbarHeaderVisibility(val headerVisibility: Boolean): SendMoneyInternationallyViewModelEvent()

    data class SetBackButtonIcon(val buttonText: String): SendMoneyInternationallyViewModelEvent()

    data class SetHelpButtonVisibility(val buttonVisibility: Boolean): SendMoneyInternationallyViewModelEvent()

    data class SetToolbarRightTextVisibility(val textVisibility: Boolean): SendMoneyInternationallyViewModelEvent()

    data class SetTitleVisibility(val titleVisibility: Boolean): SendMoneyInternationallyViewModelEvent()

    data class SetTitleText(val title: String): SendMoneyInternationallyViewModelEvent()

    data class ShowToastMessage(val message: String): SendMoneyInternationallyViewModelEvent()

    data class LoadWiseInfoScreen(val contentfulId: String): SendMoneyInternationallyViewModelEvent()

    data class LoadWebViewURL(val url: String):SendMoneyInternationallyViewModelEvent()

    /**
     * Uses the same empty default as the error event above.
     */
    data class PurseError(val exception: Throwable =  Throwable()):SendMoneyInternationallyViewModelEvent()

    /**
     * Events without a payload are singleton objects, so every use refers to the one shared
     * instance and equality checks compare that instance.
     */
    object DisplayMoveMoneyContainer: SendMoneyInternationallyViewModelEvent()

    object SendMoneyInternationallyOptionVisibility: SendMoneyInternationallyViewModelEvent()

}
