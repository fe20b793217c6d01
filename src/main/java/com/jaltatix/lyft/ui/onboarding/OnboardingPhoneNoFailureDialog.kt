/*
 * Shows a full-screen dialog for a failed onboarding phone-number step, with texts and two actions
 * supplied by an optional Callback. onCreateView inflates the binding and strips the window's
 * background and title, onViewCreated then fills texts and starts click collection, and onResume
 * sizes the window to the activity's content area. Actions go only through callback, so without
 * one the layout's default texts show and clicks do nothing.
 */
package com.jaltatix.lyft.ui.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogOnboardingPhoneNoFailedBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import timber.log.Timber

class OnboardingPhoneNoFailureDialog : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogOnboardingPhoneNoFailedBinding
    /**
     * Labels are read from it once in initView, but click handlers look it up at each click, so
     * replacing it later changes actions, not labels.
     */
    var callback: Callback? = null

    interface Callback {
        fun onCancel()
        fun onButton1Clicked()
        fun onButton2Clicked()

        /**
         * Each getter defaults to null, which keeps the text defined in the layout.
         */
        fun getTitle(): String? = null
        fun getSubtitle(): String? = null
        fun getButton1Label(): String? = null
        fun getButton2Label(): String? = null
    }

    companion object {
        const val tag: String = "OnboardingPhoneNoFailureDialog"
    }

    private fun initView() {

        binding.apply {

            with(callback) {
                this?.getTitle()?.let {
                    dialogOnboardingPhoneFailTitle.text = it
                }

                this?.getSubtitle()?.let {
                    dialogOnboardingPhoneFailSubtitle.text = it
                }

                this?.getButton1Label()?.let {
                    dialogOnboardingPhoneFailBtn1.text = it
                }

                // The second label goes to a text view, which also serves as the second clickable
                // action below.
                this?.getButton2Label()?.let {
                    dialogOnboardingPhoneFailText.text = it
                }
            }

            // catch logs an error and completes that flow, after which this view no longer
            // forwards clicks.
            lifecycleScope.launch {
                toolbarOnboardingPhoneNoFailed.imvToolbarClose
                    .scopedClickAndDebounce()
                    .catch { Timber.e(it) }
                    .collect {
                        callback?.onCancel()
                    }
            }

            lifecycleScope.launch {
                dialogOnboardingPhoneFailBtn1
                    .scopedClickAndDebounce()
                    .catch { Timber.e(it) }
                    .collect {
                        callback?.onButton1Clicked()
                    }
            }
            lifecycleScope.launch {
                dialogOnboardingPhoneFailText
                    .scopedClickAndDebounce()
                    .catch { Timber.e(it) }
                    .collect {
                        callback?.onButton2Clicked()
                    }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOnboardingPhoneNoFailedBinding.inflate(inflater, container, false)
        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // requestFeature has to run before the dialog's content is set, which happens after this
        // view is returned.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Size the dialog to fill the activity's content area
        val params = requireActivity().window.findViewById<View>(android.R.id.content)
        // Uses the content view's laid-out width and height, so the activity must already be laid
        // out.
        requireDialog().window?.setLayout(params.width, params.height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
