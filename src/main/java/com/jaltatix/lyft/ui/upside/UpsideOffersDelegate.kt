/*
 * Binds each UpsideOfferHistoryResponse in a mixed-type list to an offer row, choosing between an
 * active layout (address with distance, expiry time, clickable) and an inactive one (status badge
 * tinted by whether it equals the completed string). The owner sets active state, location and
 * categories through the setters before rows bind, because onBindViewHolder reads those fields for
 * every row. Boost and cashback rewards fill a nested horizontal list of UpsideRewardData items.
 * The merchant category decides whether a fuel price and its tooltip appear. The cashback chosen
 * on gas rows is kept in a field and handed to onClick together with the offer.
 */
package com.jaltatix.lyft.ui.upside

import com.skydoves.balloon.showAlignBottom

import android.graphics.PorterDuff
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.api.client.model.upside.UpsideOfferHistoryResponse
import com.jaltatix.core.ext.parseDate
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.dashboard.formattedDistance
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemUpsideOfferBinding
import com.jaltatix.lyft.ext.BalloonUtils

class UpsideOffersDelegate(
    private val onClick: (UpsideOfferHistoryResponse, String?) -> Unit
) : RecyclerViewAdapterDelegate<Any>() {
    private lateinit var binding: ItemUpsideOfferBinding
    /**
     * Decides the layout for every row bound after it is set; rows are active until
     * setIsActive(false) is called.
     */
    private var isActive: Boolean = true
    private var cashback: String? = null
    /**
     * Stays null until setLocation is called, and while null the address line gets no distance
     * suffix.
     */
    private var current: LatLng? = null

    /**
     * Pairs of category name and cashback value; only the gas and gas lobby entries are read, and
     * a null set or no match gives the fallback cashback.
     */
    private var categories: HashSet<Pair<String, String>>? = null
    private var payoutStatus = ""

    /**
     * Replaced by a new adapter each time a row with rewards binds, so it holds the list of the
     * most recently bound such row.
     */
    var additionalCashbackAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl()

    fun setCategories(categories: HashSet<Pair<String, String>>) {
        this.categories = categories
    }

    fun setIsActive(isActive: Boolean) {
        this.isActive = isActive
    }

    fun setLocation(location: LatLng) {
        current = location
    }

    fun setPayoutStatus(status: String) {
        payoutStatus = status
    }

    /**
     * getGasPrice needs both prices; if either is missing the gas row uses getGasPriceWithoutOffer
     * instead.
     */
    private fun isFuelPriceExist(response: UpsideOfferHistoryResponse): Boolean {
        return response.discountedFuelPrice != null && response.originalFuelPrice != null
    }

    /**
     * Claims only positions holding an offer, so other delegates can handle the remaining items of
     * the shared Any list.
     */
    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UpsideOfferHistoryResponse

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        binding = ItemUpsideOfferBinding.inflate(layoutInflater, parent, false)
        return RecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Binds from the holder's own view, because the binding field may still point at the view
        // inflated most recently rather than this holder's.
        binding = ItemUpsideOfferBinding.bind(holder.itemView)
        val offer = items[position] as UpsideOfferHistoryResponse
            with(binding) {
                tvTitle.text = offer.merchantName
                tvTitle.requestLayout()
                tvTitle.invalidate()
                // Both start hidden so a recycled row does not keep the status or savings of its
                // previous offer; later steps show them again when needed.
                tvOfferStatus.setGone()
                tvSavings.setGone()

                // The trimmed address, followed by the dash string and formatted distance when a
                // location is set; a null address gives an empty string even when a location is
                // known.
                val addressInitial =
                    offer.addressLine?.trim()?.let { address ->
                        address + (current?.let {
                            "${root.context.getString(R.string.app_dash)}${offer.formattedDistance(it)}"
                        } ?: "")
                    } ?: ""
                val titleSpannable = SpannableString(addressInitial)

                if (isActive) {
                    tvAddress.setVisible()
                    tvAddress.text = titleSpannable
                    tvAddress.requestLayout()
                    tvAddress.invalidate()
                    // Reformats the timestamp with zone offset into a short time and date for the
                    // offer_exp string; with no expiry the label is hidden and its text is set to
                    // empty.
                    offersExpiryHour.text = offer.offerAcceptedExpiry?.let {
                        offersExpiryHour.setVisible()
                        root.context.getString(
                            R.string.offer_exp,
                            parseDate(it, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "h:mm a, E, MMM d")
                        )
                    } ?: kotlin.run {
                        offersExpiryHour.setGone()
                        ""
                    }
                } else {
                    offersExpiryHour.setGone()
                    tvAddress.setGone()
                    tvAdditionalCashback.setGone()
                    rvAdditionalCashback.setGone()
                    ivGasToolTip.setGone()
                    tvOfferStatus.setVisible()
                    tvOfferStatus.text = offer.badge
                    // Uses the fuel colour only when the badge text exactly equals the completed
                    // string; any other badge, including null, gets gray.
                    tvOfferStatus.background.setColorFilter(
                        root.context.getColor(if (root.context.getString(R.string.completed) == offer.badge) R.color.upside_fuel_color else R.color.grayDark),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
                tvPrice.setVisible()
                // Runs after the active/inactive branch, so for an inactive row with rewards it
                // shows the reward views again.
                if (offer.cashback.isNullOrEmpty().not() || offer.boostReward.isNullOrEmpty()
                        .not()
                ) {
                    tvAdditionalCashback.setVisible()
                    rvAdditionalCashback.setVisible()
                    additionalCashbackAdapter =
                        RecyclerViewAdapterImpl<Any>().apply {
                            this.delegatesManager.addDelegate(
                                UpsideAdditionalCashbackDelegate()
                            )
                        }

                    // Boost entries come first and cashback entries after, e.g. one boost and two
                    // cashback values give three items in that order.
                    val additionalCashback = mutableListOf<Any>()
                    additionalCashback.addAll(offer.boostReward.orEmpty().map {
                        UpsideRewardData(
                            it,
                            UpsideLocationRewardType.BOOST
                        )
                    })
                    additionalCashback.addAll(offer.cashback.orEmpty().map {
                        UpsideRewardData(
                            it,
                            UpsideLocationRewardType.CASHBACK
                        )
                    })
                    rvAdditionalCashback.apply {
                        layoutManager =
                            LinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                        adapter = additionalCashbackAdapter
                    }

                    // The diff callback compares the old and new lists, so only changed reward
                    // items are updated.
                    additionalCashbackAdapter.set(
                        additionalCashback,
                        { old, new ->
                            RecyclerViewDiffUtilWithPositionForAny(
                                old,
                                new
                            )
                        }
                    )
                } else {
                    tvAdditionalCashback.setGone()
                    rvAdditionalCashback.setGone()
                }
                if (offer.rewardDetailText3.isNullOrEmpty()
                        .not()
                ) {
                    tvSavings.setVisible()
                    tvSavings.text = offer.rewardDetailText3
                }

                // Categories that do not resolve map to ANY_OTHER, which hides the price, the
                // tooltip and the savings text.
                when (offer.offerCategory.getUpsideMerchantCategory(
                    UpsideMerchantCategory.ANY_OTHER
                )) {
                    UpsideMerchantCategory.GAS -> {
                        // Falls back to "2" when no gas category cashback is configured
                        cashback =
                            categories?.firstOrNull { it.first == UpsideMerchantCategory.GAS.categoryName || it.first == UpsideMerchantCategory.GAS_LOBBY.categoryName }?.second
                                ?: "2"
                        tvAddress.text = titleSpannable
                        tvAddress.requestLayout()
                        tvAddress.invalidate()
                        if (isFuelPriceExist(offer)) {
                            tvPrice.text = offer.getGasPrice(root.context)
                        } else {
                            // Passes the category cashback so a price can still be shown when the
                            // discounted or original price is missing.
                            tvPrice.text = offer.getGasPriceWithoutOffer(
                                root.context,
                                cashback ?: "2"
                            )
                        }
                        ivGasToolTip.setVisible()
                        // Builds a new balloon on every tap and shows it below the icon, shifted
                        // 270 along x.
                        ivGasToolTip.setOnClickListener {
                            BalloonUtils.getToolTip(
                                this.root.context,
                                this.root.context.getString(R.string.this_is_the_price_you_will_pay_for_fuel_when_you_redeem_the_upside_offer),
                                260,
                                60,
                                13f,
                                0.1F,
                                2131100537,
                                -1L,
                                1
                            ).run {
                                ivGasToolTip.showAlignBottom(
                                    this, 270, 0
                                )
                            }
                        }
                    }

                    // These categories hide the price and tooltip but keep the savings text set
                    // above.
                    UpsideMerchantCategory.RESTAURANT,
                    UpsideMerchantCategory.GROCERY,
                    UpsideMerchantCategory.CONVENIENCE_STORE -> {
                        tvPrice.setGone()
                        ivGasToolTip.setGone()
                    }

                    else -> {
                        tvPrice.setGone()
                        ivGasToolTip.setGone()
                        tvSavings.setGone()
                    }
                }

                // Inactive rows have their click listener cleared here.
                if (isActive)
                    // The listener reads the cashback field at tap time, not at bind time, so it
                    // passes the value set by the gas row bound most recently.
                    clOffer.setOnClickListener {
                        onClick(offer, cashback)
                    }
                else
                    clOffer.setOnClickListener(null)

                root.refreshDrawableState()
            }
    }
}
