/*
 * Shows a bottom-sheet dialog with a title, a message and one primary button, configured through
 * the arguments Bundle that newInstance fills. onCreateView inflates the binding, then
 * onViewCreated calls setupView, which copies the Bundle values into the views and subscribes to
 * debounced clicks on the lifecycle scope. The primary button runs onButtonClick, if one is set,
 * and then dismisses; the close icon only dismisses.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.BottomSheetSpendsInfoLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpendInsightsInfoBottomSheet : LyftMvpBottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetSpendsInfoLyftBinding
    /**
     * Not stored in arguments, so the caller must assign it after creation, and it is not restored
     * if the system recreates the fragment.
     */
    var onButtonClick: (() -> Unit)? = null
    companion object {

        const val tag = "SpendInsightsInfoBottomSheet"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val SHOW_CLOSE = "showCloseIcon"

        /**
         * Puts every option in the arguments Bundle, which survives fragment recreation, so
         * setupView can read the options back later.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            primaryLabel: String = "Ok",
            showCloseIcon: Boolean = true
        ): SpendInsightsInfoBottomSheet {
            return SpendInsightsInfoBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(MESSAGE, message)
                    putString(PRIMARY_LABEL, primaryLabel)
                    putBoolean(SHOW_CLOSE, showCloseIcon)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSpendsInfoLyftBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    override fun getTheme(): Int {
        return 2132017462
    }
    /**
     * Must run after onCreateView because it uses binding. With no arguments the views keep their
     * layout defaults, but the click handlers are still attached.
     */
    fun setupView() {
        arguments?.let { bundle ->

            // Show / Hide close icon
            val showCloseIcon = bundle.getBoolean(SHOW_CLOSE)
            // A missing key reads as false and hides the icon, although newInstance always writes
            // the key.
            if (showCloseIcon) {
                binding.llToolbar.imvToolbarClose.setVisible()
            } else {
                binding.llToolbar.imvToolbarClose.setGone()
            }

            // Title
            val title = bundle.getString(TITLE)
            binding.llToolbar.tvToolbarScreenTitle.setVisible()
            binding.llToolbar.tvToolbarScreenTitle.text = title

            // Message
            bundle.getString(MESSAGE)?.let { message ->
                binding.tvSubTitle.text = message
            }

            // Primary button label
            bundle.getString(PRIMARY_LABEL)?.let { primaryLabel ->
                binding.btnPrimary.text = primaryLabel
            }
        }


        // Primary button click
        binding.btnPrimary.scopedClickAndDebounce().onEach {
            // Collected in the fragment's lifecycleScope, so the subscription is cancelled when
            // the fragment is destroyed.
            onButtonClick?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

        // Close icon click
        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            // Closing never calls onButtonClick, so only the primary button reports a choice back
            // to the caller.
            dismiss()
        }.launchIn(lifecycleScope)
    }

}
