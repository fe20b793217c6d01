/*
 * State of the VisaSavingEdge screen: loading, logged-out, enrolled and terms-checked flags,
 * merchant data, FAQ link, support number and the list adapter. A state built from defaults gets a
 * new adapter, while copy() keeps the existing one.
 */
package com.jaltatix.core.viewmodel.vse

import com.jaltatix.core.contentful.MerchantListData
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

data class VisaSavingEdgeState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val isEnrolled: Boolean = false,
    val isTermsChecked: Boolean = false,
    val merchantData: MerchantListData? = null,
    val faqLink: String? = null,
    val supportNumber: String? = null,
    val vseListAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
) : MviBaseViewState
