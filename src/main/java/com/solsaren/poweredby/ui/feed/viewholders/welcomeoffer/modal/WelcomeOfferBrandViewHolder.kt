/*
 * Displays one brand row of a welcome-offer modal. create inflates the row, the constructor looks
 * up the views and applies fixed colours and fonts once, and bind fills the logo, title and two
 * cash-back texts from a WelcomeOfferItemWrapper.Item each time the holder is reused. The item's
 * cash-back is shown struck through beside its modifier's cash-back.
 */
package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.modal

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface

import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.m_2

import x7.WelcomeOfferBrandBinding

internal class WelcomeOfferBrandViewHolder (
    itemView: View
) : GenericViewHolder<WelcomeOfferItemWrapper.Item, WelcomeOffersAdapter.Listener>(itemView) {
    companion object {

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): WelcomeOfferBrandViewHolder {
            // The view is inflated with attachToRoot false, so the parent only supplies layout
            // params and the list attaches the row itself.
            return WelcomeOfferBrandViewHolder(
                layoutInflater.inflate(
                    m_2.Q0,
                    parent,
                    false
                )
            )
        }
    }
    private val binding = WelcomeOfferBrandBinding.bind(itemView)

    private val logo : DoshLogoImageView = binding.welcomeOfferBrandLogo
    private val name : TextView = binding.welcomeOfferBrandName
    private val cashBack : TextView = binding.welcomeOfferCashBackAmount
    private val strikeCashBack : TextView = binding.welcomeOfferCashBackStrikeAmount
    /**
     * Styling depends on no item data, so it runs once per holder rather than on every bind.
     */
    init {
        name.setTextColor { darkText }
        name.setTypeface(PoweredByDoshFontStyle.Bold)

        cashBack.setTypeface(PoweredByDoshFontStyle.Bold)
        strikeCashBack.setTextColor { darkGray }
        strikeCashBack.setTypeface(PoweredByDoshFontStyle.Bold)

        val other : TextView = binding.welcomeOfferBrandOther
        other.setTextColor { darkGray }
        other.setTypeface(PoweredByDoshFontStyle.Medium)
    }

    override fun bind(wrapperItem: WelcomeOfferItemWrapper.Item, listener: WelcomeOffersAdapter.Listener) {
        super.bind(wrapperItem, listener)

        logo.loadLogo(wrapperItem.item.image)
        name.text = wrapperItem.item.title
        // The text falls back to null, clearing the view, when the cash-back, its modifier or the
        // modifier's cash-back is missing.
        cashBack.text = wrapperItem.item.cashBack?.modifier?.cashBack.takeIf {
            wrapperItem.item.cashBack != null
                    && wrapperItem.item.cashBack?.modifier != null
                    && wrapperItem.item.cashBack?.modifier?.cashBack != null
        }?.getDetailsDisplay()
        strikeCashBack.text = wrapperItem.item.cashBack?.getDetailsDisplay(false)
        // OR-ing the flag keeps the other paint flags, and repeated binds leave it set.
        strikeCashBack.paintFlags = strikeCashBack.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}
