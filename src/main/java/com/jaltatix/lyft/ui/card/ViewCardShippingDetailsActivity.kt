/*
 * Shows the shipping address, date and delivery instructions for an ordered card. onCreate
 * inflates the layout, injects the view model, wires the buttons, starts collecting, and then
 * requests the details and the instructions. Besides close, two buttons open screens directly. The
 * other two only call the view model, which answers through state or events: the address and date,
 * the instruction texts, the virtual card or a lock dialog, and errors that either log out or show
 * a message. State flags drive the loading animation, the physical-activation button and the move
 * to login.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsEvent
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityViewShippingDetailsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity
import com.jaltatix.lyft.widgets.OkDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDate

/**
 * Where the ordered card is shipped and how far along it is, with the ways to use the account
 * until it arrives: the virtual card, a cardless withdrawal, or activating the card once it came.
 */
class ViewCardShippingDetailsActivity : LyftMvpActivity() {

    /**
     * NONE skips the lazy lock. The first read, in setContentView, inflates the layout, and later
     * reads reuse that binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewShippingDetailsBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewCardShippingDetailsViewModel: ViewCardShippingDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setupView reads the lateinit view model, so this injection has to run first; reading the
        // property before it is assigned throws UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
        // Collectors are attached before the two loads below are requested, so the handlers for
        // their events and loading state exist when the requests start.
        collectViewModel()
        viewCardShippingDetailsViewModel.getShippingDetails()
        viewCardShippingDetailsViewModel.getCardDeliveryInstructionsFromContentful()
    }

    private fun setupView() = with(binding) {
        toolbar.tvToolbarScreenTitle.text = getString(R.string.shipping_address)
        // Clicks are collected in lifecycleScope, so these collectors are cancelled when the
        // activity is destroyed. The same holds for each button below.
        toolbar.imvToolbarClose.scopedClickAndDebounce().onEach { finish() }.launchIn(lifecycleScope)

        // Cardless withdrawal is offered only while its feature flag is on.
        if (viewCardShippingDetailsViewModel.checkIfCardlessWithdrawlEnabled()) {
            cardlessView.setVisible()
        } else {
            cardlessView.setGone()
        }
        startWithdrawal.scopedClickAndDebounce().onEach {
            startActivity(CardLessWithdrawalActivity.getIntent(this@ViewCardShippingDetailsActivity))
        }.launchIn(lifecycleScope)

        // The virtual card opens only when the user is not locked out of it; the view model
        // answers with ViewVirtualCard or ShowUserRestrictionsPopup.
        btnViewDetails.scopedClickAndDebounce().onEach {
            viewCardShippingDetailsViewModel.isUserRestrictedToViewVirtualCard()
        }.launchIn(lifecycleScope)

        buttonCardCta.scopedClickAndDebounce().onEach {
            // This does not touch the button's visibility itself. showActivatePhysicalCardStatus,
            // collected in collectViewModel, shows or hides buttonCardActivatePhysical.
            viewCardShippingDetailsViewModel.updateShowActivatePhysicalCardStatus()
        }.launchIn(lifecycleScope)

        buttonCardActivatePhysical.scopedClickAndDebounce().onEach {
            // The flag is the only extra passed. This screen is not finished, so it stays beneath
            // the activation screen.
            startActivity(
                CardActivationManualInputActivity.getIntent(
                    this@ViewCardShippingDetailsActivity,
                    isFromCardShippingDetails = true
                )
            )
        }.launchIn(lifecycleScope)
    }

    private fun collectViewModel() = with(viewCardShippingDetailsViewModel) {
        collectStateProperty(ViewCardShippingDetailsViewModelState::isContentfulLoading) {
            // Only isContentfulLoading drives startAnimating and stopAnimating; the
            // shipping-details load has no flag here.
            if (it) startAnimating() else stopAnimating()
        }

        collectStateProperty(ViewCardShippingDetailsViewModelState::showActivatePhysicalCardStatus) {
            if (it) binding.buttonCardActivatePhysical.setVisible() else binding.buttonCardActivatePhysical.setGone()
        }

        collectStateProperty(ViewCardShippingDetailsViewModelState::isLoggingOut) {
            // A false value does nothing, so the screen leaves only when the flag turns true.
            if (it) goToLogin()
        }

        collectEvents { event ->
            when (event) {
                is ViewCardShippingDetailsEvent.OnShippingDetailsLoaded -> with(binding) {
                    val data = event.cardShippingDetailsData
                    tvUserName.text = "${data.firstName} ${data.lastName}"
                    // Null lines are dropped, then blank ones, and the rest are joined with a
                    // comma. Two filled lines give "line1, line2", a blank second line gives just
                    // the first, and two empty lines leave the view empty.
                    tvAddres1.text = listOfNotNull(data.addressLine1, data.addressLine2)
                        .filter { it.isNotBlank() }.joinToString(", ")
                    tvAddres2.text = "${data.city}, ${data.region} ${data.postalCode}"
                    tvAddres3.text = data.countryCode
                    // shippedDate takes precedence over date. If both are null, the text is set to
                    // null and the view shows nothing. LocalDate.parse accepts only ISO yyyy-MM-dd
                    // text and throws DateTimeParseException on anything else.
                    tvShippingDetails.text = (data.shippedDate ?: data.date)?.let { TimeUtils.toMediumDisplayDate(LocalDate.parse(it)) }
                }

                is ViewCardShippingDetailsEvent.OnCardShippingInstructionLoaded -> {
                    binding.tvShippingTrackingProgressTitle.text = event.cardShippingInstructions.titleText
                    binding.tvShippingTrackingProgressDescription.text = event.cardShippingInstructions.contextText
                }

                is ViewCardShippingDetailsEvent.ViewVirtualCard ->
                    startActivity(ViewVirtualCardActivity.getIntent(this@ViewCardShippingDetailsActivity))

                is ViewCardShippingDetailsEvent.ShowUserRestrictionsPopup ->
                    OkDialog.newInstance(
                        title = getString(R.string.virtual_card_is_locked),
                        message = getString(R.string.virtual_card_restriction_msg, event.timeLeft),
                    ).show(supportFragmentManager, "OkDialog")

                is ViewCardShippingDetailsEvent.ViewCardShippingDetailsError -> {
                    val throwable = event.exception
                    // Only the exception and its immediate cause are checked, so a
                    // LoginRequiredException nested two levels deep falls through to the error
                    // message.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        logout()
                    } else {
                        // A null message falls back to the generic something_went_wrong text.
                        showError(throwable.message ?: getString(R.string.something_went_wrong))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * No extras are added, because the screen loads everything itself in onCreate.
         */
        fun getIntent(context: Context): Intent =
            Intent(context, ViewCardShippingDetailsActivity::class.java)
    }
}
