/*
 * Shows one dashboard mobile card whose data arrives in the fragment arguments, and turns a tap on
 * its accept button into navigation. newInstance stores the card under CONTENT. onViewCreated
 * injects the three view models, subscribes to their events, renders the card and hands it to
 * MobileCardViewModel. A tap asks that view model to accept the card, and its
 * MobileSuccessDashboardCard event feeds cardAcceptClickSuccessFullResponse. That method either
 * starts a screen directly or calls a view model whose later event opens a screen or an OkDialog,
 * while the access-check loading state drives the spinner.
 */
package com.jaltatix.lyft.ui.authentication

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckEvent
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModelState
import com.jaltatix.core.viewmodel.dashboard.MobileCardEvent
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewEvent
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.MobileCardBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity
import com.jaltatix.lyft.widgets.OkDialog
import com.squareup.picasso.Picasso

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

import timber.log.Timber

class MobileCardCarouselFragment: LyftMvpFragment() {

    /**
     * Inflated in onCreateView and read by setUpMobileCard, so it is valid only between view
     * creation and view destruction.
     */
    private lateinit var binding: MobileCardBinding

    /**
     * These view models are lateinit and are filled by the injection in onViewCreated; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MobileCardViewModel
    lateinit var accessCheckViewModel: MobileCardAccessCheckViewModel
    lateinit var savingsViewModel: HighSavingsAccountViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = MobileCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModelEvents and setUpMobileCard, since both touch the
        // injected view models.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // Observers are attached before the card is rendered and passed on, so the events caused
        // by later taps already have collectors.
        observeViewModelEvents()
        arguments?.also {
            // If the arguments or the parcelable under CONTENT are missing, nothing is bound and
            // the view model never receives a card.
            it.getParcelable<MobileCard>(CONTENT)?.let { data ->
                setUpMobileCard(data)
                viewModel.setMobileCard(data)
            }
        }
    }

    /**
     * Dispatches on the accept action, lowercased with the default locale so that, for example,
     * "HYSA" and "hysa" both reach the "hysa" branch. Nothing happens when accept_click or its
     * click_action is null. Some branches start an activity at once. Others only call a view
     * model, and their outcome comes back through the collectors in observeViewModelEvents.
     */
    private fun cardAcceptClickSuccessFullResponse(responseData: MobileCard) {
        val action=responseData.accept_click?.click_action?.lowercase(Locale.getDefault())

        if (responseData.accept_click != null && action != null) {
            when (action) {
                "hlptopic" -> {
                    if ((responseData.additional_information.isRotating //if true then get cms hlptoppic key from responseData.accept_click?.value
                            ?:"false").equals("true",ignoreCase = true))
                    {
                        responseData.accept_click?.let { clickData ->
                            clickData.value?.let { valueKey ->
                                viewModel.loadHelpTopic(valueKey)
                            }
                        }
                    } else {
                        responseData.accept_click?.let { clickData ->
                            clickData.value?.let { valueKey ->
                                viewModel.loadHelpTopic(valueKey)
                            }
                        }
                    }
                }
                "ml" -> {
                    // The deep link handler gets the original click_action, not the lowercased
                    // one, and receives reward_category (or an empty string) as its fourth
                    // argument.
                    DeepLinkHandler().handleDeepLinkInLoggedOutState(
                        responseData.accept_click?.click_action ?: "",
                        requireContext(),
                        null,
                        responseData.additional_information.reward_category
                            ?: "",
                    )
                }

                "wallet" -> {
                    startActivity(GooglePaySetupActivity.getIntent(requireContext()))
                }

                "hysa" -> {
                    // The resulting screen is chosen by the HighSavingsAccountViewEvent that
                    // getUserInfo emits: announcement or main transaction screen.
                    savingsViewModel.getUserInfo()
                }

                "overdraftenrollment" -> {
                    requireContext().trackEventWithSource(
                        "Balance Protection Enrolment", "Dashboard card"
                    )
                    startActivity(BalanceProtectionEnrollmentActivity.getIntent(requireContext()))
                }

                "LDCDintscrn".lowercase() -> {
                    startActivity(CashDepositIntroActivity.getIntent(requireContext()))
                }

                "cardlswdr" -> {
                    // No screen opens here; the GoToCardlessWithdrawalScreen, not-available,
                    // suspended or locked event handled below decides what the user sees.
                    accessCheckViewModel.getCardlessOutstandingTransfer()
                }

                "instanttransfer" -> {
                    accessCheckViewModel.performOCTFraudCheck()
                }

                else -> {
                    // Any action without its own branch goes to the deep link handler, here with
                    // accept_click.value, or an empty string, as the fourth argument.
                    DeepLinkHandler().handleDeepLinkInLoggedOutState(
                        responseData.accept_click?.click_action ?: "",
                        requireContext(),
                        null,
                        responseData.accept_click?.value?:"",
                    )
                }
            }
        }
    }

    private fun observeViewModelEvents() {
        viewModel.collectEvents { event ->
            when (event) {
                is MobileCardEvent.MobileSuccessDashboardCard -> {
                    cardAcceptClickSuccessFullResponse(event.mobileCard)
                }

                is MobileCardEvent.HelpTopicLoaded -> {
                    startHelpTopicActivity(event.helpTopic, event.helpTopic.title)
                }

                is MobileCardEvent.MobileCardException -> {
                    // A message is shown only when the exception, or its direct cause, is a
                    // LocalizedMessageException. Any other failure is dropped without feedback.
                    event.exception.also { when (it) {
                        is LocalizedMessageException -> showError(it.msg)
                        else -> {
                            it.cause.also { cause ->
                                when(cause) {
                                    is LocalizedMessageException -> showError(cause.msg)
                                    else -> {}
                                }
                            }
                        }
                    } }
                }
            }
        }

        // Only the two screen-loaded events navigate; every other savings event is just logged.
        savingsViewModel.collectEvents { event ->
            when (event) {
                is HighSavingsAccountViewEvent.AnnouncementScreenLoaded -> {
                    startActivity(HighYieldSavingsAnnouncementActivity.getIntent(requireContext()))
                }
                is HighSavingsAccountViewEvent.MainTransactionScreenLoaded -> {
                    startActivity(HighYieldTransactionMainActivity.getIntent(requireContext()))
                    requireContext().trackEvent("HYSA Engagement")
                }

                else -> {
                    Timber.d("Unexpected event receieved $event")
                }
            }
        }


        // The spinner follows the access-check view model's showLoading state: true starts
        // animating and false stops it.
        accessCheckViewModel.collectStateProperty(MobileCardAccessCheckViewModelState::showLoading) { showLoading ->
            if (showLoading) {
                startAnimating()
            } else {
                stopAnimating()
            }
        }

        accessCheckViewModel.collectEvents { event ->
            when (event) {

                is MobileCardAccessCheckEvent.GoToInstantTransferScreen -> {
                    val intent = SendMoneyOCTActivity.getIntent(requireContext())
                    requireContext().trackEventWithSource("Initiate Instant Transfer", "Mobile Card")
                    startActivity(intent)
                }

                is MobileCardAccessCheckEvent.ShowInstantTransferNotAvailableDialog -> {
                    onInstantTransferFeatureDisabled()
                }

                is MobileCardAccessCheckEvent.GoToCardlessWithdrawalScreen -> {
                    val intent = CardLessWithdrawalActivity.getIntent(requireContext())
                    requireContext().trackEvent("Cardless Withdrawal (Mobile Card)")
                    startActivity(intent)
                }

                is MobileCardAccessCheckEvent.ShowCardlessWithdrawalNotAvailableDialog -> {
                    onCardlessWithdrawalFeatureDisabled()
                }

                is MobileCardAccessCheckEvent.ShowYourCardIsCurrentlySuspendedDialog -> {
                    onYourCardIsCurrentlySuspendedDialog()
                }

                is MobileCardAccessCheckEvent.ShowYourCardIsLockedDialog -> {
                    onYourCardIsLockedDialog()
                }

                is MobileCardAccessCheckEvent.PerformCardStatusCheck -> {
                    // This event goes straight back into the view model, which loads the primary
                    // card; the fragment itself shows nothing for it.
                    accessCheckViewModel.loadPrimaryCard()
                }

                else -> {
                    Timber.d("Unexpected event receieved $event")
                }
            }
        }
    }

    /**
     * Each dialog helper builds an OkDialog and wires its buttons. It then shows the dialog inside
     * checkIfFragmentAttached, because parentFragmentManager throws IllegalStateException when the
     * fragment has no fragment manager.
     */
    private fun onCardlessWithdrawalFeatureDisabled() {
        val okDialog = OkDialog.newInstance(
            title = getString(R.string.common_attention),
            message = getString(R.string.withdraw_atm_disabled),
            primaryLabel = getString(R.string.common_ok),
            imageVisible = true
        )

        // The single OK button only closes the dialog.
        okDialog.setOnYes {
            okDialog.dismiss()
        }

        checkIfFragmentAttached {
            okDialog.show(parentFragmentManager, "OkDialog")
        }
    }

    private fun onInstantTransferFeatureDisabled() {
        val okDialog = OkDialog.newInstance(
            title = getString(R.string.instant_transfer_not_available_title),
            message = getString(R.string.instant_transfer_not_available_text),
            primaryLabel = getString(R.string.common_ok),
            imageVisible = true
        )

        okDialog.setOnYes {
            okDialog.dismiss()
        }

        checkIfFragmentAttached {
            okDialog.show(parentFragmentManager, "OkDialog")
        }
    }

    /**
     * The primary button opens ContactMeBottomSheet on the activity's fragment manager and leaves
     * the dialog open. The secondary button only dismisses it.
     */
    private fun onYourCardIsCurrentlySuspendedDialog() {
        val okDialog = OkDialog.newInstance(
            title = getString(R.string.your_card_is_currently_suspended_title),
            message = getString(R.string.your_card_is_currently_suspended_desc),
            primaryLabel = getString(R.string.common_ok_got_it),
            secondaryLabel = getString(R.string.common_help),
            imageVisible = true
        )

        okDialog.setOnYes {
            ContactMeBottomSheet().show(
                requireActivity().supportFragmentManager,
                "ContactMeBottomSheet",
            )
        }

        okDialog.setOnCancel {
            okDialog.dismiss()
        }

        checkIfFragmentAttached {
            okDialog.show(parentFragmentManager, "OkDialog")
        }
    }

    /**
     * The primary button goes to card management, while the secondary one just dismisses the
     * dialog.
     */
    private fun onYourCardIsLockedDialog() {
        val okDialog = OkDialog.newInstance(
            title = getString(R.string.your_card_is_now_locked_title),
            message = getString(R.string.your_card_is_now_locked_desc),
            primaryLabel = getString(R.string.common_manage_card),
            secondaryLabel = getString(R.string.common_help),
            imageVisible = true
        )

        // The card management screen is started from the dialog itself
        okDialog.setOnYes {
            okDialog.startActivity(CardManagementActivity.getIntent(okDialog.requireContext()))
        }

        okDialog.setOnCancel {
            okDialog.dismiss()
        }

        checkIfFragmentAttached {
            okDialog.show(parentFragmentManager, "OkDialog")
        }
    }

    /**
     * Fills the card views from the server data and wires the accept button. Colours go through
     * Color.parseColor, which throws IllegalArgumentException for a string it cannot parse, such
     * as "red " with a trailing space.
     */
    private fun setUpMobileCard(data: MobileCard) {
        binding.run {
            dashCardFeaturedTitle.apply {
                text = data.title
                // Only the title colour is trimmed, so " #FF0000 " works here but would fail for
                // the body or button colour.
                data.title_colour?.let { setTextColor(Color.parseColor(it.trim())) }

            }

            // An empty icon string skips loading, leaving whatever image the layout already holds.
            data.icon?.let { iconData ->
                if (iconData.isNotEmpty()) {
                    Picasso.get().load(iconData).into(dashCardFeaturedImg)
                }
            }

            // A null or empty body hides the view entirely with setGone rather than showing blank
            // text. An empty colour string is ignored instead of parsed.
            if (!data.body_text.isNullOrEmpty()) {
                dashCardFeaturedBody.apply {
                    val colour = data.body_text_colour
                    setVisible()
                    text = data.body_text
                    if (!colour.isNullOrBlank()) {
                        setTextColor(Color.parseColor(colour))
                    }
                }
            } else {
                dashCardFeaturedBody.setGone()
            }

            // The button text is set even when accept_text is null, which leaves the button blank.
            val acceptText = data.accept_text
            dashCardFeaturedLearnMoreButton.apply {
                text = acceptText

                data.accept_text_colour?.let {
                    if (it.isNotBlank()) {
                        setTextColor(Color.parseColor(it))
                    }
                }
            }
            // The collection runs in the view lifecycle's scope, so clicks are handled until
            // this view is destroyed. Debouncing keeps a double tap from accepting the
            // card twice.
            dashCardFeaturedLearnMoreButton.scopedClickAndDebounce().onEach {
                // Each tap is tracked, with the card title sent under the SOURCE key.
                requireContext().trackEvent("Dashboard Mobile Card", JSONObject().apply {
                    put(MixPanelKeys.SOURCE.key, data.title)
                })
                // Only an explicit true takes the dismissable path; null or false both use
                // acceptDashboardCard.
                if (data.dismissable == true) {
                    viewModel.acceptMobileCardWithDismissable()
                } else {
                    viewModel.acceptDashboardCard()
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * An empty title opens the help topic with the intent overload that takes no title. Any other
     * title is passed through explicitly.
     */
    fun startHelpTopicActivity(topic: HelpTopic, title: String) {
        if (title.isEmpty()) {
            startActivity(HelpTopicActivity.getIntent(requireContext(), topic, false))
        } else {
            startActivity(
                HelpTopicActivity.getIntent(
                    requireContext(), topic, false, title
                )
            )
        }
    }

    companion object {
        /**
         * Pairs with onViewCreated: the card stored here under CONTENT is what that method reads
         * back and renders.
         */
        fun newInstance(data: MobileCard): MobileCardCarouselFragment {
            return MobileCardCarouselFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CONTENT, data)
                }
            }
        }

        private val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        /**
         * Bundle key shared by newInstance and onViewCreated; both must use this same key or the
         * card is not found.
         */
        private const val CONTENT = "content"
    }
}
