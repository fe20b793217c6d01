/*
 * Collects a new 4-digit card PIN and passes it to CardConfirmPinActivity for the confirmation
 * step. onCreate sets up the toolbar and focus, then the PIN input rules. Save checks the entered
 * length and either shows the error state or starts the confirm screen. Any edit to the PIN clears
 * the error again, and toggleError keeps the pin view highlight and the error label in step.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.goodiebag.pinview.Pinview
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.ActivityCardChangePinBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.showError
import com.jaltatix.lyft.widgets.watchTextChangesForPinView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class CardChangePinActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, CardChangePinActivity::class.java)
        }
    }

    private val binding: ActivityCardChangePinBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardChangePinBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setToolbarProperties()
        observePinTextChanges()
    }

    private fun observePinTextChanges() {
        // Sets the pin view to numeric input only.
        binding.pinView.setInputType(Pinview.InputType.NUMBER)

        // Typing after a failed save clears the error, so the message only stays while the entered
        // value is unchanged.
        binding.pinView.watchTextChangesForPinView {
            toggleError(false)
        }

        binding.viewCardChangePinButtonSave.scopedClickAndDebounce().onEach {
            val pin = binding.pinView.value
            // For example, "123" has length 3 and shows the error, while "1234" passes. This
            // activity is not finished here, so it stays under the confirm screen in the back
            // stack.
            if (pin.isNullOrEmpty() || pin.length != 4) {
                toggleError(true)
            } else {
                toggleError(false)
                startActivity(CardConfirmPinActivity.getIntent(this, false, pin))
            }
        }.launchIn(this.lifecycleScope)
    }

    private fun setToolbarProperties() {
        binding.toolbarChangeYourPin.imvBack.setGone()
        binding.toolbarChangeYourPin.imvClose.setVisible()
        binding.toolbarChangeYourPin.imvClose.scopedClickAndDebounce().onEach {
            finishCancelled()
        }.launchIn(this.lifecycleScope)

        // Focuses the first digit box, the pin view's child at index 0, so input starts there.
        binding.pinView[0].requestFocus()
    }

    /**
     * Sets the pin view's error styling and the separate error label from the same flag, so the
     * two never disagree.
     */
    internal fun toggleError(error: Boolean) {
        binding.pinView.showError(error)
        if (error) {
            binding.pinError.setVisible()
        } else {
            binding.pinError.setGone()
        }
    }

}
