/*
 * Renders one pending wallet transaction as a list row. The companion factory inflates the row,
 * `init` applies colors, fonts and focusability once, and `bind` fills in the content. The public
 * `bind` checks whether the wrapped transaction is a `Deposit` or a `Withdrawal` and passes that
 * subtype's icon, amount, description, information and date to the private overload. The
 * overload's last flag picks the amount color. Because styling happens only once, a later `bind`
 * on the same holder changes only the displayed content.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.ui.CashBackAmountColors
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTextOrGone
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.styles.WalletTransactionAmountStyle
import com.solsaren.poweredby.ui.setTextColorForCashBackAmount
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.core.extensions.isSDK
import dosh.core.model.Image
import dosh.core.model.MoneyDetails
import dosh.core.model.PendingTransaction
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import dosh.core.utils.StringUtils
import org.joda.time.LocalDateTime
import s7.DrawableRes
import s7.LayoutRes
import x7.PendingTransactionBinding

class PendingTransactionViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.Pending, TransactionsListener>(
        itemView
    ) {

    companion object {
        /**
         * Inflating with `attachToRoot` false lets the list attach the view itself, while `parent`
         * still supplies the layout params.
         */
        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): PendingTransactionViewHolder {
            val view =
                layoutInflater.inflate(LayoutRes.pendingTransactionItem, parent, false)
            return PendingTransactionViewHolder(view)
        }
    }

    /**
     * The view fields below are all taken from this binding, so it has to be initialized before
     * them.
     */
    private val binding = PendingTransactionBinding.bind(itemView)

    private val image: DoshLogoImageView = binding.image
    private val amount: TextView = binding.amount
    private val text: TextView = binding.message
    private val informationText: TextView = binding.information
    private val date: TextView = binding.date

    init {
        // Clipping to the outline keeps the loaded logo inside the shape of the image view's
        // background.
        image.clipToOutline = true
        date.setTextColor { mediumGray }
        date.setTypeface(PoweredByDoshFontStyle.Medium)
        amount.applyStyle(WalletTransactionAmountStyle)
        binding.status.apply {
            // The status color comes from the theme's `primary` when `isSDK()` is true and is
            // otherwise fixed to the common green.
            if (isSDK()) {
                setTextColor { primary }
            } else {
                setTextColor(PoweredByDoshCommonColors.GREEN)
            }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }

        binding.message.setTextColor { darkText }
        binding.message.setTypeface(PoweredByDoshFontStyle.Regular)

        informationText.setTextColor { darkGray }
        informationText.setTypeface(PoweredByDoshFontStyle.Regular)

        itemView.makeItFocusable()
    }

    override fun bind(wrapperItem: TransactionItemWrapper.Pending, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)

        // Only the `Deposit` and `Withdrawal` branches write to the views. For any other subtype
        // nothing is set, so the row keeps whatever an earlier bind showed. The final argument is
        // false here and true for withdrawals.
        if (wrapperItem.pendingTransaction is PendingTransaction.Deposit) {
            val transaction = wrapperItem.pendingTransaction as PendingTransaction.Deposit
            this.bind(
                transaction.icon,
                transaction.amount,
                transaction.description,
                transaction.information,
                transaction.localDateTime,
                false
            )
        } else if (wrapperItem.pendingTransaction is PendingTransaction.Withdrawal) {
            val transaction = wrapperItem.pendingTransaction as PendingTransaction.Withdrawal
            this.bind(
                transaction.icon,
                transaction.amount,
                transaction.description,
                transaction.information,
                transaction.localDateTime,
                true
            )
        }
    }

    private fun bind(
        icon: Image?,
        amountDetails: MoneyDetails?,
        description: String?,
        information: String?,
        localDateTime: LocalDateTime,
        isWithdrawal: Boolean
    ) {
        // The placeholder is set first so a logo from an earlier bind never stays visible. With no
        // icon, the placeholder remains and is centered without scaling.
        image.logo.setImageResource(DrawableRes.logoPlaceholder)
        if (icon == null) {
            image.logo.scaleType = ImageView.ScaleType.CENTER
        } else {
            image.loadLogo(icon)
        }
        date.text = StringUtils.formatDate(localDateTime)
        text.text = description
        // `information` may be null, and `setTextOrGone` is what handles that absent case.
        informationText.setTextOrGone(information)
        // A null `amountDetails` leaves the amount text null, so the row shows no amount.
        amount.text = amountDetails?.display
        // Withdrawals get the `WITHDRAW` color, and every other call from `bind` (deposits) gets
        // `PENDING`.
        amount.setTextColorForCashBackAmount(
            if (isWithdrawal) CashBackAmountColors.WITHDRAW else CashBackAmountColors.PENDING
        )
    }
}
