/*
 * Shows a referral row in the wallet list and turns a tap into a deep link action for the
 * transactions listener. `init` makes the row focusable and tints the icon and chevron. It also
 * colors and sets fonts on the title, subtitle and date text and applies the refer background, all
 * once per holder. Each `bind` writes the payout into the title. It also installs a click listener
 * that builds an internal social URL, wraps it in a `UrlAction` with an analytics event name, and
 * hands it to `listener.onDeepLinkAction`.
 */
package com.solsaren.poweredby.ui.wallet.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.solsaren.poweredby.ui.common.extensions.makeItFocusable
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.wallet.TransactionsListener
import dosh.cae.spec.generated.ReferSpec
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.UrlAction
import dosh.core.model.UrlActionAnalytics
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.ui.TransactionItemWrapper
import dosh.core.ui.common.adapter.GenericViewHolder
import s7.DrawableRes
import s7.LayoutRes
import s7.StringRes
import x7.ReferBinding

class ReferViewHolder(itemView: View) :
    GenericViewHolder<TransactionItemWrapper.Refer, TransactionsListener>(
        itemView
    ) {

    companion object {
        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): ReferViewHolder {
            val view =
                layoutInflater.inflate(LayoutRes.referItem, parent, false)
            return ReferViewHolder(view)
        }
    }

    private val binding = ReferBinding.bind(itemView)
    val title: TextView = binding.title
    private val subtitle: TextView = binding.subtitle
    private val icon: ImageView = binding.icon
    private val chevron: ImageView = binding.chevron

    init {
        itemView.makeItFocusable()
        icon.setColorFilter { it.header }
        chevron.setColorFilter { it.header }
        title.setTextColor { header }
        title.setTypeface(PoweredByDoshFontStyle.Medium)
        subtitle.setTextColor { darkGray }
        subtitle.setTypeface(PoweredByDoshFontStyle.Medium)
        binding.date.setTextColor { header }
        binding.date.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.root.setBackgroundResource(DrawableRes.referBackground)
    }

    override fun bind(wrapperItem: TransactionItemWrapper.Refer, listener: TransactionsListener) {
        super.bind(wrapperItem, listener)
        // `wrapperItem.payout` fills the format argument of `referTitleFormat`.
        title.text = itemView.context.getString(StringRes.referTitleFormat, wrapperItem.payout)
        // A new click listener is set on every bind, so a tap always reports to the listener from
        // the most recent bind.
        itemView.setOnClickListener {
            val url = Uri.Builder().scheme("dosh-internal").authority("social").build()
            listener.onDeepLinkAction(
                UrlAction(
                    DeepLinkAction.Social(url.toString()),
                    UrlActionAnalytics(
                        ReferSpec.ReferLinkOnWalletTapped().name,
                        emptyList()
                    )
                )
            )
        }
    }
}
