/*
 * Backs an enrollment screen whose view model keeps one immutable state, replaced only through
 * updateState, and reports failures as one-off events through sendEvent. Merchant content comes
 * from ContentfulClient, while logout and enrollment go through ApiService. Each of these runs on
 * the io dispatcher and is bound to viewModelScope, so the work stops when the model is cleared.
 * The list adapter is held inside the state, and setAdapterDelegate and setDataAdapter change that
 * adapter in place instead of copying the state.
 */
package com.jaltatix.core.viewmodel.vse

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.rewards.VseElementList
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.MerchantListData
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class VisaSavingsEdgeViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<VisaSavingEdgeState, VisaSavingEdgeEvent>(VisaSavingEdgeState()) {

    val adapter: RecyclerViewAdapterImpl<Any>
        get() = state.value.vseListAdapter

    /**
     * Keeps only the first entry of each emitted list, so empty lists and null first entries are
     * skipped. Errors are swallowed, which leaves merchantData at its previous value.
     */
    fun loadHelpScreen() = contentfulClient.getMerchantsListFlow()
        .mapNotNull { data -> data.firstOrNull() }
        .mapNotNull { data -> data }
        .onEach { merchantData ->
            updateState { it.copy(merchantData = merchantData) }
        }
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * updateState runs only after logout returns, so if logout throws, isLoggedOut stays false.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        updateState { it.copy(isLoggedOut = true) }
    }

    fun setAdapterDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.vseListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setDataAdapter(titlesArray: Array<String> , subtitlesArray: Array<String>) {
        val dataList = mutableListOf<Any>()
        // Rows follow the titles' indices, so subtitlesArray must be at least as long as
        // titlesArray. For example, three titles give rows with ids 0, 1 and 2.
        for (i in titlesArray.indices ){
            dataList.add(VseElementList(i, titlesArray[i], subtitlesArray[i]))
        }
        state.value.vseListAdapter.set(dataList) { oldList, newList ->
            RecyclerViewDiffUtilForAny(oldList, newList)
        }
    }

    fun setMerchantData(merchantData: MerchantListData) {
        updateState {
            it.copy(
                faqLink = merchantData.faqLink,
                supportNumber = merchantData.supportNumber,
            )
        }
    }

    fun setTermsAndConditionsChecked(shouldBeChecked: Boolean){
        updateState { it.copy(isTermsChecked = shouldBeChecked) }
    }

    /**
     * onCompletion also runs on failure, so isLoading is reset before catch turns the throwable
     * into an event. Each emission sets isEnrolled to true.
     */
    fun vseEnrollment() = apiService.vseEnrollmentFlow()
        .onStart { updateState { it.copy(isLoading = true) } }
        .onCompletion { updateState { it.copy(isLoading = false) } }
        .onEach {
            updateState { it.copy(isEnrolled = true) }
        }
        .catch { throwable ->
            sendEvent(VisaSavingEdgeError(throwable))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
