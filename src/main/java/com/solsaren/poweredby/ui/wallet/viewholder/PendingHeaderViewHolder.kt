/*
 * Shows a pending-header row's title. The constructor fixes the title's dark gray color and bold
 * typeface once, and bind only replaces the text, so style changes belong in init and per-item
 * content in bind.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

import x7.WalletPendingHeaderBinding

internal class PendingHeaderViewHolder(
    itemView: View
) : GenericViewHolder<TransactionItemWrapper.PendingHeader, TransactionsListener>(itemView) {

    private val binding = WalletPendingHeaderBinding.bind(itemView)
    private val title = binding.walletPendingHeaderTitle

    init {
        title.setTextColor { darkGray }
        title.setTypeface(PoweredByDoshFontStyle.Bold)
    }

    override fun bind(wrapperItem: TransactionItemWrapper.PendingHeader, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // wrapperItem.title is shown as it is, with no empty or null check.
        title.text = wrapperItem.title
    }

    companion object {
        /**
         * Inflates m_2.f with parent supplying layout params but attachToRoot set to false, which
         * leaves the view for the caller to attach.
         */
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): PendingHeaderViewHolder {
            return PendingHeaderViewHolder(layoutInflater.inflate(m_2.f, parent, false))
        }
    }
}
