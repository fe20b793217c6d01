/*
 * Holds a static separator row with no fields and no bind override, so it does nothing per item
 * beyond the base class. createViewHolder inflates m_2.M1 with parent but does not attach it, then
 * wraps the view.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

internal class LineSeparatorViewHolder(
    itemView: View
) : GenericViewHolder<TransactionItemWrapper.LineSeparator, TransactionsListener>(itemView) {
    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): LineSeparatorViewHolder {
            return LineSeparatorViewHolder(layoutInflater.inflate(m_2.M1, parent, false))
        }
    }
}
