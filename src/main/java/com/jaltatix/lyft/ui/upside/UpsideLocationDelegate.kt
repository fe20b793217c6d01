/*
 * Binds one RecyclerView row for each AtmLocation in a list of mixed items, showing its title, its
 * address with an optional distance, its reward price, its claim state, its savings text and a
 * horizontal list of boost and cashback rewards. The host sets the user position, the cashback
 * percent and the merchant category through the setters, and every later bind reads those values.
 * Row taps call onClick with the location and the position known at bind time. The claim label
 * calls onClaimClick only while it shows the unclaimed text.
 */
package com.jaltatix.lyft.ui.upside

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilWithPositionForAny
import com.jaltatix.core.widgets.RecyclerViewHolder
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ItemUpsideLocationBinding
import com.jaltatix.lyft.ext.BalloonUtils
import com.jaltatix.lyft.ui.atm.formattedDistance
import com.skydoves.balloon.showAlignBottom

class UpsideLocationDelegate(
    private val onClick: (AtmLocation, LatLng?) -> Unit,
    private val onClaimClick: (AtmLocation) -> Unit,
    private val getPayoutStatus : () -> String
) : RecyclerViewAdapterDelegate<Any>() {
    /**
     * Reassigned by every onCreateViewHolder and onBindViewHolder call, so it always holds the
     * binding of the row handled last.
     */
    private lateinit var binding: ItemUpsideLocationBinding
    /**
     * Stays null until setLocation is called, and while it is null no distance is added to the
     * address line.
     */
    private var current: LatLng? = null
    /**
     * Must be set through setCashBackPercent before any row whose reward has no fuel price is
     * bound, or reading this lateinit field throws.
     */
    private lateinit var cashbackPercent: String
    /**
     * Replaced with a new adapter each time a row with boost or cashback entries is bound, so it
     * points at the nested list of that last row.
     */
    var additionalCashbackAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl<Any>()
    /**
     * While this stays GAS, titles show the plain location name; any other category numbers them.
     */
    private var upsideCategory:UpsideMerchantCategory = UpsideMerchantCategory.GAS
    /**
     * The number comes from the caller, so a row at adapter position 0 is shown with index "1".
     */
    private fun getTitle(locName:String, index: Int, context:Context):String {
        if(upsideCategory == UpsideMerchantCategory.GAS) {
            return locName
        } else {
            return context.getString(R.string.merchant_hash_name, index.toString(), locName)
        }
    }

    /**
     * Shows the claimed text in gray when the reward is marked claimed, and the claim text in
     * turquoise when it is not claimed or its flag is null.
     */
    private fun manageClaimButton(tvClaim: TextView, context: Context, item: AtmLocation) {
        if (item.upsideReward?.isClaimed == true) {
            tvClaim.text = context.getString(R.string.offer_claimed)
            tvClaim.setTextColor(ContextCompat.getColor(context, R.color.deactivated_gray))
        } else {
            tvClaim.text = context.getString(R.string.claim)
            tvClaim.setTextColor(ContextCompat.getColor(context, R.color.turquoise))
        }
    }
    /**
     * Compares against the label that manageClaimButton set, so a row showing the claimed text
     * ignores taps.
     */
    private fun manageClaimButtonClick(tvClaim: TextView, item: AtmLocation, context: Context) {
        if (tvClaim.text == context.getString(R.string.claim)) {
            onClaimClick(item)
        }
    }
    /**
     * Gives every listed view the same listener, with the location captured at bind time; a later
     * setLocation takes effect only when the row is bound again.
     */
    private fun manageItemClick(views:List<View>, item: AtmLocation, location: LatLng?) {
        for(view in views) {
            view.setOnClickListener { onClick(item, location) }
        }
    }

    /**
     * Only AtmLocation items are handled here, which is why onBindViewHolder can cast without a
     * check.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is AtmLocation
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Rebinds from the holder's own view instead of trusting the field, since the field may
        // belong to another row.
        binding = ItemUpsideLocationBinding.bind(holder.itemView)
        // Local reference so the click listeners keep the views of this row
        val binding = this.binding

        with(items[position] as AtmLocation) {
            binding.tvTitle.text = getTitle(locName,position+1, binding.root.context)
            binding.tvTitle.requestLayout()
            binding.tvTitle.invalidate()

            // The address is trimmed, or empty if null, and the distance label and formatted
            // distance follow it only when a position is set; with a position and no address, the
            // line shows only the distance part.
            val addressText = "${address?.trim() ?: ""}${
                current?.let {
                    binding.root.context.getString(
                        R.string.distance
                    ) + formattedDistance(it)
                } ?: ""
            }"
            SpannableString(addressText).let {
                binding.tvAddress.text = it
                binding.tvAddress.requestLayout()
                binding.tvAddress.invalidate()
                // Optional views are hidden first because recycled rows keep the visibility from
                // their previous item; the branches below show them again as needed.
                binding.ivGasToolTip.setGone()
                binding.rvAdditionalCashback.setGone()
                binding.tvAdditionalCashback.setGone()
                binding.tvSavings.setGone()
                if (upsideReward != null) {
                    binding.tvPrice.setVisible()
                    binding.tvClaim.setVisible()
                    // With a fuel price, the reward builds the price text; without one, the
                    // location builds it from cashbackPercent.
                    val spannableStringBuilder: SpannableStringBuilder? =
                        if (upsideReward?.let { reward -> reward.isFuelPriceExist() } == true) {
                            upsideReward?.run {
                                getGasPrice(binding.root.context)
                            }
                        } else {
                            getGasPriceWithoutOffer(
                                binding.root.context,
                                cashbackPercent
                            )
                        }
                    binding.tvPrice.text = spannableStringBuilder
                    manageClaimButton(binding.tvClaim, binding.root.context, this)
                    //Should be visible only when reward detail text3 exist
                    if (upsideReward?.rewardDetailText3.isNullOrBlank().not()) {
                        binding.tvSavings.setVisible()
                        binding.tvSavings.text = upsideReward?.rewardDetailText3
                    }
                    // The header text is chosen here, but whether it shows is decided later by the
                    // boost and cashback lists.
                    binding.tvAdditionalCashback.text =
                        binding.root.context.getString(R.string.additional_cashback)
                    // A null category gives null and falls to the else branch below; an unknown
                    // category maps to the ANY_OTHER fallback passed in.
                    val cat = upsideReward?.category.run {
                        this?.run {
                            getUpsideMerchantCategory(
                                UpsideMerchantCategory.ANY_OTHER
                            )
                        }
                    }

                    // GAS keeps both price and claim visible from above, the three listed
                    // categories show only the claim label, and any other value hides both.
                    when (cat) {
                        UpsideMerchantCategory.GAS-> {
                            binding.tvAddress.text = it
                            binding.tvAddress.requestLayout()
                            binding.tvAddress.invalidate()
                            binding.ivGasToolTip.setVisible()

                            // Builds the balloon anew on each tap with the gas tooltip text and
                            // shows it below the icon, shifted from the icon's x position.
                            binding.ivGasToolTip.setOnClickListener { v ->
                                val balloon = BalloonUtils.getToolTip(
                                    binding.root.context,
                                    binding.root.context.getString(R.string.gas_tooltip),
                                    260,
                                    60,
                                    13f,
                                    0.1f,
                                    R.color.white,
                                    -1,
                                    1
                                )
                                binding.ivGasToolTip.showAlignBottom(
                                    balloon,
                                    binding.ivGasToolTip.x.toInt() + 75,
                                    0
                                )
                            }
                        }
                        UpsideMerchantCategory.RESTAURANT, UpsideMerchantCategory.GROCERY, UpsideMerchantCategory.CONVENIENCE_STORE -> {
                            binding.tvClaim.setVisible()
                            binding.tvPrice.setGone()
                        }
                        else -> {
                            binding.tvClaim.setGone()
                            binding.tvPrice.setGone()
                        }
                    }
                } else {
                    // Without a reward there is nothing to price or claim, so the header asks to
                    // activate the bank offer instead.
                    binding.tvPrice.setGone()
                    binding.tvClaim.setGone()
                    binding.tvAdditionalCashback.text =
                        binding.root.context.getString(R.string.activate_bank_offer)
                }

                // Both lists are read once; if both are null or empty, the section and its header
                // stay hidden.
                val cashback = this.cashback
                val boostRewardCheck = this.boostReward

                if (cashback.isNullOrEmpty() && boostRewardCheck.isNullOrEmpty()) {
                    binding.rvAdditionalCashback.setGone()
                    binding.tvAdditionalCashback.setGone()
                } else {
                    binding.rvAdditionalCashback.setVisible()
                    binding.tvAdditionalCashback.setVisible()
                    // Boost entries come first, then cashback, so one boost and two cashback
                    // entries give three items with the boost at the front.
                    val list: MutableList<Any> = ArrayList()
                    boostReward?.forEach {
                        list.add(UpsideRewardData(it, UpsideLocationRewardType.BOOST))
                    }

                    cashback?.forEach {
                        list.add(UpsideRewardData(it,UpsideLocationRewardType.CASHBACK))
                    }

                    //Initializing additional cashback adapter
                    additionalCashbackAdapter= RecyclerViewAdapterImpl<Any>()
                    with(additionalCashbackAdapter.delegatesManager) {
                        addDelegate(UpsideAdditionalCashbackDelegate())
                    }

                    //Setting RV
                    binding.rvAdditionalCashback.run {
                        layoutManager = LinearLayoutManager(
                            context,
                            LinearLayoutManager.HORIZONTAL,
                            false
                        )
                        adapter = additionalCashbackAdapter
                    }

                    //Setting the data
                    additionalCashbackAdapter.set(list) { old, new ->
                        RecyclerViewDiffUtilWithPositionForAny(
                            old,
                            new
                        )
                    }
                }

                //Initializing on item click
                manageItemClick(listOf(binding.clUpsideRewardList, binding.tvTitle, binding.tvPrice, binding.tvSavings, binding.tvAddress), this, current)

                //Manage claim button click
                binding.tvClaim.setOnClickListener { _->
                    manageClaimButtonClick(binding.tvClaim, this, binding.root.context)
                }
            }

            //Updating the UI
            binding.root.refreshDrawableState()
            // Refreshes both the binding root and the holder view so state-based drawables match
            // the new content.
            holder.itemView.refreshDrawableState()
        }
    }


    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {

        //Inflating the view
        binding = ItemUpsideLocationBinding.inflate(layoutInflater, parent, false)
        // The field is set here too, but bind reads the binding from the holder's view instead.
        return RecyclerViewHolder(binding.root)
    }

    fun setCashBackPercent(percent:String) {
        cashbackPercent = percent
    }

    fun setLocation(location: LatLng) {
        current = location
    }
    fun setUpsideCategory(cat: UpsideMerchantCategory) {
        upsideCategory = cat
    }
}
