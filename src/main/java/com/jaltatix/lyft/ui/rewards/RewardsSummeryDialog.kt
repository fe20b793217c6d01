/*
 * A dialog fragment that shows the rewards summary layout on a transparent window with no title.
 * newInstance builds it with an empty arguments Bundle, and onCreateView inflates the view binding
 * and adjusts the dialog window.
 */
package com.jaltatix.lyft.ui.rewards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogRewardsSummaryBinding
import kotlin.jvm.JvmStatic

class RewardsSummeryDialog : BaseJaltatixDialogFragment()  {
    var onYes: (() -> Unit)? = null

    private lateinit var binding: DialogRewardsSummaryBinding

    companion object {
        const val tag = "RewardsSummeryDialog"
        @JvmStatic
        fun newInstance(
            message: String
        ) = RewardsSummeryDialog().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogRewardsSummaryBinding.inflate(inflater, container, false)
        // requireDialog does not throw here because the dialog already exists when onCreateView
        // runs. requestFeature must come before the window content is set.
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
