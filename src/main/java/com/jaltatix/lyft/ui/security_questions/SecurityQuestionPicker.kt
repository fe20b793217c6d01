/*
 * Shows a list of security questions in a bottom sheet that is stretched to full height and opened
 * expanded, and reports the one the user taps. Callers build it with newInstance, which puts the
 * questions into the fragment arguments, and set onSelected before a tap happens. After the view
 * is created, setupView reads the questions back, registers a SecurityQuestionsDelegate on the
 * shared adapter and attaches that adapter to the RecyclerView. A tap on a row calls onSelected
 * and then dismisses the sheet.
 */
package com.jaltatix.lyft.ui.security_questions

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.api.client.model.new_onboarding.Question
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.LayoutSecurityQuestionPickerBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SecurityQuestionPicker : LyftMvpBottomSheetDialogFragment() {
    companion object {
        const val tag = "SecurityQuestionPicker"
        const val QUESTIONS = "questions"

        /**
         * The list goes into the arguments Bundle rather than a field, because the framework
         * restores arguments when it recreates the fragment.
         */
        fun newInstance(securityQuestions: ArrayList<Question>): SecurityQuestionPicker {
            val fragment = SecurityQuestionPicker()
            val argument = Bundle()
            argument.putSerializable(QUESTIONS, securityQuestions)
            fragment.arguments = argument
            return fragment
        }
    }

    override fun getTheme(): Int = R.style.full_height_bottom_sheet_dialog_theme

    /**
     * Held only on this instance, not in the arguments; while it is null, a tap just closes the
     * sheet.
     */
    var onSelected: ((Question) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // The sheet view can only be found once the dialog is shown, so sizing and state are
        // applied here. skipCollapsed makes a drag down hide the sheet instead of stopping at a
        // collapsed height.
        dialog.setOnShowListener { dialog ->
            val concreteDialog = dialog as BottomSheetDialog
            val bottomSheet = concreteDialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                setupFullHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
            }
        }
        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val dialogLayoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        dialogLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        // setMargins takes raw pixels, so the 20 px gap above the sheet varies in size with screen
        // density.
        dialogLayoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = dialogLayoutParams
    }

    private lateinit var binding: LayoutSecurityQuestionPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutSecurityQuestionPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        binding.toolBarSecurity.apply {
            tvScreenTitle.setText(R.string.security_question)
            imvBack.setGone()
            imvClose.setVisible()

            // Clicks are debounced and collected in lifecycleScope, so collection stops when the
            // fragment's lifecycle is destroyed.
            imvClose.scopedClickAndDebounce().onEach {
                dismiss()
            }.launchIn(lifecycleScope)
        }
        // With no arguments, the adapter and RecyclerView are left unset and the list stays empty.
        arguments?.let { args ->
            val questions = args.getSerializable(QUESTIONS) as ArrayList<Question>
            adapter.delegatesManager.apply {
                // This is the only delegate registered, so only Question items have a renderer.
                addDelegate(SecurityQuestionsDelegate {
                    onSelected?.invoke(it)
                    dismiss()
                })
            }
            // The new list is compared against the adapter's current items through the diff
            // helper.
            adapter.set(questions) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
            binding.rvQuestions.apply {
                layoutManager = LinearLayoutManager(this@SecurityQuestionPicker.context)
                adapter = this@SecurityQuestionPicker.adapter
            }
        }
    }

    val adapter = RecyclerViewAdapterImpl<Any>()
}
