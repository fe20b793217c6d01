/*
 * Modal where the user types a spend amount for a selected cash-back offer. onViewCreated reads
 * the offer's minimum and maximum spend from navigation arguments. It then wires the text field to
 * a MoneyFormatter, whose callbacks clamp the amount and publish it to the view model as progress
 * above the minimum. The keyboard action and the Done button both tell the view model the change
 * is finished, then dismiss the modal.
 */
package com.solsaren.poweredby.ui.feed.calculator

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.solsaren.poweredby.ui.common.extensions.hideKeyboard
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.common.money.MoneyFormatter
import com.solsaren.poweredby.ui.utils.UiUtil
import dosh.core.extensions.update
import dosh.core.theme.PoweredByDoshFontStyle
import java.math.BigDecimal
import java.util.Locale
import s7.R
import x7.CashBackCalculatorAmountModalBinding

class CashBackCalculatorAmountModalFragment(private val viewModelFactory: ViewModelProvider.Factory) : ModalFragment<CashBackCalculatorAmountModalBinding>(), MoneyFormatter.Listener {

    override fun bindView(view: View) = CashBackCalculatorAmountModalBinding.bind(view)

    override val contentLayout: Int get() = R.layout.x

    override val topLeftLabelString: String get() = getString(R.string.w)

    private lateinit var moneyFormatter: MoneyFormatter

    private val viewModel: CashBackCalculatorAmountViewModel by viewModels { viewModelFactory }

    private val args: CashBackCalculatorAmountModalFragmentArgs by navArgs()

    /**
     * Whole-unit spend bounds; they stay 0 until initValue runs, which must happen before any
     * amount callback.
     */
    private var offerMinValue = 0
    private var offerMaxValue = 0

    private fun initValue() {
        // The stored amount is divided by its scale factor and truncated to Int, so the bounds are
        // whole units.
        offerMinValue = (args.selectedOffer.minSpend.amount / args.selectedOffer.minSpend.scaleFactor).toInt()
        offerMaxValue = (args.selectedOffer.maxSpend.amount / args.selectedOffer.maxSpend.scaleFactor).toInt()
    }

    private fun setupViews() {

        modalBinding.cashBackAmountCaption.apply {
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        modalBinding.amountEdittext.apply {
            setTypeface(PoweredByDoshFontStyle.Regular)
            // Returning true marks the editor action as handled.
            setOnEditorActionListener { _, _, _ ->
                viewModel.onAmountChangeFinished()
                dismiss()
                true
            }
            moneyFormatter = MoneyFormatter(this, Locale.US, 0, true)
            // The formatter reports each edit back through onAmountChanged on this fragment.
            moneyFormatter.listener = this@CashBackCalculatorAmountModalFragment
            UiUtil.showKeyboard(this)
        }

        context?.let {
            modalBinding.amountEdittext.setTextColor { darkText }
            modalBinding.cashBackAmountDone.bind(it.getString(R.string.b0)) {
                viewModel.onAmountChangeFinished()
                dismiss()
            }
        }
    }

    override fun onAmountChanged(amount: BigDecimal?) {
        // Input above the maximum is replaced by it, and progress is left unchanged on this call.
        // Input below the minimum stays as typed, since more digits may follow, and counts as the
        // minimum.
        if (amount != null && amount > offerMaxValue.toBigDecimal()) {
            moneyFormatter.setAmount(offerMaxValue.toBigDecimal())
            return
        } else if (amount != null && amount < offerMinValue.toBigDecimal()) {
            viewModel.progress.update(0)
            return
        }
        // Example: with minimum 10, typing 25 sets progress to 15, and a null amount counts as the
        // minimum and gives 0.
        viewModel.progress.update((amount?.toInt() ?: offerMinValue) - offerMinValue)
    }

    override fun onDismissed() {
        super.onDismissed()
        hideKeyboard()
    }

    override fun onKeyboardVisibilityChanged(visible: Boolean, keyboardHeight: Int) {
        super.onKeyboardVisibilityChanged(visible, keyboardHeight)
        // Bottom padding equal to the keyboard height lifts the modal content above the keyboard.
        rootBinding.slidableLayout.setPadding(0, 0, 0, keyboardHeight)
    }

    private var _modalBinding: CashBackCalculatorAmountModalBinding? = null
    /**
     * Throws if read before onViewCreated assigns the binding.
     */
    private val modalBinding get() = _modalBinding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _modalBinding = CashBackCalculatorAmountModalBinding.bind(view)
        // Set before setupViews so both finish handlers can dispatch; without it the view model
        // sends nothing.
        viewModel.feedActionDeepLink = args.feedNavigationDeepLink

        // Bounds are loaded before setupViews attaches the formatter whose callbacks compare
        // against them.
        initValue()
        setupViews()
        onContentSetupFinished(view)
    }
}
