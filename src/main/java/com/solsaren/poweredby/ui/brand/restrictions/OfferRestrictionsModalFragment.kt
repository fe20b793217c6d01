/*
 * Shows an offer's restrictions in a modal, reading the inline offer from the navigation arguments
 * and filling the title, offer title and HTML text from it. onViewCreated styles the views first,
 * then binds the data, then calls onContentSetupFinished once the content is in place. The action
 * button either passes its URL action to the view model and then to the navigator, or acts as an
 * OK button that dismisses the modal. Height updates cap the restrictions text at half of the
 * available space.
 */
package com.solsaren.poweredby.ui.brand.restrictions

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setHTMLText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonContainerStyle
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import w7.NavDestination
import w7.Voyage
import x7.OfferRestrictionsBinding

internal class OfferRestrictionsModalFragment(private val factory: ViewModelProvider.Factory) : ModalFragment<OfferRestrictionsBinding>() {

    private val args: OfferRestrictionsModalFragmentArgs by navArgs()
    /**
     * Built on first access, through the injected factory, and scoped to this fragment.
     */
    private val viewModel: OfferRestrictionsViewModel by lazy {
        ViewModelProvider(this, factory).get(OfferRestrictionsViewModel::class.java)
    }

    @get:LayoutRes
    override val contentLayout: Int
        get() = R.layout.offer_restrictions_modal

    override fun bindView(view: View): OfferRestrictionsBinding {
        return OfferRestrictionsBinding.bind(view)
    }

    override var constrainedHeight: Boolean = true

    private fun bindViews() {
        val inlineOffer = args.inlineOffer
        val moreInfo = inlineOffer.moreInfo

        binding.title.text = moreInfo?.title.orEmpty()
        binding.offerTitle.text = inlineOffer.title
        binding.restrictionsHtml.setHTMLText(moreInfo?.html ?: "")

        // With an icon action button, a tap reports the deep link to the view model and then
        // navigates; without one, the button is labelled OK and dismisses the modal.
        inlineOffer.iconActionButton
            ?.let {
                binding.iconActionButtonView.bind(it) { urlAction ->
                    viewModel.onDeepLinkActionTriggered(urlAction.deepLinkAction)
                    // The safe call skips opening the URL when no navigation is shown.
                    Voyage.getInstance()?.navigate(NavDestination.DeepLink(urlAction))
                }
            }
            ?: binding.iconActionButtonView.bind(getString(R.string.dosh_ok)) { dismiss() }
    }

    private fun setupViews() {
        binding.title.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.title.setTextColor { header }
        binding.offerTitle.setTextColor { primary }
        binding.offerTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.restrictionsHtml.setTextColor { mediumGray }
        binding.restrictionsHtml.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.iconActionButtonView.applyStyle(PrimaryButtonContainerStyle)
        rootBinding.blurView.setBackgroundColor(PoweredByDoshCommonColors.WHITE.copy(alpha = 0.72f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Styling runs before binding, so fonts and colours are already set when the data is bound
        // and onContentSetupFinished is called.
        setupViews()
        bindViews()
        onContentSetupFinished(view)
    }

    override fun updateMaxHeightConstraints(view: View, maxAvailableHeight: Int) {
        super.updateMaxHeightConstraints(view, maxAvailableHeight)
        // The restrictions text takes at most half of the available height
        binding.restrictionsHtml.updateLayoutParams {
            // The new height is never larger than the current one: with maxAvailableHeight 1000
            // and a current height of 320, the half-height of 500 is cut down to 320.
            height = (maxAvailableHeight * 0.5f).toInt().coerceAtMost(binding.restrictionsHtml.height)
        }
    }
}
