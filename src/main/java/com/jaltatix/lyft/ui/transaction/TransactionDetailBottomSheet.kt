/*
 * Shows the details of one transaction in a bottom sheet that opens at full height, using a view
 * model that is injected once the view exists. newInstance stores the Transaction in the fragment
 * arguments. setupView reads it back, passes it to the view model, then subscribes to state
 * properties and one-off events. Each new detail response redraws the labels from both the
 * argument and the response, while separate collectors toggle the overdraft, payout and logout
 * views. Injection in onViewCreated must come before setupView, because every later step uses
 * viewModel.
 */
package com.jaltatix.lyft.ui.transaction

import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.OverdraftTransactionDetailData
import com.jaltatix.api.client.model.Transaction
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setInvisible
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.ext.visibility
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.transactions.TransactionDetailEvent
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.BottomSheetTransactionDetailBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.formatDate
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.OffsetDateTime
import timber.log.Timber

class TransactionDetailBottomSheet : LyftMvpBottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetTransactionDetailBinding

    /**
     * Filled only by the inject call in onViewCreated, so any use before that, such as in
     * onCreateDialog or onCreateView, throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: TransactionDetailViewModel

    override fun getTheme(): Int {
        return R.style.AppTheme_Bottom_Sheet_Dialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The listener runs once the dialog is shown, when the design_bottom_sheet container
        // exists; a lookup made earlier could return null, and the let block would then do
        // nothing.
        dialog.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                // Full height plus an expanded state with skipCollapsed means the sheet opens
                // fully, and dragging it down hides it instead of stopping at a peek height.
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast relies on the sheet's parent being a CoordinatorLayout, as it is in
        // BottomSheetDialog's layout; any other parent throws ClassCastException. setMargins takes
        // raw pixels, so the 20 top gap is not scaled by screen density.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        // Assigning the params back triggers a relayout, so the new height and margin take effect.
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit, so every setter below depends on onCreateView having run first.
        binding =
            BottomSheetTransactionDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    fun setupView() {
        // API 33 added the typed getParcelable overload, and older versions need the untyped one.
        // Both give null when there are no arguments or the key is missing.
        val transaction = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(TRANSACTION, Transaction::class.java)
        } else {
            arguments?.getParcelable<Transaction>(TRANSACTION)
        }

        // The view model receives the transaction before any of the collectors below is
        // registered.
        viewModel.updateTransaction(transaction, true)

        with(binding) {
            llToolbar.tvToolbarScreenTitle.apply {
                setVisible()
                text = getString(R.string.string_transaction)
            }
            // Clicks arrive as a debounced flow collected in the fragment's lifecycleScope, so
            // collection stops when the fragment's lifecycle is destroyed.
            llToolbar.imvToolbarClose.scopedClickAndDebounce()
                .onEach { dismiss() }
                .launchIn(scope = lifecycleScope)
        }

        collectStateProperty(
            viewModel,
            TransactionDetailViewModelState::transactionDetailResponseData
        ) {
            // Runs on every change of the response. The !! requires that the TRANSACTION argument
            // was supplied, as newInstance does; without it this throws NullPointerException.
            setupTransactionView(transaction!!, it)
        }

        collectStateProperty(
            viewModel,
            TransactionDetailViewModelState::shouldLogoutUser
        ) {
            if (it) {
                goToLogin()
            }
        }

        // Null means the overdue state is not known yet, and nothing changes. True shows the
        // overdue tag, hides the reward description and the pending section. False shows the
        // overdraft row with the protection-amount label. Both non-null cases show the repayment
        // disclaimer.
        collectStateProperty(
            viewModel,
            TransactionDetailViewModelState::isOverdraftOverdue
        ) { isOverdue ->
            isOverdue?.let {
                if (it) {
                    with(binding) {
                        balanceProtectionOverdueTag.setVisible()
                        viewRewardTransactionInfoDescription.setInvisible()
                        clPendingTrans.setGone()
                    }
                } else {
                    binding.labelTransactionOverdraft.text =
                        getString(R.string.overdraft_balance_protection_amount)
                    binding.llTransactionOverdraft.setVisible()
                }
                binding.viewBalanceProtectionRepaymentDisclaimer.setVisible()
            }
        }

        collectStateProperty(
            viewModel,
            TransactionDetailViewModelState::detailedDescription
        ) {
            // A null description leaves the views as they are. A non-null one shows the payout
            // block and switches the disclaimer to the text that includes a value.
            it?.let {
                binding.clPayoutDescriptions.setVisible()
                binding.tvPayoutDescription.text = it

                binding.viewBalanceProtectionRepaymentDisclaimer.text =
                    getString(R.string.string_balance_pro_rep_with_value)
                binding.viewBalanceProtectionRepaymentDisclaimer.setVisible()
            }
        }

        collectEvents(viewModel) {
            when (it) {
                is TransactionDetailEvent.TransactionDetailError -> {
                    it.exception.apply {
                        // Logout is triggered when the exception or its direct cause is
                        // LoginRequiredException; only one level of cause is examined.
                        if (this is LoginRequiredException || cause is LoginRequiredException) {
                            viewModel.logout()
                        }

                        when {
                            // Only the first matching branch runs. When the exception itself is
                            // localized, a localized cause is not shown as well.
                            this is LocalizedMessageException -> {
                                showError(msg)
                            }

                            cause is LocalizedMessageException -> {
                                showError((cause as LocalizedMessageException?)!!.msg)
                            }
                        }

                        when {
                            // This check is separate from the error display above, so one
                            // exception can both show a message and open the maintenance login.
                            this is MaintenanceLogoutException -> {
                                maintenanceModeOn(date)
                            }

                            cause is MaintenanceLogoutException -> {
                                maintenanceModeOn((cause as MaintenanceLogoutException?)!!.date)
                            }
                        }

                        // Dismisses after every error event, whether or not any branch above
                        // matched.
                        dismiss()
                    }
                }

                is TransactionDetailEvent.OnHelpTopicLoaded -> {
                    startHelpTopicActivity(it.helpTopic)
                }

                is TransactionDetailEvent.OnTransactionCancelAttempt -> {
                    // Success shows a message and notifies onTransferCanceled; failure shows an
                    // error. The sheet closes in both cases.
                    if (it.isCancelSuccessful) {
                        val message = getString(R.string.lyft_transfer_cancel_success)
                        showMessage(message)
                        onTransferCanceled?.invoke()
                    } else {
                        val errorMessage = getString(R.string.lyft_transfer_cancel_failure)
                        showError(errorMessage)
                    }

                    dismiss()
                }

                else -> {
                    // Any other event type is only logged.
                    Timber.tag("Unknown Event").d(it.toString())
                }
            }
        }
    }

    /**
     * A non-blank recipient name selects the transfer layout: recipient, account number, the
     * deposited-to label, the posted date and a category forced to the not-available text.
     * Otherwise the deposited-date label and the transaction's own category are used. A name of
     * spaces only counts as blank and takes the second layout.
     */
    private fun setupTransactionView(
        transaction: Transaction,
        data: TransactionDetailResponseData?
    ) {
        //check to sort label/values
        if (data?.recipientBankInfo?.recipientName.isNullOrBlank().not()) {
            setTransactionRecipientTo(data?.recipientBankInfo?.recipientName)
            setTransactionAccountNumber(data?.recipientBankInfo?.accountNumber)
            setTransactionDate(transaction.transactionDate)
            binding.viewTransactionDepositedDateLabel.text =
                getString(R.string.jaltatix_transaction_deposited_to)
            // The response's posted date is preferred; the transaction's own date is used only
            // when the response has none.
            setPostedDate(data?.postedDate ?: transaction.postedDate)
            setCategory(null)
            // The cancel button appears only when the response explicitly says can_cancel is true;
            // null or false leave it hidden.
            if (data?.can_cancel == true) {
                with(binding.viewTransactionCancelTransfer) {
                    setVisible()

                    scopedClickAndDebounce()
                        .onEach { showCancelDialog() }
                        .launchIn(scope = lifecycleScope)
                }
            }
        } else {
            setTransactionDate(transaction.transactionDate)
            binding.viewTransactionDepositedDateLabel.text =
                getString(R.string.jaltatix_transaction_deposited_date)
            setCategory(transaction.category)
        }

        (transaction.merchantName ?: transaction.description)?.let { setMerchantName(it) }
        setStatus(transaction.status)
        setAmount(transaction.amount)
        setOverdraft(transaction.overdraft)

        viewModel.currentState.apply {
            // The help info button is not set up for an overdue overdraft
            if (isOverdraftOverdue != true) {
                // Any status other than exactly "Posted", null included, counts as pending and
                // shows the pending section.
                binding.clPendingTrans.visibility = (transaction.status != "Posted").visibility()
                binding.btnViewDetails
                    .scopedClickAndDebounce()
                    .onEach {
                        // The help topic comes back asynchronously as an OnHelpTopicLoaded event,
                        // which the event collector turns into HelpTopicActivity.
                        viewModel.getHelpScreen("2pzEiBrZxZ8p12pNZsyS4U")
                    }
                    .launchIn(lifecycleScope)
            }
        }
    }

    private fun setOverdraft(overdraft: OverdraftTransactionDetailData?) {
        // Nothing about overdraft is shown when the feature is disabled in the view model.
        if (!viewModel.isOverdraftEnabled()) return

        overdraft?.let {
            with(binding) {
                // The absolute value is shown, so amounts of -12.5 and 12.5 display the same text.
                tvTransactionOverdraftAmount.text =
                    MoneyUtil.formatAmountNoCurrency(overdraft.overdraftAmount?.absoluteValue)

                // A positive amount, such as 12.5, asks the view model for overdraft data, and the
                // row stays hidden until the isOverdraftOverdue collector reports false. A zero,
                // negative or null amount, such as -12.5, shows the row at once.
                if ((overdraft?.overdraftAmount ?: 0.0) > 0) {
                    viewModel.getOverdraft()
                } else {
                    llTransactionOverdraft.setVisible()
                }
            }
        }
    }

    private fun setStatus(transactionsStatus: String?) {
        if (transactionsStatus.isNullOrBlank()) {
            binding.viewTransactionDetailStatus.setGone()
        } else {
            with(binding.viewTransactionDetailStatus) {
                // setBackgroundResource can replace the view's padding with the drawable's own
                // padding, so the original padding is saved here and restored after the background
                // changes.
                val initialPaddingStart = paddingLeft
                val initialPaddingTop = paddingTop
                val initialPaddingEnd = paddingRight
                val initialPaddingBottom = paddingBottom
                setVisible()
                text = transactionsStatus
                // The comparison is exact and case-sensitive; any other non-blank status gets the
                // yellow outlined background.
                if (transactionsStatus == "Posted") {
                    setBackgroundResource(R.drawable.background_soft_green)
                    setTextColor(resources.getColor(R.color.light_green, null))
                } else {
                    setBackgroundResource(R.drawable.background_soft_yellow_stroke_1_5)
                    setTextColor(resources.getColor(R.color.light_green, null))
                }
                setPadding(
                    initialPaddingStart,
                    initialPaddingTop,
                    initialPaddingEnd,
                    initialPaddingBottom
                )
            }
        }
    }

    private fun setAmount(amount: Double?) {
        if (amount != null) {
            binding.llTransactionTotal.setVisible()
            binding.tvTransactionTotal.text =
                MoneyUtil.formatAmountNoCurrency(amount)
        } else {
            binding.llTransactionTotal.setGone()
        }
    }

    private fun setPostedDate(transactionPostedDate: OffsetDateTime?) {
        // A null date hides the whole row instead of showing an empty value; setTransactionDate
        // below follows the same rule.
        if (transactionPostedDate != null) {
            binding.llViewTransactionPostedDate.setVisible()
            binding.viewTransactionPostedDate.text =
                transactionPostedDate.formatDate()
        } else {
            binding.llViewTransactionPostedDate.setGone()
        }
    }

    private fun setTransactionDate(transactionDate: OffsetDateTime?) {
        if (transactionDate != null) {
            binding.llViewTransactionDepositedDate.setVisible()
            binding.viewTransactionDepositedDate.text =
                transactionDate.formatDate()
        } else {
            binding.llViewTransactionDepositedDate.setGone()
        }
    }

    private fun setCategory(transactionCategory: String?) {
        // Both null and blank input show the not-available string, which is why the transfer
        // layout passes null to force it.
        binding.viewTransactionDetailCategory.text =
            if (transactionCategory.isNullOrBlank()) getString(R.string.jaltatix_general_not_available)
            else transactionCategory
    }

    private fun setTransactionRecipientTo(recipientTo: String?) {
        // Blank names hide the row, matching how setTransactionAccountNumber treats a blank
        // number.
        if (recipientTo.isNullOrBlank()) {
            binding.llViewTransactionTo.setGone()
        } else {
            binding.llViewTransactionTo.setVisible()
            binding.viewTransactionTo.text = recipientTo
        }
    }

    private fun setTransactionAccountNumber(accountNumber: String?) {
        if (accountNumber.isNullOrBlank()) {
            binding.llViewTransactionAccountNumber.setGone()
        } else {
            binding.llViewTransactionAccountNumber.setVisible()
            binding.viewTransactionAccountNumber.text = accountNumber
        }
    }

    private fun setMerchantName(merchantName: String?) {
        binding.viewTransactionLabel.text = merchantName
    }

    fun startHelpTopicActivity(topic: HelpTopic) {
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        requireContext()
            .apply {
                this@TransactionDetailBottomSheet.startActivity(HelpTopicActivity.getIntent(this, topic))
            }
    }

    private fun maintenanceModeOn(date: String) {
        requireContext()
            .apply {
                // 8305 is the login screen code for maintenance mode
                val intent = LoginActivity.getIntent(
                    this,
                    Constants.MAINTENANACE_MODE_ERROR_CODE,
                    date
                )
                // With CLEAR_TOP, a LoginActivity already in the task has the activities above it
                // closed, and that instance receives the intent.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this@TransactionDetailBottomSheet.startActivity(intent)
            }
    }

    private fun showCancelDialog() {
        val dialog: LyftBottomSheet = LyftBottomSheet.newInstance(
            getString(R.string.lyft_cancel_transfer_message),
            getString(R.string.lyft_cancel_transfer_header),
            getString(R.string.global_yes),
            getString(R.string.global_no),
        )

        // The cancel request and the tracking event happen only when both the response and its
        // transfer_ting are present; otherwise Yes just closes the dialog. The outcome comes back
        // as an OnTransactionCancelAttempt event.
        dialog.onYes = {
            viewModel.currentState.transactionDetailResponseData?.let { data ->
                data.transfer_ting?.let { transfer_ting ->
                    viewModel.cancelTransaction(transfer_ting)
                    dialog.requireContext().trackEvent("Send Money Cancel")
                }
            }

            dialog.dismiss()
        }

        dialog.onCancel = {
            dialog.dismiss()
        }

        // The confirmation uses the activity's fragment manager, not this sheet's child manager,
        // so its lifetime is not bound to this sheet.
        dialog.show(
            requireActivity().supportFragmentManager,
            "OkDialog"
        )
    }

    /**
     * Set by the caller and invoked only after a successful cancel; when it is null, nobody is
     * notified.
     */
    var onTransferCanceled: (() -> Unit)? = null

    companion object {
        const val tag: String = "LyftInfoBottomSheet"
        const val TRANSACTION = "TRANSACTION"

        /**
         * Stores the transaction under TRANSACTION so that setupView can read it back. Fragment
         * arguments are restored when the fragment is recreated, so the transaction survives
         * configuration changes.
         */
        fun newInstance(
            transaction: Transaction
        ): TransactionDetailBottomSheet {
            val fragment = TransactionDetailBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(TRANSACTION, transaction)
            fragment.arguments = bundle
            return fragment
        }
    }
}
