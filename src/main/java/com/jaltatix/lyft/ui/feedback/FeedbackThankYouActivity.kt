/*
 * Shows a thank-you screen after feedback is sent: the close controls end the activity through
 * finishSuccessfully, and a help button opens the contact-support screen. getIntent builds the
 * launch intent. onCreate sets the lazily inflated binding as content and then wires each button's
 * debounced click flow into lifecycleScope, so the handlers stop when the activity is destroyed.
 */
package com.jaltatix.lyft.ui.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.ActivityFeedbackThankYouBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeedbackThankYouActivity : LyftMvpActivity() {

    /**
     * The binding is first read on the main thread in onCreate, so it is inflated without any
     * locking.
     */
    private val binding: ActivityFeedbackThankYouBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFeedbackThankYouBinding.inflate(layoutInflater)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, FeedbackThankYouActivity::class.java).apply {
                // NEW_TASK allows launching from a non-activity context, and CLEAR_TOP removes any
                // activities above an existing instance of this screen in the task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before setupView, so the wired views are the ones on screen.
        setContentView(binding.root)
        setupView()
    }

    private fun setupView() {
        binding.run {
            lifecycleScope.launch {
                btnClose.scopedClickAndDebounce().collect {
                    finishSuccessfully()
                }
            }
            toolbarFeedbackForm.run {
                // The toolbar shows only a close icon, which finishes the screen the same way as
                // the close button.
                imvBack.setGone()
                imvClose.setVisible()
                imvClose.scopedClickAndDebounce()
                    .onEach { finishSuccessfully() }
                    .launchIn(lifecycleScope)
            }

            btnGetHelp.scopedClickAndDebounce()
                .onEach { startActivity(HelpContactSupportActivity.getIntent(this@FeedbackThankYouActivity)) }
                .launchIn(lifecycleScope)

            btnClose.scopedClickAndDebounce()
                .onEach { finishSuccessfully() }
                .launchIn(lifecycleScope)
        }
    }
}
