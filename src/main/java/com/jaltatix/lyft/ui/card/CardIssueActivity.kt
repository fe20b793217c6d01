/*
 * Collects a reason and an optional description for reporting a card problem, then passes them to
 * CardIssueAddressActivity and finishes with REISSUE_SUCCESS when that screen returns it. Three
 * boolean extras set by getIntent decide whether EXPIRED is offered in the reason spinner and
 * whether it is preselected; the dashboard flag is forwarded unchanged. The spinner and the
 * description field feed CardIssueViewModel through debounced flows collected in lifecycleScope,
 * and the Next button reads the view model's state rather than the widgets. Injection in onCreate
 * has to happen before setupView, because every handler uses cardIssueViewModel.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.CardStatusReason
import com.jaltatix.api.client.model.CardStatusReason.EXPIRED
import com.jaltatix.api.client.model.CardStatusReason.__BLANK
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.card.CardIssueViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityCardIssueBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedSelectAndDebounce
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardIssueActivity : LyftMvpActivity() {

    companion object {
        const val IS_FROM_DASHBOARD = "isFromDashboard"
        const val IS_EXPIRED_CARD = "isExpiredCard"
        const val IS_PRIMARY_CARD_EXPIRED = "isPrimaryCardExpired"
        /**
         * Every flag defaults to false, so a plain call gives a spinner without EXPIRED and with
         * the first entry selected.
         */
        fun getIntent(
            context: Context,
            isFromDashboard: Boolean = false,
            isExpiredCard: Boolean = false,
            isPrimaryCardExpired: Boolean = false
        ): Intent {
            val intent = Intent(context, CardIssueActivity::class.java).apply {
                putExtra(IS_EXPIRED_CARD, isExpiredCard)
                putExtra(IS_FROM_DASHBOARD, isFromDashboard)
                putExtra(IS_PRIMARY_CARD_EXPIRED, isPrimaryCardExpired)
            }
            return intent
        }
    }

    @Inject
    internal lateinit var cardIssueViewModel: CardIssueViewModel

    private val binding: ActivityCardIssueBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardIssueBinding.inflate(layoutInflater)
    }
    /**
     * The launcher is registered as a property initializer so that it exists before the activity
     * starts, as the Activity Result API requires. Any result code other than REISSUE_SUCCESS
     * leaves this screen open.
     */
    private val openActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            if (activityResult.resultCode == CardIssueAddressActivity.REISSUE_SUCCESS) {
                finishSuccessfullyWithResultCode(CardIssueAddressActivity.REISSUE_SUCCESS)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This call must come before setupView, because the flows created there call
        // cardIssueViewModel.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    private fun setupReasonSpinner() {
        val adapter = ReportStolenOrLostCardReasonSpinnerAdapter(this@CardIssueActivity)
        binding.viewCardIssueReasonSpinner.adapter = adapter

        val isPrimaryCardExpired = intent.getBooleanExtra(IS_PRIMARY_CARD_EXPIRED, false)
        if (!isPrimaryCardExpired) {
            // EXPIRED is removed unless the primary card is expired, so every entry after it moves
            // up one position.
            adapter.remove(adapter.getItem(adapter.getPosition(EXPIRED)))
            adapter.notifyDataSetChanged()
        }

        val isExpiredCard = intent.getBooleanExtra(IS_EXPIRED_CARD, false)
        val expiredPosition = adapter.getPosition(EXPIRED)
        // The position check covers the case where EXPIRED was just removed. For example,
        // isExpiredCard true with isPrimaryCardExpired false gets position -1 and falls through to
        // position 0.
        if (isExpiredCard && expiredPosition >= 0) {
            // EXPIRED is preselected at its current position in the adapter, when it is offered.
            binding.viewCardIssueReasonSpinner.setSelection(expiredPosition)
            // The view model is given EXPIRED directly so that its state holds the reason even
            // before any selection event is handled.
            cardIssueViewModel.updateReason(EXPIRED)
        } else {
            binding.viewCardIssueReasonSpinner.setSelection(0)
        }

        // The handler reads selectedItem rather than the emitted value. Choosing __BLANK clears
        // the stored reason but leaves a shown error visible, while any other choice hides the
        // error.
        binding.viewCardIssueReasonSpinner.scopedSelectAndDebounce(250L).onEach {
            val selectedValue = binding.viewCardIssueReasonSpinner.selectedItem as CardStatusReason
            if (selectedValue != __BLANK) {
                toggleError(false)
                cardIssueViewModel.updateReason(value = selectedValue)
            } else {
                cardIssueViewModel.updateReason(value = __BLANK)
            }
        }.launchIn(lifecycleScope)

        // Tapping anywhere on the surrounding layout opens the spinner's dropdown.
        binding.viewCardIssueReasonLayout.scopedClickAndDebounce(250L).onEach {
            binding.viewCardIssueReasonSpinner.performClick()
        }.launchIn(lifecycleScope)
    }

    private fun setupToolbar() {
        binding.toolbarCardIssue.apply {
            appTopBarHelpBtn.setVisible()
            // The list holds only imvBack, and going back finishes the activity as cancelled.
            listOf(imvBack).forEach {
                it.scopedClickAndDebounce().onEach {
                    this@CardIssueActivity.finishCancelled()
                }.launchIn(lifecycleScope)
            }
        }
    }

    private fun setupView() {
        setupToolbar()
        setupReasonSpinner()
        binding.viewCardIssueDescription.scopedTextChangesAndDebounce().onEach {
            val description = it
            cardIssueViewModel.updateDescription(value = description)
        }.launchIn(lifecycleScope)

        binding.viewCardIssueNextButton.scopedClickAndDebounce().onEach {
            // The state is read when the click happens, so only reasons the view model already
            // holds count. A reason still inside the 250 ms selection debounce is seen as whatever
            // was stored before.
            val viewModelState = cardIssueViewModel.state.value
            val cardIssueData = viewModelState.cardIssueData
            val reason = cardIssueData.reason
            // With a reason chosen, a null description is sent as an empty string. Without one, no
            // navigation happens and the error is shown instead.
            if (reason != __BLANK) {
                openActivityForResult.launch(
                    CardIssueAddressActivity.getIntent(
                        this,
                        intent.getBooleanExtra(IS_FROM_DASHBOARD, false),
                        reason,
                        cardIssueData.description ?: "",
                    )
                )
            } else {
                toggleError(true)
            }
        }.launchIn(lifecycleScope)

        binding.toolbarCardIssue.appTopBarHelpBtn.scopedClickAndDebounce()
            .onEach {
                // The help sheet always shows the MANAGE_CARD_REPORT_ISSUE help screen.
                HelpScreenBottomSheetDialog.newInstance(HelpScreenName.MANAGE_CARD_REPORT_ISSUE)
                    .show(
                        supportFragmentManager,
                        "HelpScreenBottomSheetDialog"
                    )
            }.launchIn(lifecycleScope)
    }

    /**
     * Passing true shows the reason error text and marks the layout as in error. Passing false
     * hides the text with setGone and clears the layout's error.
     */
    fun toggleError(toggle: Boolean) {
        if (toggle) {
            binding.reasonError.setVisible()
        } else {
            binding.reasonError.setGone()
        }
        binding.viewCardIssueReasonLayout.showError(toggle)
    }
}
