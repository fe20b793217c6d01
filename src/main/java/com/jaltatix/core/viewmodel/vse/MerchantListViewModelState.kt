/*
 * State of the merchant list screen: merchant data and its external link, FAQ and contact number,
 * each null until set.
 */
package com.jaltatix.core.viewmodel.vse

import com.jaltatix.core.contentful.MerchantListData
import com.jaltatix.core.viewmodel.MviBaseViewState

data class MerchantListViewModelState(
    val merchantData: MerchantListData? = null,
    val externalLink: String? = null,
    val faq: String? = null,
    val contactNumber: String? = null,
) : MviBaseViewState
