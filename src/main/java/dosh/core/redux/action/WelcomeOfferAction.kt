/*
 * Actions that drive welcome offer activation by mutating a shared WelcomeOfferAppState in place.
 * The base reduce narrows PoweredByAppState to its welcome offer slice, so most subclasses touch
 * only loading, error and shouldDismiss. ActivateWelcomeOffer starts loading; the error or success
 * action ends it, and success also swaps the returned section into the feed.
 */
package dosh.core.redux.action

import dosh.core.model.Section
import dosh.core.model.feed.WelcomeOfferDetails
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState

sealed class WelcomeOfferAction : DoshAction() {
    override fun reduce(state: PoweredByAppState) {
        reduce(state.welcomeOfferAppState)
    }

    abstract fun reduce(state: WelcomeOfferAppState)

    //MARK: - Activate welcome offer

    data class ActivateWelcomeOffer(
        val offer: WelcomeOfferDetails,
        val didReselect: Boolean
    ) : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = true
            state.error = null
        }
    }

    /**
     * Clears only the error and leaves loading as it was.
     */
    object ActivateWelcomeOfferErrorHandled : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.error = null
        }
    }

    data class ActivateWelcomeOfferError(val error: Throwable) : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = error
        }
    }

    data class ActivateWelcomeOfferSuccess(val section: Section) : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = null
            state.shouldDismiss = true
        }

        /**
         * Updates the welcome offer slice first, then replaces every feed item, across all feed
         * entries, whose id matches the returned section.
         */
        override fun reduce(state: PoweredByAppState) {
            super.reduce(state)

            state.feedAppState.entries.forEach { entry ->
                entry.value.pagedData.items.forEachIndexed { index, item ->
                    if (item.id == section.id) {
                        entry.value.pagedData.items[index] = section
                    }
                }
            }
        }
    }

    //MARK: - Welcome Offer Modal

    object ModalShown : WelcomeOfferAction() {
        /**
         * Leaves the state unchanged.
         */
        override fun reduce(state: WelcomeOfferAppState) {
        }
    }

    /**
     * Resets all three fields, including the shouldDismiss flag that success sets.
     */
    object Reset : WelcomeOfferAction() {
        override fun reduce(state: WelcomeOfferAppState) {
            state.loading = false
            state.error = null
            state.shouldDismiss = false
        }
    }
}
