/*
 * Displays a summary of a completed money transfer passed in as a parcelable
 * SendMoneyConfirmation. Callers start it with the intent from getIntent, which attaches the
 * confirmation as an extra. onCreate sets the lazily inflated layout, and setupView then copies
 * each present field into its view. Fields that are null or blank leave the layout's defaults in
 * place, and the close icon finishes the screen.
 */
package com.jaltatix.lyft.ui.sendmoney

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.utils.SendMoneyConfirmation
import com.jaltatix.lyft.databinding.ActivitySendMoneyConfirmationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class SendMoneyConfirmationActivity : LyftMvpActivity() {
    companion object {
        private const val PARAM_CONFIRMATION = "CONFIRMATION"

        fun getIntent(context: Context, confirmation: SendMoneyConfirmation) =
            Intent(context, SendMoneyConfirmationActivity::class.java).run {
                putExtra(PARAM_CONFIRMATION, confirmation)
                this
            }
    }

    /**
     * NONE skips synchronization, since the binding is first read from onCreate on the main
     * thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySendMoneyConfirmationBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupView()
    }


    /**
     * The single-argument getParcelableExtra is deprecated on newer Android versions, hence the
     * suppression.
     */
    @Suppress("DEPRECATION")
    private fun setupView() {
        with(binding.toolbar) {
            imvClose.setVisible()
            imvClose.scopedClickAndDebounce()
                .onEach {
                    finish()
                }
                .launchIn(lifecycleScope)
            imvBack.setGone()
        }

        val confirmation =
            intent.getParcelableExtra<SendMoneyConfirmation>(PARAM_CONFIRMATION)

        // If the extra is absent, nothing below runs and every view keeps its layout text.
        confirmation?.let {
            it.amount?.let { amount ->
                binding.viewAchTransferAmount.text = it.formattedAmount
            }
            it.name?.takeIf { it.isNotBlank() }?.let { nameTo ->
                binding.viewAchTransferName.text = it.name
            }
            it.message?.takeIf { it.isNotBlank() }?.let { msg ->
                binding.viewAchTransferMsg.text = it.message
            }
            // The message label and text are made visible only for a non-empty message; a null or
            // empty message leaves them in their layout state.
            if (it.message?.isNotEmpty() == true) {
                binding.labelMessage.setVisible()
                binding.viewAchTransferMsg.text = it.message
                binding.viewAchTransferMsg.setVisible()
            }
            it.date?.let { date ->
                binding.viewAchTransferDate.text = TimeUtils.toMediumDisplayDate(date)
            }
            it.confirmationNumber?.takeIf { it.isNotBlank() }?.let { cNum ->
                binding.referenceNumber.text = it.confirmationNumber
            }
        }
    }
}
