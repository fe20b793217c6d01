/*
 * Shows a loading placeholder whose shimmer runs only between bind and recycle. The row carries no
 * item data, so bind does nothing but start the animation after the base bind.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

import x7.WalletLoadingBinding

internal class LoadingViewHolder(
    itemView: View
) : GenericViewHolder<TransactionItemWrapper.Loading, TransactionsListener>(itemView) {

    private val binding = WalletLoadingBinding.bind(itemView)
    /**
     * Looked up once from the binding and shared by bind and recycle, so both start and stop the
     * same view.
     */
    private val shimmerLayout = binding.walletLoadingShimmer

    /**
     * Runs the base class's recycle work first, then calls stopShimmerAnimation() on shimmerLayout, pairing with the
     * startShimmerAnimation() call made in every bind.
     */
    override fun recycle() {
        super.recycle()
        shimmerLayout.stopShimmerAnimation()
    }

    override fun bind(wrapperItem: TransactionItemWrapper.Loading, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        shimmerLayout.startShimmerAnimation()
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): LoadingViewHolder {
            return LoadingViewHolder(layoutInflater.inflate(m_2.N1, parent, false))
        }
    }
}
