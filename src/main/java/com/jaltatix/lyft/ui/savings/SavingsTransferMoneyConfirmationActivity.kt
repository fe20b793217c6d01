/*
 * Shows the result of a money transfer from a receipt passed in the launching intent. On create,
 * the layout is set first and then setUpView reads the receipt. The destination account type
 * chooses between wallet and bank-account title and message strings, and the unsigned amount is
 * formatted into the message. The toolbar close button finishes the activity successfully.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.api.client.model.AccountType
import com.jaltatix.api.client.model.TransactionConfirmationReceipt
import com.jaltatix.core.ext.MoneyUtil
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySavingsTransferMoneyConfirmationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.math.absoluteValue

class SavingsTransferMoneyConfirmationActivity : LyftMvpActivity() {
    companion object {
        const val CONFIRMATION_RECEIPT = "confirmation_receipt"

        /**
         * Stores the receipt under CONFIRMATION_RECEIPT, the same key setUpView reads, so any
         * launch must go through this method or use that key.
         */
        fun getIntent(context: Context, transactionConfirmationReceipt: TransactionConfirmationReceipt) =
            Intent(
                context,
                SavingsTransferMoneyConfirmationActivity::class.java,
            ).apply {
                putExtra(CONFIRMATION_RECEIPT, transactionConfirmationReceipt)
            }
    }

    private lateinit var transactionConfirmationReceipt: TransactionConfirmationReceipt
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySavingsTransferMoneyConfirmationBinding.inflate(layoutInflater)
    }

    private fun setUpView() {
        // The non-null assertion throws if the activity is started without the receipt extra.
        transactionConfirmationReceipt = intent?.getParcelableExtra(CONFIRMATION_RECEIPT)!!

        binding.run {
            // If the amount is null or the account type is blank, the title and message keep their
            // layout text.
            transactionConfirmationReceipt.amount?.run {
                transactionConfirmationReceipt.toAccountType.orEmpty().also { accountType ->
                    if (accountType.isNotBlank()) {
                        // Matching ignores case, so an account type equal to the PURSE title in
                        // any letter case gets the wallet strings, and any other non-blank type
                        // gets the bank-account strings.
                        val (title, message) = if (transactionConfirmationReceipt.toAccountType
                                .equals(AccountType.PURSE.title(), true)
                        ) {
                            Pair(R.string.transferToWallet, R.string.confirmation_transfer_money_to_wallet)
                        } else {
                            Pair(R.string.sent_money, R.string.confirmation_transfer_money_to_bank_account)
                        }
                        viewTransactionTitle.text = getString(title)
                        // The absolute value is used, so a negative amount such as -25 is shown as
                        // 25.
                        viewTransactionMessage.text = getString(
                            message,
                            MoneyUtil.formatAmountTransfer(transactionConfirmationReceipt.amount!!.absoluteValue),
                        )
                    }
                }
            }

            // Clicks are collected in lifecycleScope, so the collection ends with the activity's
            // lifecycle.
            toolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
                finishSuccessfully()
            }.launchIn(lifecycleScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.run {
            setContentView(this)
            setUpView()
        }
    }
}
