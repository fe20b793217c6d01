/*
 * Shows a full-height bottom sheet that lists feedback topics passed in as a serialized string
 * list, and reports the tapped topic through onTopicSelected before dismissing. newInstance stores
 * the list in the fragment arguments. onCreateView inflates the binding, and onViewCreated then
 * runs setupView, which reads it, so that order is required. onCreateDialog sizes the sheet to
 * fill its parent and opens it expanded once the dialog is shown.
 */
package com.jaltatix.lyft.ui.feedback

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
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogHelpScreenBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeedbackTopicBottomSheet : LyftMvpBottomSheetDialogFragment() {

    private lateinit var binding: DialogHelpScreenBinding
    private lateinit var topicsAdapter: RecyclerViewAdapterImpl<Any>

    /**
     * The host assigns this after creating the fragment; it is not kept in the arguments, so a
     * fragment recreated by the system keeps the no-op until it is assigned again.
     */
    var onTopicSelected: (String) -> Unit = {}

    companion object {
        const val tag = "FeedbackTopicBottomSheet"
        private const val TOPICS = "TOPICS"

        fun newInstance(topics: ArrayList<String>): FeedbackTopicBottomSheet {
            val bundle = Bundle().apply {
                // ArrayList is Serializable, which lets the list be stored directly in the Bundle.
                putSerializable(TOPICS, topics)
            }
            val fragment = FeedbackTopicBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setupFullHeight(bottomSheet: View) {
        // The cast relies on the sheet's parent being a CoordinatorLayout.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // setMargins takes pixels, so the 20 is a pixel top gap, not dp.
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

    private fun setupView() {
        topicsAdapter = RecyclerViewAdapterImpl()

        binding.toolbar.apply {
            imvBack.setGone()
            imvClose.setVisible()
            imvClose.scopedClickAndDebounce()
                .onEach { dismiss() }
                .launchIn(lifecycleScope)
            tvScreenTitle.text = getString(R.string.select_topic)
        }

        binding.dialogHelpScreenList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = topicsAdapter
        }

        // On API 33 and above, a missing or mistyped value becomes null through the safe cast,
        // which the empty-list fallback below handles.
        val topics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getSerializable(TOPICS, ArrayList::class.java) as? ArrayList<String>
        else @Suppress("DEPRECATION") arguments?.getSerializable(TOPICS) as ArrayList<String>

        topicsAdapter.delegatesManager.addDelegate(
            FeedbackTopicDelegate { topic ->
                onTopicSelected.invoke(topic)
                dismiss()
            }
        )
        // For example, ["Driver", "Payment"] gives two rows, and null topics give an empty list.
        topicsAdapter.set(topics?.toList() ?: listOf(), ::RecyclerViewDiffUtilForAny)
    }

    override fun getTheme(): Int {
        // onCreateDialog builds the dialog with this style through the theme property.
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // The view is looked up when the dialog is shown; if it is not found, the sheet
                // keeps its default size and state.
                findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    setupFullHeight(bottomSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // With skipCollapsed set, dragging the sheet down hides it rather than
                    // stopping at the peek height.
                    behavior.skipCollapsed = true
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here because setupView, called from onViewCreated, reads this
        // lateinit field.
        binding = DialogHelpScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
