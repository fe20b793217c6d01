/*
 * Shows a bottom-sheet dialog with a title, a message and up to two buttons, all read from the
 * arguments bundle that newInstance fills. onCreateView inflates binding, then onViewCreated calls
 * setupView, which needs binding to exist already. A button click runs its optional callback
 * (onYes or onCancel) and then dismisses, and the dismissal calls onDismiss last.
 */
package com.jaltatix.lyft.widgets

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetWithTwoButtonsLyftBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LyftTwoButtonsBottomSheet : LyftMvpBottomSheetDialogFragment() {

	// <editor-fold desc="Factory">
	companion object {
		const val tag = "LyftBottomSheet"
		private const val TITLE = "title"
		private const val MESSAGE = "message"
		private const val PRIMARY_LABEL = "primaryLabel"
		private const val SECONDARY_LABEL = "secondaryLabel"
        /**
         * newInstance never writes this key, so setupView's getInt falls back to the message
         * view's current gravity.
         */
        private const val MESSAGE_GRAVITY = "messageGravity"

		fun newInstance(
			title: String = "",
			message: String = "",
			primaryLabel: String = "Ok",
			secondaryLabel: String? = null

		) = LyftTwoButtonsBottomSheet().apply {
			// A null secondaryLabel is stored as null, so setupView reads null and leaves the
			// second button as the layout sets it.
			arguments = bundleOf(
				TITLE to title,
				MESSAGE to message,
				PRIMARY_LABEL to primaryLabel,
				SECONDARY_LABEL to secondaryLabel
			)
		}
	}
	// </editor-fold>

	// <editor-fold desc="Member Variables">
	private lateinit var binding: BottomSheetWithTwoButtonsLyftBinding

	var onCancel: (() -> Unit)? = null
	/**
	 * The property's generated setter already has the JVM signature setOnCancel(Function0), so
	 * this function is renamed to avoid a clash.
	 */
	@JvmName("setOnCancelAction")
	fun setOnCancel(onCancel: () -> Unit) { this.onCancel = onCancel }

	var onYes: (() -> Unit)? = null
	@JvmName("setOnYesAction")
	fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }

	/**
	 * Defaults to a no-op so the override below can call it without a null check; it runs on every
	 * dismissal, including after either button.
	 */
	var onDismiss: () -> Unit = {}
	// </editor-fold>

	// <editor-fold desc="DialogFragment Overrides">
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = BottomSheetWithTwoButtonsLyftBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun getTheme(): Int {
		return R.style.Theme_LyftBottomSheetDialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		onDismiss()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupView()
	}
	// </editor-fold>

	// <editor-fold desc="View Setup Method">
	fun setupView() {
		// With null arguments no text is applied, but the click handlers below are still wired.
		arguments?.let {
			val title = it.getString(TITLE)
			// An empty or missing title hides the toolbar back area.
			if (title.isNullOrEmpty()) {
				binding.toolbar.llToolbarBack.setGone()
			} else {
				binding.toolbar.tvScreenTitle.text = title
			}
			it.getString(MESSAGE)?.let { message ->
				binding.dialogOkMessage.text = message
			}
            it.getString(PRIMARY_LABEL)?.let { primaryLabel ->
                binding.dialogOkButtonPrimary.text = primaryLabel
            }
            it.getString(SECONDARY_LABEL)?.let {
                binding.dialogCloseButtonPrimary.setVisible()
                binding.dialogCloseButtonPrimary.text = it
            }
            val gravity = it.getInt(MESSAGE_GRAVITY, binding.dialogOkMessage.gravity)
            binding.dialogOkMessage.gravity = gravity
		}
		// Clicks are debounced and collected in lifecycleScope; the callback runs before dismiss,
		// so onYes comes before onDismiss.
		binding.dialogOkButtonPrimary.scopedClickAndDebounce().onEach {
			onYes?.invoke()
			dismiss()
		}.launchIn(lifecycleScope)
		binding.dialogCloseButtonPrimary.scopedClickAndDebounce().onEach {
			onCancel?.invoke()
			dismiss()
		}.launchIn(lifecycleScope)

	}
	// </editor-fold>
}
