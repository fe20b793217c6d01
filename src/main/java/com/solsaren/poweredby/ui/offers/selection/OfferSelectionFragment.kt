/*
 * Shows the offers at one map spot as a bottom sheet and turns a tap into navigation.
 * onViewCreated builds the adapter, wires up the list, starts observing the view model and then
 * gives it the offer and location lists read from the arguments. Tapping an offer stores that
 * offer and its location in the fragment, then asks the view model for the auth state. The
 * navigation observer then dismisses the sheet and opens the brand's offers deep link, built from
 * the stored values. The footer callback only dismisses the sheet, while unlock dismisses it and
 * then opens card linking.
 */
package com.solsaren.poweredby.ui.offers.selection

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.OffersMapMarkerData
import dosh.core.model.UrlAction
import dosh.core.model.offers.BaseOfferUiModel
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericListener
import dosh.core.ui.common.adapter.GenericViewHolder

import s7.R

import w7.NavDestination
import w7.Voyage

class OfferSelectionFragment(private val factory: ViewModelProvider.Factory) : BottomSheetDialogFragment() {

    /**
     * Set in onOfferClicked and read by the navigation observer, and because they are lateinit,
     * reading them before any offer tap throws.
     */
    private lateinit var cardLinkedOffer: OffersMapMarkerData
    private lateinit var offerLocation: Location
    private lateinit var offerSelectionAdapter: OfferSelectionAdapter

    /**
     * Scoped to this fragment and created on first use, which is observeViewModel during
     * onViewCreated.
     */
    protected val offerSelectionViewModel: OfferSelectionViewModel by lazy {
        ViewModelProvider(this, factory).get(OfferSelectionViewModel::class.java)
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner, so they stop when the sheet's view is destroyed and
        // not only when the fragment is.
        offerSelectionViewModel.navigationLiveData.observe(viewLifecycleOwner) { authState ->
            dismiss()
            // Both states open the brand's offers feed
            when (authState) {
                OfferSelectionViewModel.AuthedState.UNAUTHED -> {
                    val brandOffers = DeepLinkAction.FeedNavigation.BrandOffers(
                        "",
                        cardLinkedOffer.brandId,
                        cardLinkedOffer.name,
                        cardLinkedOffer.icon?.url,
                        cardLinkedOffer.icon?.url,
                        offerLocation
                    )
                    // With no Voyage instance the safe call skips navigation, though the sheet has
                    // already been dismissed.
                    Voyage.getInstance()?.navigate(NavDestination.DeepLink(UrlAction(brandOffers, null)))
                }
                OfferSelectionViewModel.AuthedState.AUTHED -> {
                    val brandOffers = DeepLinkAction.FeedNavigation.BrandOffers(
                        "",
                        cardLinkedOffer.brandId,
                        cardLinkedOffer.name,
                        cardLinkedOffer.icon?.url,
                        cardLinkedOffer.icon?.url,
                        offerLocation
                    )
                    Voyage.getInstance()?.navigate(NavDestination.DeepLink(UrlAction(brandOffers, null)))
                }
            }
        }
        // A null list leaves the adapter's current rows unchanged.
        offerSelectionViewModel.offersLiveData.observe(viewLifecycleOwner) { wrapperItems ->
            wrapperItems?.let { offerSelectionAdapter.items = it }
        }
    }

    /**
     * The fields must be assigned before offerClicked, because the navigation observer reads them
     * when the view model posts its state.
     */
    private fun onOfferClicked(cardLinkedOffer: OffersMapMarkerData, offerLocation: Location) {
        this.cardLinkedOffer = cardLinkedOffer
        this.offerLocation = offerLocation
        offerSelectionViewModel.offerClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offer_selection_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = activity as Context

        offerSelectionAdapter = OfferSelectionAdapter(
            context,
            object : OfferSelectionListener {
                // Only offer rows lead anywhere, because the footer reports its taps through
                // onCloseClicked instead.
                override fun onItemClicked(wrapperItem: OfferSelectionWrapper) {
                    if (wrapperItem is OfferSelectionWrapper.Offer) {
                        onOfferClicked(wrapperItem.cardLinkedOffer, wrapperItem.location)
                    }
                }

                override fun unlock(offer: BaseOfferUiModel) {
                    dismiss()
                    // The tapped offer is not used, and every unlock opens card linking with the
                    // NORMAL context.
                    Voyage.getInstance()?.navigate(NavDestination.LinkCard(CardLinkContext.NORMAL))
                }

                override fun onCloseClicked() {
                    dismiss()
                }
            }
        )

        val offerList = view.findViewById<RecyclerView>(R.id.offerSelectionRecyclerView)
        // Skipped when the layout has no view with this id.
        offerList?.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = offerSelectionAdapter
        }

        // Runs after the adapter exists, because the offers observer writes straight into it.
        observeViewModel()

        arguments?.apply {
            val cardLinkedOffers = this.getParcelableArrayList<OffersMapMarkerData>(ARG_OFFERS)
            val offerLocations = this.getParcelableArrayList<Location>(ARG_LOCATIONS)
            // Both lists are needed, and if either is missing createOffers is never called and the
            // list stays empty, footer included.
            if (cardLinkedOffers != null && offerLocations != null) {
                offerSelectionViewModel.createOffers(cardLinkedOffers, offerLocations)
            }
        }
    }

    companion object {
        val TAG: String = OfferSelectionFragment::class.java.simpleName

        private const val ARG_OFFERS = "offers"
        private const val ARG_LOCATIONS = "locations"

        /**
         * Offers and locations pair up by index, so locations needs at least as many entries as
         * offers, or createOffers fails on locations[index].
         */
        fun buildArguments(offers: ArrayList<OffersMapMarkerData>, locations: ArrayList<Location>) =
            Bundle().apply {
                putParcelableArrayList(ARG_OFFERS, offers)
                putParcelableArrayList(ARG_LOCATIONS, locations)
            }
    }
}

/** What the offer selection sheet's rows tell: an offer tapped, a locked offer to unlock, the sheet closed. */
interface OfferSelectionListener : GenericListener<OfferSelectionWrapper> {
    fun unlock(offer: BaseOfferUiModel)
    fun onCloseClicked()
}

/** The offers at one place of the map, then the footer that closes the sheet. */
class OfferSelectionAdapter(context: Context, listener: OfferSelectionListener) :
    GenericAdapter<OfferSelectionWrapper, OfferSelectionListener>(context, listener) {

    override fun getViewHolderCreators() = mapOf<Class<out OfferSelectionWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>(
        OfferSelectionWrapper.Offer::class.java to { parent -> OfferSelectionOfferViewHolder.create(layoutInflater, parent) },
        OfferSelectionWrapper.Footer::class.java to { parent -> OfferSelectionFooterViewHolder.create(layoutInflater, parent) }
    )
}
