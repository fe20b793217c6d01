/*
 * Handles boost actions after they reach the reducers. Offer activations and product-offer
 * activations are sent through NetworkApi, and a failed call dispatches a matching error action
 * back into the store, while success callbacks do nothing. Seeing boost education saves a flag in
 * GlobalPreferences. Any other action goes to an overridable hook, so subclasses can add handling
 * and keep this routing.
 */
package dosh.core.arch.redux.middleware

import android.app.Application
import dosh.core.arch.R
import dosh.core.arch.utils.GlobalPreferences
import dosh.core.model.OfferItemActivationDetails
import dosh.core.redux.action.BoostAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.utils.noOp
import r7.NetworkApi
import org.rekotlin.Action

/**
 * Implements the curried middleware shape: given dispatch and a state getter, it returns a wrapper
 * that takes the next handler and yields the action handler.
 */
open class BaseBoostMiddleware<STATE : BaseAppState>(
    private val threadRepository: NetworkApi,
    private val application: Application
) : Function2<(Action) -> Unit, () -> STATE?, ((Action) -> Unit) -> (Action) -> Unit> {

    private val activationErrorMessage: String by lazy {
        application.getString(R.string.dosh_boost_action_error)
    }

    /**
     * Read from resources on the first product-offer failure and reused after that.
     */
    private val productOfferActivationErrorMessage: String by lazy {
        application.getString(R.string.dosh_product_offer_activation_error)
    }

    override fun invoke(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> STATE?
    ): ((Action) -> Unit) -> (Action) -> Unit {
        return { next ->
            { action ->
                next(action)

                // Actions still reach next when there is no state, but then none of the side
                // effects below run.
                stateFunction()?.also {
                    when (action) {
                        is BoostAction.Activation -> {
                            activate(action.offerItemActivationDetails, dispatchFunction)
                        }
                        is BoostAction.ProductOfferActivation -> {
                            activateProductOffer(
                                action.offerItemActivationDetails,
                                dispatchFunction
                            )
                        }
                        is BoostAction.BoostEducationShownAction -> GlobalPreferences(application).save("user_has_seen_boost_education", true)
                        else -> handleOtherAction(action, it, dispatchFunction)
                    }
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to actions not matched above, and
     * they receive the non-null state.
     */
    protected open fun handleOtherAction(action: Action, safeState: STATE, dispatch: (Action) -> Unit) {
        noOp()
    }

    private fun activate(
        offerItemActivationDetails: OfferItemActivationDetails,
        dispatchFunction: (Action) -> Unit
    ) {
        // Only failure is handled here; the error action carries the same details, so reducers can
        // tell which offer failed.
        threadRepository.activate(
            offerItemActivationDetails,
            {},
            {
                dispatchFunction(
                    BoostAction.ActivationError(
                        offerItemActivationDetails,
                        getErrorMessage(offerItemActivationDetails)
                    )
                )
            }
        )
    }

    private fun activateProductOffer(
        offerItemActivationDetails: OfferItemActivationDetails,
        dispatchFunction: (Action) -> Unit
    ) {
        threadRepository.activateProductOffer(
            offerItemActivationDetails,
            {},
            {
                dispatchFunction(
                    BoostAction.ProductOfferActivationError(
                        offerItemActivationDetails,
                        productOfferActivationErrorMessage
                    )
                )
            }
        )
    }

    /**
     * When details.before is null the message is dosh_boost_action_error; any other value gives
     * dosh_boost_boost_error.
     */
    private fun getErrorMessage(offerItemActivationDetails: OfferItemActivationDetails): String =
        application.getString(
            if (offerItemActivationDetails.before == null) R.string.dosh_boost_action_error else R.string.dosh_boost_boost_error
        )
}
