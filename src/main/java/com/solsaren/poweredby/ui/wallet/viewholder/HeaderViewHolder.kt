/*
 * Shows the wallet header with the user's name, avatar and a description. The constructor styles
 * the name and description once. bind reveals the name and avatar only for non-null, non-empty
 * values and never hides them, so their starting visibility comes from the layout. The description
 * is hidden only when both values are empty strings.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.wallet.TransactionsListener

import dosh.core.model.Image
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

import x7.WalletHeaderBinding

internal class HeaderViewHolder(
    itemView: View
) : GenericViewHolder<TransactionItemWrapper.Header, TransactionsListener>(itemView) {

    private val binding = WalletHeaderBinding.bind(itemView)

    val name = binding.walletHeaderName
    val image = binding.walletHeaderImage
    val description = binding.walletHeaderDescription

    init {
        name.setTextColor { darkText }
        name.setTypeface(PoweredByDoshFontStyle.Bold)

        description.setTextColor { darkGray }
        description.setTypeface(PoweredByDoshFontStyle.Regular)
    }

    override fun bind(wrapperItem: TransactionItemWrapper.Header, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        wrapperItem.userName?.let {
            if (it.isNotEmpty()) {
                name.visible()
                name.text = wrapperItem.userName
            }
        }

        wrapperItem.userProfileImage?.let {
            if (it.isNotEmpty()) {
                image.visible()
                // Reads userProfileImage again, wraps it in Image for LogoImageLoader.loadAvatar,
                // then clips the avatar to the view outline.
                LogoImageLoader.loadAvatar(image, Image(wrapperItem.userProfileImage!!))
                image.clipToOutline = true
            }
        }

        // Each side is false only for a non-null empty string, because null?.isNotEmpty() yields
        // null. So userName "" with image "" hides the description, while userName null with image
        // "" keeps it shown.
        if (wrapperItem.userName?.isNotEmpty() == false && wrapperItem.userProfileImage?.isNotEmpty() == false) {
            description.gone()
        } else {
            description.visible()
            description.text = wrapperItem.description
        }
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): HeaderViewHolder {
            return HeaderViewHolder(layoutInflater.inflate(m_2.B1, parent, false))
        }
    }
}
