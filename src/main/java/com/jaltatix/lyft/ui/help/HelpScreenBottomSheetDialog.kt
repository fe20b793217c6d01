/*
 * Shows a help bottom sheet that opens fully expanded at full screen height, loads help content
 * for a topic passed in the fragment arguments, and lists help topics that open a detail screen
 * when tapped. newInstance stores the topic and an optional secondary action in the arguments.
 * setupView reads them back, which needs the view model injected first in onViewCreated. View
 * model events either dismiss the dialog or deliver loaded data, and its loading state starts and
 * stops the animation.
 */
package com.jaltatix.lyft.ui.help

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.help.HelpBottomSheetEvent
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogHelpScreenBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HelpScreenBottomSheetDialog : LyftMvpBottomSheetDialogFragment() {

    companion object {
        const val TAG = "HelpScreenBottomSheetDialog"
        private const val TOPIC = "TOPIC"
        private const val SECONDARY_ACTION_BUTTON = "SECONDARY_ACTION_BUTTON"

        fun newInstance(
            topic: HelpScreenName,
            secondaryActionButton: HelpBottomSheetSecondaryActions = HelpBottomSheetSecondaryActions.EMPTY
        ) =
            HelpScreenBottomSheetDialog().apply {
                // The topic is stored as its value string, not as the enum, and is matched back
                // against HelpScreenName.values() in setupView.
                arguments = Bundle().apply {
                    putString(TOPIC, topic.value)
                    putSerializable(SECONDARY_ACTION_BUTTON, secondaryActionButton)
                }
            }
    }

    private lateinit var binding: DialogHelpScreenBinding

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        // The bottom sheet view can only be found once the dialog is shown, so its height and
        // state are set in the show listener. skipCollapsed makes a sheet that has been expanded
        // hide directly instead of stopping at the collapsed height.
        bottomSheetDialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bsd =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bsd?.let {
                val behaviour = BottomSheetBehavior.from(bsd)
                setupFullHeight(it)
                behaviour.state = BottomSheetBehavior.STATE_EXPANDED
                behaviour.skipCollapsed = true
            }
        }
        return bottomSheetDialog
    }

    /**
     * Stretches the sheet to the parent's height, leaving a 20-pixel top margin because setMargins
     * takes raw pixels.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogHelpScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set by the injection in onViewCreated, which must run before setupView reads this field.
     */
    lateinit var viewModel: HelpScreenBottomSheetViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)
        setupView()
    }

    private fun setupView() = with(binding) {
        toolbar.tvScreenTitle.setText(R.string.help)
        toolbar.imvBack.setGone()
        toolbar.imvClose.apply {
            setVisible()
            // Clicks are debounced and collected in the fragment's lifecycleScope, so collection
            // ends when that scope ends.
            scopedClickAndDebounce().onEach {
                dismiss()
            }.launchIn(lifecycleScope)
        }

        // Every HelpScreenName whose value equals the stored string triggers a content load, so an
        // unknown or missing topic loads nothing.
        arguments?.getString(TOPIC)?.let { topic ->
            HelpScreenName.values().filter { it.value == topic }.forEach {
                viewModel.getHelpScreenContent(it)
            }
        }
        viewModel.getSupportNumberFromServer("1Uso5liwTa3WaTVIg6VmP5")
        with(viewModel) {
            addDelegate(NoDataDelegate())
            // Tapping a topic opens HelpTopicActivity for the tapped item.
            addDelegate(BottomSheetHelpTopicDelegate {
                startActivity(HelpTopicActivity.getIntent(requireContext(), it))
            })

            // Events other than DismissDialog and OnHelpDataLoaded are only logged at debug level.
            collectEvents { event: HelpBottomSheetEvent ->
                when (event) {
                    is HelpBottomSheetEvent.DismissDialog -> {
                        dismiss()
                    }

                    is HelpBottomSheetEvent.OnHelpDataLoaded -> {
                        onDataLoaded(event.helpScreen)
                    }

                    else -> {
                        Timber.d(getString(R.string.invalid_helpbottomsheetevent))
                    }
                }
            }

            // The animation starts when isLoading is true and stops when it is false.
            collectStateProperty(HelpScreenBottomSheetViewState::isLoading) { isLoading: Boolean ->
                if (isLoading) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
        }
        dialogHelpScreenList.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter comes from the view model's current state, so the list shows whatever
            // items that state's adapter holds.
            adapter = viewModel.getCurrentState().helpTopicListAdapter
        }

        val secondaryButton =
            arguments?.run {
                // On Android 13 (TIRAMISU) and later, the type-checked getSerializable overload is
                // used; older versions use the untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    getSerializable(
                        SECONDARY_ACTION_BUTTON,
                        HelpBottomSheetSecondaryActions::class.java
                    )
                } else {
                    getSerializable(SECONDARY_ACTION_BUTTON)
                }
            }
        // A null value, for example when there are no arguments, also differs from EMPTY and shows
        // the button. Only FORGOT_PASSCODE sets the button's text and click handler.
        if (secondaryButton != HelpBottomSheetSecondaryActions.EMPTY) {
            secondaryAction.setVisible()
            if (secondaryButton == HelpBottomSheetSecondaryActions.FORGOT_PASSCODE) {
                secondaryAction.text = getString(R.string.forgot_passcode)
                secondaryAction.scopedClickAndDebounce().onEach {
                    startActivity(ForgotPasswordActivity.getIntent(requireContext()))
                }.launchIn(lifecycleScope)
            }
        }
    }
}
