/*
 * Shows a titled message dialog with an OK button and an optional learn-more button that opens a
 * help topic. newInstance packs the texts and flags into arguments, and onViewCreated uses them to
 * decide which views show and what they say. The view model is injected in onCreateView, which
 * must happen before onViewCreated reads it. A learn-more click asks the view model for the help
 * topic by id. When the view model later emits InterceptDialogViewHelpTopicLoaded, the dialog
 * starts HelpTopicActivity and dismisses itself, while the OK button runs onYes if set and
 * dismisses.
 */
package com.jaltatix.lyft.widgets

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewEvent
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewHelpTopicLoaded
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.DialogOkBinding
import com.jaltatix.lyft.ext.LyftMvpDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InfoWithTitleDialog : LyftMvpDialogFragment() {
    private lateinit var binding: DialogOkBinding

    var onYes: (() -> Unit)? = null

    /**
     * Set by the inject call in onCreateView; any read before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: InterceptDialogViewModel

    private fun startHelpTopicActivity(topic: HelpTopic) {
        val intent: Intent = HelpTopicActivity.getIntent(
            requireContext(),
            topic,
            false
        )
        startActivity(intent)
        // Dismissing after starting the activity removes the dialog once the help topic screen
        // opens.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogOkBinding.inflate(inflater, container, false)

        // dialog is null when this fragment is not hosted as a dialog, so !! throws in that case;
        // the title feature must be requested before the content is set.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Injection runs here, ahead of onViewCreated, because viewModel is used there to load
        // topics and collect events.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The close button is always hidden, so the OK button and the optional learn-more button
        // are the only actions.
        binding.dialogCloseButtonPrimary.visibility = View.GONE

        arguments?.let { bundle ->
            if (bundle.getBoolean(LEARN_MORE_ENABLED)) {
                binding.buttonLearnMoreMaintenanceMode.visibility = View.VISIBLE
            }

            val title = bundle.getString(TITLE)
            // Null or empty titles hide the heading; with newInstance's default "" the view is
            // hidden and its text is set to "".
            if (title.isNullOrEmpty()) {
                binding.dialogOkTitle.visibility = View.GONE
            }

            title?.let { binding.dialogOkTitle.text = title }

            val message = bundle.getString(MESSAGE)
            message?.let { binding.dialogOkMessage.text = message }

            val primaryLabel = bundle.getString(PRIMARY_LABEL)
            primaryLabel?.let { binding.dialogOkButtonPrimary.text = primaryLabel }

            val learMoreContentFulId = bundle.getString(LEARN_MORE_CONTENTFUL_ID)
            // Learn-more clicks are collected only when an id was stored, regardless of the
            // LEARN_MORE_ENABLED flag.
            learMoreContentFulId?.let {
                binding.buttonLearnMoreMaintenanceMode.scopedClickAndDebounce()
                    .onEach {
                        viewModel.getHelpTopic(learMoreContentFulId, "")
                    }
                    .launchIn(lifecycleScope)
            }
        }

        // Each debounced OK click runs onYes, when it is set, before dismissing; collection ends
        // when lifecycleScope is cancelled.
        binding.dialogOkButtonPrimary.scopedClickAndDebounce().onEach {
            onYes?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

        // Help topics requested by learn-more clicks come back here; all other event types are
        // ignored.
        viewModel.collectEvents { event: InterceptDialogViewEvent ->
            when (event) {
                is InterceptDialogViewHelpTopicLoaded -> {
                    startHelpTopicActivity(event.helpTopic)
                }
                else -> Unit
            }
        }
    }

    companion object {
        const val tag = "InfoWithTitleDialog"
        private const val MESSAGE = "message"
        private const val PRIMARY_LABEL = "primaryLabel"
        private const val TITLE = "title"
        private const val LEARN_MORE_ENABLED = "isLearnMoreEnabled"
        private const val LEARN_MORE_CONTENTFUL_ID = "learMoreContentFulId"

        /**
         * A null isLearnMoreEnabled is stored as false, and the default title "" leads
         * onViewCreated to hide the heading.
         */
        fun newInstance(
            title: String? = "",
            message: String,
            primaryLabel: String = "Ok",
            isLearnMoreEnabled: Boolean? = false,
            learMoreContentFulId: String? = null
        ): InfoWithTitleDialog {
            val fragment = InfoWithTitleDialog()
            val bundle = Bundle()
            bundle.putString(TITLE, title)
            bundle.putString(MESSAGE, message)
            bundle.putString(PRIMARY_LABEL, primaryLabel)
            bundle.putBoolean(LEARN_MORE_ENABLED, isLearnMoreEnabled ?: false)
            bundle.putString(LEARN_MORE_CONTENTFUL_ID, learMoreContentFulId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
