/*
 * Loads the merchant list from the Contentful client when the view model is built. It puts the
 * link, FAQ and support number into state, turns the images into MerchantList rows, and pushes
 * them into one shared adapter. The view registers row delegates through setAdapterDelegate.
 */
package com.jaltatix.core.viewmodel.vse

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.rewards.MerchantList
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

class MerchantListViewModel(
    val contentfulClient: ContentfulClient,
    val dispatchers: DispatcherProvider,
) : MviBaseViewModel<MerchantListViewModelState, MerchantListEvent>(
    MerchantListViewModelState()
) {

    val merchantListAdapter: RecyclerViewAdapterImpl<Any> by lazy {
        RecyclerViewAdapterImpl()
    }

    init {
        // Only the first entry of each emission is used, and empty or null results are skipped.
        // The first flowOn runs everything before it on io, and the second keeps the adapter
        // update and catch on main. An error ends the collection after one Error event.
        contentfulClient.getMerchantsListFlow()
            .mapNotNull { it.firstOrNull() }
            .mapNotNull { it }
            .onEach { data ->
                setState {
                    copy(
                        data,
                        externalLink = data.externalLink,
                        faq = data.faqLink,
                        contactNumber = data.supportNumber,
                    )
                }
            }
            .map { data-> data.image.map { MerchantList(it) } }
            .flowOn(dispatchers.io)
            .onEach { data ->
                merchantListAdapter.set(
                    data
                ) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
            }
            .catch { error ->
                sendEvent(MerchantListEvent.Error(error))
            }.flowOn(dispatchers.main)
            .launchIn(viewModelScope)
    }

    /**
     * Delegates accumulate on the lazily created adapter.
     */
    fun setAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        merchantListAdapter.delegatesManager.addDelegate(
            delegate
        )
    }
}
