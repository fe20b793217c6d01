/*
 * Shows a failed-onboarding dialog whose texts, image and button actions all come from an
 * externally assigned Callback. onCreateView inflates the binding and makes the window transparent
 * and untitled. onViewCreated then copies the callback's labels into the views and starts one
 * click-collecting coroutine per button. onResume stretches the window to the activity's content
 * area. The callback has to be set before the view is created, because its labels are read only
 * once; the click handlers read it again at each click.
 */
package com.jaltatix.lyft.ui.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.DrawableRes
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogOnboardingFailedBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingFailureDialog : BaseJaltatixDialogFragment() {
    private lateinit var binding: DialogOnboardingFailedBinding

    companion object {
        const val tag = "OnboardingFailureDialogFragment"
    }

    /**
     * A null callback leaves the layout's own texts and image in place and turns every click into
     * a no-op.
     */
    var callback: Callback? = null

    private fun initView() {
        val toolbar = binding.toolbarOnboardingFailed
        val dialogTitle = binding.dialogOnboardingFailTitle
        val dialogSubtitle = binding.dialogOnboardingFailSubtitle
        val placeHolder = binding.dialogOnboardingFailPlaceholder

        // Any property left at its interface default of null keeps what the layout defines.
        callback?.placeholder?.let {
            placeHolder.setImageResource(it)
        }

        callback?.title?.let {
            dialogTitle.setText(it)
        }

        callback?.subtitle?.let {
            dialogSubtitle.setText(it)
        }

        callback?.button1Label?.let {
            binding.dialogOnboardingFailBtn1.setText(it)
        }

        callback?.button2Label?.let {
            binding.dialogOnboardingFailBtn2.setText(it)
        }

        // Each stream is collected in lifecycleScope, and catch only logs. After an upstream
        // error, that stream completes and its view stops reacting.
        lifecycleScope.launch {
            toolbar.imvToolbarClose.scopedClickAndDebounce().catch {
                Timber.e(it)
            }.collect {
                callback?.onCancel()
            }
        }

        lifecycleScope.launch {
            binding.dialogOnboardingFailBtn1.scopedClickAndDebounce()
                .catch {
                    Timber.e(it)
                }.collect {
                    callback?.onButton1Clicked()
                }
        }

        lifecycleScope.launch {
            binding.dialogOnboardingFailBtn2.scopedClickAndDebounce()
                .catch {
                    Timber.e(it)
                }.collect {
                    callback?.onButton2Clicked()
                }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOnboardingFailedBinding.inflate(inflater, container, false)
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // after this method returns.
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Size the dialog to the host activity's content area
        val content = requireActivity().window.findViewById<View>(android.R.id.content)
        // For example, a 1080x2200 content area yields a 1080x2200 dialog. Because this runs on
        // every resume, the size is reapplied each time.
        requireDialog().window?.setLayout(
            /* width = */ content.width,
            /* height = */ content.height
        )
    }

    /**
     * Only the three handlers must be implemented. The labels and the drawable resource are
     * optional and default to null.
     */
    interface Callback {

        val title: String?
            get() = null

        val subtitle: String?
            get() = null

        @get:DrawableRes
        val placeholder: Int?
            get() = null

        val button1Label: String?
            get() = null

        val button2Label: String?
            get() = null

        fun onCancel()
        fun onButton1Clicked()
        fun onButton2Clicked()
    }

}
