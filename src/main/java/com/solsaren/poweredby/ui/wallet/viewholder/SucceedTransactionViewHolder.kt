/*
 * Renders one succeeded wallet transaction as a list row. The init block styles the views once per
 * holder. bind then fills in the description, formatted date, logo and amount for each item shown.
 * createViewHolder inflates the row without attaching it, so the list can place it. The amount
 * colour depends only on whether the transaction is cashback.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.solsaren.poweredby.ui.CashBackAmountColors
import com.solsaren.poweredby.ui.setTextColorForCashBackAmount
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.styles.WalletTransactionAmountStyle
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils

import s7.j_2
import s7.m_2

import x7.SucceedTransactionBinding

class SucceedTransactionViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.SucceedTransaction, TransactionsListener>(itemView) {

    /**
     * The binding is made once per holder, and the fields below cache its child views so bind does
     * no lookups.
     */
    private val binding = SucceedTransactionBinding.bind(itemView)

    private val amount = binding.amount
    private val message = binding.message
    private val date = binding.date
    private val image = binding.image

    /**
     * Styling is applied once here rather than in bind, so it persists when the holder is recycled
     * for other items. clipToOutline lets the image be clipped to its outline shape.
     */
    init {
        image.clipToOutline = true
        itemView.makeItFocusable()
        date.setTextColor { darkGray }
        date.setTypeface(PoweredByDoshFontStyle.Medium)
        amount.applyStyle(WalletTransactionAmountStyle)
        message.setTextColor { darkText }
        message.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    /**
     * Runs for every item this holder displays, so each view it touches is overwritten on every
     * call. super.bind runs first so the base class handling happens before the views are filled.
     */
    override fun bind(wrapperItem: TransactionItemWrapper.SucceedTransaction, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        val transactionItem = wrapperItem.transactionItem

        message.text = transactionItem.description
        date.text = StringUtils.formatDate(transactionItem.timestamp)

        val icon = transactionItem.icon

        // The logo resource is set before the branch so a reused row never keeps the previous
        // item's logo when icon is null. With an icon, loadLogo is then asked to replace it.
        image.logo.setImageResource(j_2.U0)
        if (icon == null) {
            image.logo.scaleType = ImageView.ScaleType.CENTER
        } else {
            image.loadLogo(icon)
        }

        // A null amount yields null text, which leaves the field empty.
        amount.text = transactionItem.amount?.display
        // Cashback rows use the SUCCEEDED colours, and every other row uses the WITHDRAW colours.
        val cashBackAmountColors = if (transactionItem.isCashback) {
            CashBackAmountColors.SUCCEEDED
        } else {
            CashBackAmountColors.WITHDRAW
        }
        amount.setTextColorForCashBackAmount(cashBackAmountColors)
    }

    companion object {
        /**
         * Inflates with attachToRoot false so the list, not the inflater, adds the row to parent.
         */
        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ) = SucceedTransactionViewHolder(layoutInflater.inflate(m_2.S1, parent, false))
    }
}
