/*
 * Collects a 4-digit card PIN and passes it on to the confirmation step. onCreate sets up the
 * toolbar and then the pin view, and the save button's click flow does the validation. A valid PIN
 * starts CardConfirmPinActivity and forwards the shipping-details flag from this intent. An
 * invalid one shows the error state, which toggleError clears again as soon as the user edits the
 * PIN. The toolbar back arrow goes to the menu or finishes, depending on GO_TO_MENU.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.ActivityCardActivationPinBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.widgets.watchTextChangesForPinView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CardActivationPinActivity : LyftMvpActivity() {

    private val binding: ActivityCardActivationPinBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCardActivationPinBinding.inflate(layoutInflater)
    }

    companion object {
        const val GO_TO_MENU = "GO_TO_MENU"
        const val IS_FROM_CARD_SHIPPING_DETAILS = "IS_FROM_CARD_SHIPPING_DETAILS"
        /**
         * Both flags are nullable Booleans; getBooleanExtra reads a missing or null value as
         * false.
         */
        fun getIntent(
            context: Context,
            goToMenu: Boolean? = false,
            isFromShippingDetails: Boolean? = false,
        ): Intent {
            val intent = Intent(context, CardActivationPinActivity::class.java)
            intent.putExtra(GO_TO_MENU, goToMenu)
            intent.putExtra(IS_FROM_CARD_SHIPPING_DETAILS, isFromShippingDetails)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // setContentView must run first, because both setup methods use views from the binding.
        setToolbarProperties()
        observePinTextChanges()
    }

    private fun observePinTextChanges() {
        // Focus the first digit field of the pin view
        binding.pinView[0].requestFocus()
        binding.pinView.inputType = Pinview.InputType.NUMBER
        // Any edit hides a previously shown error, so the message only stays until the user starts
        // correcting the PIN.
        binding.pinView.watchTextChangesForPinView { toggleError(false) }
        binding.viewCardActivationPinButtonSave.scopedClickAndDebounce().onEach {
            val pin: String? = binding.pinView.value
            // Only the length is checked: "123" or an empty value shows the error, while "1234"
            // moves on to confirmation.
            if (pin.isNullOrEmpty() || pin.length != 4) {
                toggleError(true)
            } else {
                trackEvent("Activate Card Pin")
                toggleError(false)
                // This screen stays on the back stack, so returning from the confirmation screen
                // brings the user back to PIN entry.
                startActivity(
                    CardConfirmPinActivity.getIntent(
                        this,
                        true,
                        pin,
                        intent.getBooleanExtra(IS_FROM_CARD_SHIPPING_DETAILS, false),
                    ),
                )
            }
        }.launchIn(lifecycleScope)
    }

    private fun setToolbarProperties() = with(binding) {
        toolbarActivateCardPin.apply {
            // With GO_TO_MENU set, the menu is opened without finishing this activity; otherwise
            // the activity simply finishes.
            imvBack.scopedClickAndDebounce().onEach {
                if (intent.getBooleanExtra(GO_TO_MENU, false)) {
                    startActivity(MenuActivity.getIntent(this@CardActivationPinActivity))
                } else {
                    finish()
                }
            }.launchIn(lifecycleScope)
        }
    }

    /**
     * true marks the pin view as failed and shows the error text; false undoes both.
     */
    private fun toggleError(toggle: Boolean) = with(binding) {
        pinView.showError(toggle)
        if (toggle) {
            pinError.setVisible()
        } else {
            pinError.setGone()
        }
    }
}
