/*
 * State that holds the support contact profile, null until set.
 */
package com.jaltatix.core.viewmodel

data class CustomerSupportWebViewState(
    val userProfile: UserProfileContactSupportModel? = null
) : MviBaseViewState
