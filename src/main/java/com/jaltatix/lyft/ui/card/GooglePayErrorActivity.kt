/*
 * Failure screen for Google Pay setup that reports its outcome through the activity result. The
 * toolbar close icon and the system back button both call finishCancelled. The try-again button
 * instead finishes with GOOGLE_PAY_RETRY_RESULT_CODE, which sets it apart from the cancel path.
 * The call-support button opens ContactMeBottomSheet over this screen without closing it. Every
 * click flow is collected in lifecycleScope.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivitySetupGooglePayFailureBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GooglePayErrorActivity : LyftMvpActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySetupGooglePayFailureBinding.inflate(layoutInflater)
    }

    private fun setupView() {
        binding.errorToolBar.apply {
            imvClose.setVisible()
            scopedClickAndDebounce(imvClose)
                .onEach { finishCancelled() }
                .launchIn(lifecycleScope)

            // Only the close icon is shown in this toolbar. The back arrow is hidden, which leaves
            // the system back button as the other exit.
            imvBack.setGone()
        }

        // Each click builds a new ContactMeBottomSheet instance and shows it under this tag in
        // supportFragmentManager.
        scopedClickAndDebounce(binding.btnCallSupport)
            .onEach { ContactMeBottomSheet().show(supportFragmentManager, "ContactMeBottomSheet") }
            .launchIn(lifecycleScope)

        scopedClickAndDebounce(binding.btnTryAgain)
            .onEach {
                finishSuccessfullyWithResultCode(Constants.GOOGLE_PAY_RETRY_RESULT_CODE)
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        // Without this callback, system back would simply finish the activity. With it, back ends
        // with the same finishCancelled result as the close icon.
        onBackPressedDispatcher.addCallback(this) {
            finishCancelled()
        }
    }


    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, GooglePayErrorActivity::class.java)
        }
    }
}
