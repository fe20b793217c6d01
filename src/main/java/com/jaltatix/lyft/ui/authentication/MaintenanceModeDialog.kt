/*
 * Shows a maintenance title and message in a dialog with a transparent window and no title bar,
 * and runs an action set by the caller when learn more is clicked. The constructor stores the
 * texts in the arguments bundle, and onViewCreated reads them back into the views.
 */
package com.jaltatix.lyft.ui.authentication

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogMaintainenceModeBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Maintenance notice with a title, a message and a learn-more button. The texts are kept in the
 * arguments, so a recreated dialog shows them again; the learn-more callback is not.
 */
class MaintenanceModeDialog(title: String = "", message: String = "") : BaseJaltatixDialogFragment() {

    private lateinit var binding: DialogMaintainenceModeBinding

    /**
     * Set through setOnLearnMore. While it is null, a click on learn more does nothing, and the
     * dialog stays open because nothing here dismisses it.
     */
    private var onLearnMore: (() -> Unit)? = null

    init {
        arguments = bundleOf(TITLE to title, MESSAGE to message)
    }

    fun setOnLearnMore(onLearnMore: () -> Unit) {
        this.onLearnMore = onLearnMore
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMaintainenceModeBinding.inflate(inflater, container, false)
        // requireDialog throws if the fragment has no dialog, so this view must be created while
        // the fragment is shown as a dialog rather than embedded as a plain fragment.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dialogMaintenanceTitle.text = arguments?.getString(TITLE)
        binding.dialogMaintenanceMessage.text = arguments?.getString(MESSAGE)
        // The click flow is collected in the fragment's lifecycleScope, so it stops when the
        // fragment is destroyed.
        binding.dialogLearnMorePrimary.scopedClickAndDebounce().onEach {
            onLearnMore?.invoke()
        }.launchIn(lifecycleScope)
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }
}
