/*
 * Provides a base bottom-sheet dialog fragment. It inflates a subclass layout into a shared
 * container, can add a top-left label or icon header whose tap dismisses the sheet, and reports
 * each dismissal to a listener. The listener comes from the parent fragment if it implements the
 * interface, otherwise from the host context; it is set at attach and cleared at detach. The
 * sheet's BottomSheetBehavior exists only after the dialog is shown, so the show listener stores
 * it in behavior and applies isDraggable then. Before that, the flag setters can reach only the
 * dialog and the view.
 */
package com.solsaren.poweredby.ui.common.modals

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dosh.core.theme.PoweredByDoshFontStyle

import com.google.android.material.R as MaterialR

import s7.k_2
import s7.m_2
import s7.r_2

/**
 * Subclasses supply contentLayout, which is inflated into binding.bottomSheetContent once the view exists. When
 * isDismissible is false, every dismiss path is ignored.
 */
abstract class BottomSheetModalFragment : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: x7.BottomSheetModalBinding? = null
    /**
     * Reading this outside that window throws a NullPointerException through the !! operator.
     */
    protected val binding: x7.BottomSheetModalBinding get() = _binding!!
    private var modalListener: BottomSheetModalFragmentListener? = null

    /**
     * Keeps the fragment's cancelable flag and the drag indicator in step with the flag. The
     * indicator update is skipped while no view exists.
     */
    var isDismissible = true
        set(value) {
            field = value
            if (value) {
                isCancelable = true
                _binding?.bottomSheetDragIndicator?.visible()
            } else {
                isCancelable = false
                _binding?.bottomSheetDragIndicator?.gone()
            }
        }

    /**
     * Before the dialog is shown, behavior and possibly dialog are null, so only the flag is
     * stored here. The show listener later reads it for isHideable.
     */
    var isDraggable = true
        set(value) {
            field = value
            if (value) {
                behavior?.isHideable = true
                dialog?.setCanceledOnTouchOutside(true)
                _binding?.bottomSheetDragIndicator?.visible()
            } else {
                behavior?.isHideable = false
                dialog?.setCanceledOnTouchOutside(false)
                _binding?.bottomSheetDragIndicator?.gone()
            }
        }

    /**
     * An empty string means no label header, which is the default.
     */
    open fun getTopLeftLabelString(): String = ""

    /**
     * Returning NO_TOP_LEFT_ICON means no icon header, which is the default.
     */
    open fun getTopLeftIconRes(): Int = NO_TOP_LEFT_ICON

    override fun dismiss() {
        if (isDismissible) {
            super.dismiss()
        }
    }

    override fun dismissAllowingStateLoss() {
        if (isDismissible) {
            super.dismissAllowingStateLoss()
        }
    }

    /**
     * When both the parent fragment and the context implement the listener, the parent fragment
     * wins.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is BottomSheetModalFragmentListener) {
            modalListener = parent
        } else if (context is BottomSheetModalFragmentListener) {
            modalListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, r_2.a)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Applies the current isDraggable here because the setter cannot reach a dialog that does
        // not exist yet.
        dialog.setCanceledOnTouchOutside(isDraggable)

        // The bottom sheet views only exist once the dialog is shown
        dialog.setOnShowListener {
            val d = it as? BottomSheetDialog ?: return@setOnShowListener
            val bottomSheet = d.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet)
            val sheetBehavior = bottomSheet?.let { sheet -> BottomSheetBehavior.from(sheet) }
            behavior = sheetBehavior
            if (sheetBehavior == null) return@setOnShowListener
            sheetBehavior.isHideable = isDraggable
            // With skipCollapsed set, a sheet being hidden goes straight to the hidden state
            // without stopping at the collapsed state.
            sheetBehavior.skipCollapsed = true
            // The header is added when either hook is overridden. If both are set, only the label
            // is configured.
            if (getTopLeftLabelString().isNotEmpty() || getTopLeftIconRes() != NO_TOP_LEFT_ICON) {
                val header = d.findViewById<FrameLayout>(MaterialR.id.container)
                View.inflate(requireContext(), m_2.p, header)
                if (getTopLeftLabelString().isNotEmpty()) {
                    header?.findViewById<TextView>(k_2.A9)?.apply {
                        // Goes through the overridden dismiss(), so isDismissible still decides
                        // whether the sheet closes.
                        setOnClickListener { dismiss() }
                        text = getTopLeftLabelString()
                        setTypeface(PoweredByDoshFontStyle.Bold)
                    }
                } else if (getTopLeftIconRes() != NO_TOP_LEFT_ICON) {
                    header?.findViewById<ImageView>(k_2.z9)?.apply {
                        setOnClickListener { dismiss() }
                        setImageResource(getTopLeftIconRes())
                    }
                }
                (d.findViewById<CoordinatorLayout>(MaterialR.id.coordinator)?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    topMargin = 80.dp
                }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = x7.BottomSheetModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        modalListener = null
    }

    /**
     * Notifies the listener before super runs, passing the runtime subclass's simple name.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val modalName = this::class.java.simpleName
        modalListener?.onDismissed(modalName)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on binding being set by onCreateView, which runs before this method.
        View.inflate(requireContext(), contentLayout, binding.bottomSheetContent)
    }

    abstract val contentLayout: Int

    /**
     * Null until the dialog's show listener finds the design_bottom_sheet view.
     */
    protected var behavior: BottomSheetBehavior<FrameLayout>? = null

    interface BottomSheetModalFragmentListener {
        fun onDismissed(modalName: String)
    }

    companion object {
        private const val NO_TOP_LEFT_ICON = -1
    }
}
