/*
 * Shows the card form as a modal and connects its four inputs to the view model. Focus and text
 * changes flow in, and the form state, label and UI model flow back through LiveData. render
 * applies each model: it moves focus, shows rejections or errors, sets the submit button, and once
 * a response exists hands off to the success screen. onCreate tracks the view and fetches the
 * configuration before any view exists, and onViewCreated attaches listeners and observers before
 * reporting the screen as seen. Submitting tokenizes the card through the view model, whose
 * callbacks report the nonce or the error.
 */
package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.alerts.delegators.SecurityLockDrawableDelegate
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import lf.LinkCardAnalyticsService
import lf.StateAnalyticsService
import w7.NavDestination
import x7.LinkCardBinding

/**
 * The card form: the number, expiry, security code and ZIP code of a card; the card goes to the
 * vault, the nonce it gives is linked, and the linked card's success screen follows.
 */
open class LinkCardFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val stateAnalyticsService: StateAnalyticsService,
    private val cardLinkingAnalyticsService: LinkCardAnalyticsService
) : ModalFragment<ViewBinding>() {

    /**
     * Built by the injected factory and scoped to this fragment.
     */
    protected val viewModel: LinkCardViewModel by viewModels { viewModelFactory }

    /**
     * The cast holds because bindView returns a LinkCardBinding.
     */
    private val form: LinkCardBinding get() = binding as LinkCardBinding

    override val contentLayout: Int = R.layout.link_card

    override fun bindView(contentView: View): ViewBinding = LinkCardBinding.bind(contentView)

    override val topLeftLabelString: String
        get() = getString(s7.q_2.p)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateAnalyticsService.trackScreenView()
        viewModel.fetchCardLinkConfiguration()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same map registers focus listeners and lets render find the input for the model's
        // focused field.
        val fields = mapOf(
            CreditCardField.NUMBER to form.linkCardNumber,
            CreditCardField.EXPIRATION_DATE to form.linkCardExpiration,
            CreditCardField.CVV to form.linkCardCvv,
            CreditCardField.ZIP_CODE to form.linkCardZip
        )
        // Only gaining focus is reported; losing it is ignored.
        fields.forEach { (field, input) ->
            input.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) viewModel.onFocusGained(field) }
        }
        form.linkCardNumber.doAfterTextChanged { viewModel.onNumberChanged(it.toString()) }
        form.linkCardExpiration.doAfterTextChanged { viewModel.onExpirationDateChanged(it.toString()) }
        form.linkCardCvv.doAfterTextChanged { viewModel.onCVVChanged(it.toString()) }
        form.linkCardZip.doAfterTextChanged { viewModel.onZipCodeChanged(it.toString()) }
        form.linkCardSecurity.setOnClickListener { showCardSecurity() }
        form.linkCardSubmit.setOnClickListener { submit() }

        // Submit is enabled only in SHOW_SUBMIT; render also turns it off while loading.
        viewModel.formStateLiveData.observe(viewLifecycleOwner) { form.linkCardSubmit.isEnabled = it == CreditCardFormState.SHOW_SUBMIT }
        viewModel.topLeftLabelLiveData.observe(viewLifecycleOwner) { rootBinding.topLeftLabel.text = it }
        viewModel.uiModelLiveData.observe(viewLifecycleOwner) { model -> render(model, fields) }
        viewModel.hasBeenSeen()
    }

    private fun render(model: LinkCardUIModel, fields: Map<CreditCardField, EditText>) {
        // Focus is requested only when the field lacks it, so a model that echoes the user's own
        // focus change does nothing.
        fields[model.focusedField]?.takeUnless { it.hasFocus() }?.requestFocus()
        val response = model.response
        // A response means the card is linked, so the form is not rendered further.
        if (response != null) {
            onLinked(model, response)
            return
        }
        // A refused number is cleared from the state at once; its rejection stays shown until the
        // user types again.
        val rule = model.cardInfo.match.rule?.takeIf { !model.isValidCardType() }
        // A matched rule outranks the configuration's invalidCard for both analytics and alert.
        // Each render that sees a refused type tracks its analytics again. For example, a number
        // whose rule has isLinkingAllowed false tracks that rule's rejection and shows its alert
        // title.
        val invalid = model.configuration?.invalidCard?.takeIf { !model.isValidCardType() }
        (rule?.rejectionAnalytics ?: invalid?.rejectionAnalytics)?.let(viewModel::track)
        // The message comes from the first of these that exists: the rule alert's title, the
        // invalidCard alert's title, the error's message, or the generic error string.
        val message = (rule?.rejectionAlert ?: invalid?.rejectionAlert)?.title ?: model.error?.let { it.message ?: getString(R.string.link_card_error) }
        if (message != null) {
            form.linkCardError.text = message
            form.linkCardError.visible()
        } else if (model.cardInfo.digitsOnlyNumber.isNotEmpty()) {
            form.linkCardError.gone()
        }
        // A load in progress disables submit even in SHOW_SUBMIT.
        form.linkCardSubmit.isEnabled = !model.isLoading && viewModel.formStateLiveData.value == CreditCardFormState.SHOW_SUBMIT
    }

    private fun submit() {
        // Nothing is submitted before the first model exists.
        val card = viewModel.uiModelLiveData.value?.cardInfo ?: return
        viewModel.onSubmitButtonClicked()
        // The nonce from tokenizing goes to onCardSubmitted, and a failure goes to
        // onCardTokenizationError.
        viewModel.tokenizeCard(this, card, { nonce -> viewModel.onCardSubmitted(nonce) }) { viewModel.onCardTokenizationError(it) }
    }

    private fun onLinked(model: LinkCardUIModel, response: dosh.core.model.LinkCardResponse) {
        // Digits "4111111111111234" give "1234"; fewer than four digits give them all.
        val last4 = model.cardInfo.digitsOnlyNumber.takeLast(4)
        // An available bonus replaces the last-four message with its display amount.
        val message = response.bonus?.takeIf { it.available }?.let { getString(R.string.link_card_success_bonus, it.amount.display) }
            ?: getString(R.string.link_card_success_message, last4)
        viewModel.onCardLinked(requireActivity())
        viewModel.resetAppState()
        // The success screen opens only when the w7.Voyage instance exists.
        w7.Voyage.getInstance()?.navigate(
            NavDestination.LinkCardSuccess(
                LinkCardSuccessData(getString(R.string.link_card_success_title), message, getString(R.string.link_card_add_another))
            )
        )
    }

    private fun showCardSecurity() {
        // Shown on the activity, with the analytics service and lock image passed to the modal.
        CardSecurityModalFragment.Builder()
            .setCardLinkingAnalyticsService(cardLinkingAnalyticsService)
            .setImageDelegate(SecurityLockDrawableDelegate())
            .setTitle(getString(R.string.card_security_title))
            .setMessage(getString(R.string.card_security_message))
            .setPrimaryButton(getString(R.string.dosh_ok))
            .show(requireActivity(), true)
    }
}
