/*
 * Shows instructions for adding a card to Google Pay, picking the body text and PIN note from a
 * boolean extra. A debounced button opens a web link and the toolbar close button finishes the
 * activity. Callers should build the intent with getIntent so the extra key matches what setupView
 * reads.
 */
package com.jaltatix.lyft.ui.card

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityAddCardToGooglePayBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AddCardToGooglePayActivity : LyftMvpActivity() {
  /**
   * No locking is requested; the binding is first read in onCreate, which passes its root to
   * setContentView.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityAddCardToGooglePayBinding.inflate(layoutInflater)
  }

  private fun setupView() {
    // A missing extra reads as false, so the plain body text shows and the PIN note is hidden.
    if (intent.getBooleanExtra(IS_VIRTUAL, false)) {
      binding.gPayInstructionBody.text = getString(R.string.g_pay_instruction_body_S4D)
      binding.gPayIfPinRequested.setVisible()
    } else {
      binding.gPayInstructionBody.text = getString(R.string.g_pay_instruction_body)
      binding.gPayIfPinRequested.setGone()
    }

    // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
    binding.setUpGPayIcon.scopedClickAndDebounce().onEach {
      startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_PAY_PACKAGE_NAME)),
      )
    }.launchIn(lifecycleScope)

    binding.toolbarAddCardToGooglePay.imvToolbarClose.scopedClickAndDebounce().onEach {
      finish()
    }.launchIn(lifecycleScope)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setupView()
  }

  companion object {
    const val IS_VIRTUAL = "isVirtual"

    fun getIntent(
      context: Context,
      isVirtual: Boolean = false,
    ): Intent = Intent(context, AddCardToGooglePayActivity::class.java).apply {
      // Written under the same key setupView reads back.
      putExtra(IS_VIRTUAL, isVirtual)
    }

    const val GOOGLE_PAY_PACKAGE_NAME = "https://pay.app.goo.gl/gettheapp-en-ca"
  }
}
