/*
 * A modal confirming a linked card, with its text supplied as a LinkCardSuccessData argument.
 * buildArguments packs the three strings into a bundle, and onViewCreated reads them back through
 * LinkCardSuccessFragmentArgs. onViewCreated also styles the views, hides the app view when
 * isSDK() is true, and wires the button to reopen card linking. It then sets up insets and finally
 * calls onContentSetupFinished.
 */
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

open class LinkCardSuccessFragment : ModalFragment<x7.LinkCardSuccessContentBinding>() {
    override val topLeftLabelString: String
        get() = getString(q_2.i)

    interface Callback {
        fun onAddAnotherCard()
        fun onDismissed()
    }

    companion object {
        private const val ARG_LINK_CARD_SUCCESS_DATA = "linkCardSuccessData"

        fun buildArguments(title: String, message: String, button: String): Bundle {
            return Bundle().apply {
                putParcelable(ARG_LINK_CARD_SUCCESS_DATA, LinkCardSuccessData(title, message, button))
            }
        }
    }

    protected var callback: Callback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the container's left, top and right padding but keeps its existing bottom
        // padding.
        rootBinding.modalContainer.let { it.setPadding(0, 0, 0, it.paddingBottom) }

        if (isSDK()) {
            binding.linkCardSuccessAppView.gone()
        }

        binding.apply {
            linkCardSuccessButton.setOnClickListener {
                // Reopens card linking in the NORMAL context. If no Voyage instance exists, the
                // tap does nothing.
                w7.Voyage.getInstance()?.navigate(w7.NavDestination.LinkCard(CardLinkContext.NORMAL, true))
            }
            linkCardSuccessTitle.setTextColor { darkText }
            linkCardSuccessTitle.setTypeface(PoweredByDoshFontStyle.Bold)
            linkCardSuccessMessage.setTextColor { darkGray }
            linkCardSuccessMessage.setTypeface(PoweredByDoshFontStyle.Regular)
            linkCardSuccessButton.applyStyle(PrimaryButtonStyle())

            linkCardSuccessImage.setImageDrawable(PoweredByDoshIconFactory.getPhoneAddCardIcon(root.context))
        }

        // Without arguments, the title, message and button keep the text from the layout.
        arguments?.let {
            LinkCardSuccessFragmentArgs.fromBundle(it).linkCardSuccessData.apply {
                binding.linkCardSuccessTitle.text = title
                binding.linkCardSuccessMessage.text = message
                binding.linkCardSuccessButton.text = button
            }
        }

        insetsHelper.apply {
            setTopViewForInsets(rootBinding.navBarLayout)
            handleInsets(view, false)
        }

        // Enables dismissal and disables dragging before onContentSetupFinished is told that setup
        // is done.
        dismissable = true
        draggable = false
        onContentSetupFinished(view)
    }

    override val contentLayout = m_2.v

    /**
     * Binds the inflated contentLayout view to its generated binding class.
     */
    override fun bindView(view: View): x7.LinkCardSuccessContentBinding {
        return x7.LinkCardSuccessContentBinding.bind(view)
    }
}
