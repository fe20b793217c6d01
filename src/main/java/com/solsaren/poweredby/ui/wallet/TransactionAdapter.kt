/*
 * Shows the wallet's rows by giving GenericAdapter a map from each TransactionItemWrapper class to
 * a function that inflates that row's view holder with the adapter's layoutInflater. The screen
 * swaps in a new list through setItems, and the TransactionsListener given at construction is
 * passed to GenericAdapter together with the context.
 */
package com.solsaren.poweredby.ui.wallet

import android.content.Context
import android.view.ViewGroup
import com.solsaren.poweredby.ui.wallet.viewholder.FailedTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.HeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.LineSeparatorViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.LoadingViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.PendingHeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.PendingTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.RecentHeaderViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.ReferViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.SucceedTransactionViewHolder
import com.solsaren.poweredby.ui.wallet.viewholder.TransactionInfoViewHolder
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

/** The wallet's rows: each kind of [TransactionItemWrapper] by its view holder. */
class TransactionAdapter(context: Context, listener: TransactionsListener) :
    GenericAdapter<TransactionItemWrapper, TransactionsListener>(context, listener) {

    /**
     * Java callers see this method as updateItems, the JVM name set here.
     */
    @JvmName("updateItems")
    fun setItems(items: List<TransactionItemWrapper>) {
        // The whole list is replaced, not merged; passing an empty list leaves the wallet with no
        // rows.
        this.items = items
    }

    /**
     * There are ten classes, each with its own holder; RewardSummaryInfo is the only one whose
     * holder is not named after it (TransactionInfoViewHolder). A new map is built on each call,
     * and each lambda reads layoutInflater only when a holder is made.
     */
    override fun getViewHolderCreators(): Map<Class<out TransactionItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>> = mapOf(
        TransactionItemWrapper.Header::class.java to { parent -> HeaderViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.PendingHeader::class.java to { parent -> PendingHeaderViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.RecentHeader::class.java to { parent -> RecentHeaderViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.Loading::class.java to { parent -> LoadingViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.Pending::class.java to { parent -> PendingTransactionViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.SucceedTransaction::class.java to { parent -> SucceedTransactionViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.FailedTransaction::class.java to { parent -> FailedTransactionViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.LineSeparator::class.java to { parent -> LineSeparatorViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.RewardSummaryInfo::class.java to { parent -> TransactionInfoViewHolder.createViewHolder(layoutInflater, parent) },
        TransactionItemWrapper.Refer::class.java to { parent -> ReferViewHolder.createViewHolder(layoutInflater, parent) }
    )
}
