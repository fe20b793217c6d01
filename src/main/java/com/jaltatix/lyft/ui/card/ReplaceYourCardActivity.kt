/*
 * Shows the card-replacement info screen and, on Continue, starts the card-issue flow for a
 * result, then reacts to how that flow ended. Three boolean extras from the launching Intent
 * decide what is shown: whether the lock button appears and whether the title and body texts are
 * swapped for the order-a-replacement wording. The expired flag is also passed on to the
 * card-issue screen. All clicks are debounced flows collected in lifecycleScope, so they stop when
 * the activity is destroyed.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityReplaceYourCardInfoBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class ReplaceYourCardActivity : LyftMvpActivity() {
    /**
     * Registered in a property initializer, so registration happens before the activity is
     * started, as the result API needs. A cancelled child backs out of this screen too,
     * REISSUE_SUCCESS is passed up to this activity's caller, and any other result code leaves
     * this screen open.
     */
    private val openActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_CANCELED) {
                onBackPressedDispatcher.onBackPressed()
            } else if (it.resultCode == CardIssueAddressActivity.REISSUE_SUCCESS) {
                finishSuccessfullyWithResultCode(CardIssueAddressActivity.REISSUE_SUCCESS)
            }
        }

    companion object {
        /**
         * Every flag defaults to false, and setupView reads each with a false default, so leaving
         * out an extra acts the same as passing false.
         */
        fun getIntent(
            context: Context,
            isPrimaryCardExpired: Boolean = false,
            isPhysical: Boolean = false,
            isActive: Boolean = false
        ): Intent {
            return Intent(context, ReplaceYourCardActivity::class.java).apply {
                putExtra(IS_PRIMARY_CARD_EXPIRED, isPrimaryCardExpired)
                putExtra(IS_PHYSICAL, isPhysical)
                putExtra(IS_ACTIVE, isActive)
            }
        }

        const val IS_PRIMARY_CARD_EXPIRED = "isPrimaryCardExpired"
        const val IS_PHYSICAL = "IS_PHYSICAL"
        const val IS_ACTIVE = "IS_ACTIVE"
    }

    private val binding: ActivityReplaceYourCardInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityReplaceYourCardInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    fun setupView() {
        val isCardExpired =
            intent.getBooleanExtra(IS_PRIMARY_CARD_EXPIRED, false)
        val isCardPhysical =
            intent.getBooleanExtra(IS_PHYSICAL, false)
        val isCardActive =
            intent.getBooleanExtra(IS_ACTIVE, false)
        with(binding) {
            // Only the expired flag is forwarded; the physical and active flags affect this screen
            // alone.
            btnContinueToReplace.scopedClickAndDebounce().onEach {
                openActivityForResult.launch(
                    CardIssueActivity.getIntent(
                        this@ReplaceYourCardActivity,
                        isPrimaryCardExpired = isCardExpired
                    )
                )
            }.launchIn(lifecycleScope)
            // A physical, active card shows the lock button; a physical, inactive card gets
            // neither the button nor the text swap and keeps the layout's defaults; a non-physical
            // card gets the replacement texts.
            if (isCardPhysical) {
                if (isCardActive) {
                    btnLockCardInstead.setVisible()
                    btnLockCardInstead.scopedClickAndDebounce().onEach {
                        // No result is set before finishing, so the caller sees the default
                        // RESULT_CANCELED.
                        this@ReplaceYourCardActivity.finish()
                    }.launchIn(lifecycleScope)
                }
            } else {
                tvReplaceCardInfoTitle.text = getString(R.string.vnp_order_a_replacement_card)
                tvReplaceCardDesc1.text = getString(R.string.vnp_order_a_replacement_card_info)
                binding.feeApplies.text = getString(R.string.order_replacement_card_desc1)
                tvReplaceCardInfoBody.text = getString(R.string.vnp_replace_char_special_char)
            }
            // The toolbar close icon acts as a back press.
            listOf<View>(toolbarReplaceYourCardInfo.imvToolbarClose).forEach {
                it.scopedClickAndDebounce().onEach {
                    this@ReplaceYourCardActivity.onBackPressed()
                }.launchIn(lifecycleScope)
            }
        }
    }
}
