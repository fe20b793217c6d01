/*
 * Shows a section header row in the transactions list. The companion factory inflates it without
 * attaching it to the parent, and `init` sets the title's header color and bold font once. Each
 * `bind` then only replaces the title text with the one carried by the wrapper item.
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
import s7.LayoutRes
import x7.RecentHeaderBinding

class RecentHeaderViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.RecentHeader, TransactionsListener>(
        itemView
    ) {
    companion object {
        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): RecentHeaderViewHolder {
            val view =
                layoutInflater.inflate(LayoutRes.recentHeaderItem, parent, false)
            return RecentHeaderViewHolder(view)
        }
    }

    private val binding = RecentHeaderBinding.bind(itemView)
    private val title = binding.title

    init {
        title.setTextColor { header }
        title.setTypeface(PoweredByDoshFontStyle.Bold)
    }

    override fun bind(
        wrapperItem: TransactionItemWrapper.RecentHeader,
        listener: TransactionsListener
    ) {
        super.bind(wrapperItem, listener)
        // The title comes straight from the wrapper, so the row's text is whatever the item that
        // builds the list supplies.
        title.text = wrapperItem.title
    }
}
