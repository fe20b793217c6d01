package com.solsaren.poweredby.ui.cardlinking

import android.os.Bundle
import android.view.View
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import dosh.core.extensions.isSDK
import dosh.core.model.CardLinkContext
import dosh.core.theme.PoweredByDoshFontStyle
import s7.m_2
import s7.q_2

open class LinkCardSuccessFragment : ModalFragment<x7.s_2>() {
    override val topLeftLabelString: String
        get() = getString(q_2.i)

    interface Callback {
        fun onAddAnotherCard()
        fun onDismissed()
    }

    companion object {
        /**
         * Must match the linkCardSuccessData argument read through
         * LinkCardSuccessFragmentArgs.fromBundle.
         */
        private const val ARG_LINK_CARD_SUCCESS_DATA = "linkCardSuccessData"

        fun buildArguments(title: String, message: String, button: String): Bundle {
            return Bundle().apply {
                putParcelable(ARG_LINK_CARD_SUCCESS_DATA, LinkCardSuccessData(title, message, button))
            }
        }
    }

    /**
     * Never invoked in this class; it is left for subclasses to set and use.
     */
    protected var callback: Callback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the left, top and right padding but keeps the existing bottom padding.
        rootBinding.h.let { it.setPadding(0, 0, 0, it.paddingBottom) }

        // Hidden only in SDK builds.
        if (isSDK()) {
            binding.c.gone()
        }

        binding.apply {
            b.setOnClickListener {
                w7.Voyage.getInstance()?.navigate(w7.NavDestination.LinkCard(CardLinkContext.NORMAL, true))
            }
            e.setTextColor { darkText }
            e.setTypeface(PoweredByDoshFontStyle.Bold)
            d.setTextColor { darkGray }
            d.setTypeface(PoweredByDoshFontStyle.Regular)
            b.applyStyle(PrimaryButtonStyle())

            f.setImageDrawable(PoweredByDoshIconFactory.getPhoneAddCardIcon(b().context))
        }

        // With no arguments, the title, message and button keep their layout texts.
        arguments?.let {
            LinkCardSuccessFragmentArgs.fromBundle(it).linkCardSuccessData.apply {
                binding.e.text = title
                binding.d.text = message
                binding.b.text = button
            }
        }

        insetsHelper.apply {
            setTopViewForInsets(rootBinding.g)
            handleInsets(view, false)
        }

        // The modal can be dismissed but not dragged.
        dismissable = true
        draggable = false
        // Called last, once the content, texts, insets and flags are in place.
        onContentSetupFinished(view)
    }

    override val contentLayout = m_2.v

    override fun bindView(view: View): x7.s_2 {
        return x7.s_2.a(view)
    }
}
