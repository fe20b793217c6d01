/*
 * Renders one failed transaction row. The constructor looks up the child views through the binding
 * once and sets the colors, typefaces, amount style and focusability that never change; bind then
 * fills in the date, description, status, logo and amount for each item. The status color and text
 * and the amount color are chosen per item from the transaction type, isSDK() and isCashback.
 * createViewHolder inflates m_2.Q1 and wraps it.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.solsaren.poweredby.ui.CashBackAmountColors
import com.solsaren.poweredby.ui.setTextColorForCashBackAmount
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.styles.WalletTransactionAmountStyle
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.extensions.isSDK
import dosh.core.model.TransactionType
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils

import s7.j_2
import s7.m_2
import s7.q_2

import x7.WalletFailedTransactionBinding

internal class FailedTransactionViewHolder(
    itemView: View
) : GenericViewHolder<TransactionItemWrapper.FailedTransaction, TransactionsListener>(itemView) {

    private val binding = WalletFailedTransactionBinding.bind(itemView)

    private val amount = binding.walletFailedAmount
    private val date = binding.walletFailedDate
    private val message = binding.walletFailedMessage
    private val image = binding.walletFailedImage
    private val status = binding.walletFailedStatus

    init {
        // Clips the image's drawing to the view outline, so the logo follows the outline's shape.
        image.clipToOutline = true

        date.setTextColor { mediumGray }
        date.setTypeface(PoweredByDoshFontStyle.Medium)

        amount.applyStyle(WalletTransactionAmountStyle)
        status.setTextColor { mediumGray }
        status.setTypeface(PoweredByDoshFontStyle.Medium)

        message.setTextColor { darkGray }
        message.setTypeface(PoweredByDoshFontStyle.Regular)
        itemView.makeItFocusable()
    }

    override fun bind(wrapperItem: TransactionItemWrapper.FailedTransaction, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        val transactionItem = (wrapperItem).transactionItem

        date.text = StringUtils.formatDate(transactionItem.timestamp)

        message.text = transactionItem.description
        // With isSDK() true, every type gets the theme palette's mediumGray; otherwise TRAVEL gets
        // RED and any other type gets ORANGE, so a non-SDK TRAVEL row shows red status text.
        val statusColor = if (isSDK())
            PoweredByDoshTheme.getPoweredByDoshTheme(status.context).palette.mediumGray else
            if (transactionItem.type == TransactionType.TRAVEL) PoweredByDoshCommonColors.RED else PoweredByDoshCommonColors.ORANGE
        status.setTextColor(statusColor)

        // The text follows the same TRAVEL split as the color but does not depend on isSDK().
        val statusMessage = if (transactionItem.type == TransactionType.TRAVEL) q_2.v0 else q_2.u0
        status.setText(statusMessage)

        val merchantImage = transactionItem.icon
        // j_2.U0 is set on every bind before the icon is checked, so a reused row never keeps the
        // previous item's logo; with no icon it stays shown with CENTER, centered and unscaled.
        image.logo.setImageResource(j_2.U0)
        if (merchantImage == null) {
            image.logo.scaleType = ImageView.ScaleType.CENTER
        } else {
            image.loadLogo(merchantImage)
        }
        // A null amount sets the text to null, clearing what a previous item showed.
        amount.text = transactionItem.amount?.display
        // isCashback true picks FAILURE and false picks WITHDRAW.
        amount.setTextColorForCashBackAmount(if (transactionItem.isCashback) CashBackAmountColors.FAILURE else CashBackAmountColors.WITHDRAW)
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): FailedTransactionViewHolder {
            return FailedTransactionViewHolder(layoutInflater.inflate(m_2.Q1, parent, false))
        }
    }
}
