/*
 * Shows one line of reward summary text as a list row. init sets the colour, font and a background
 * built from the view's context once per holder, and bind only swaps the text. createViewHolder
 * inflates the row unattached so the list can position it.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

import x7.TransactionInfoBinding

class TransactionInfoViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.RewardSummaryInfo, TransactionsListener>(itemView) {

    private val binding = TransactionInfoBinding.bind(itemView)

    private val transactionInfo = binding.transactionInfo

    init {
        transactionInfo.setTextColor { darkText }
        transactionInfo.setTypeface(PoweredByDoshFontStyle.Regular)
        // The background is built once per holder from this view's context and is kept across
        // every later bind.
        transactionInfo.background = PoweredByDoshIconFactory.getTransactionInfoBackground(transactionInfo.context)
    }

    override fun bind(wrapperItem: TransactionItemWrapper.RewardSummaryInfo, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // Only the text changes per item; the styling set in init carries over when the holder is
        // reused.
        transactionInfo.text = wrapperItem.info
    }

    companion object {
        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ) = TransactionInfoViewHolder(layoutInflater.inflate(m_2.L1, parent, false))
    }
}
