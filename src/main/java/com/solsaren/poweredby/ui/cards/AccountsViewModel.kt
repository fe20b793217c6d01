/*
 * Holds whether pull-to-refresh is active. It starts as false, is exposed read-only as LiveData,
 * and only setPullToRefresh changes it.
 */
package com.solsaren.poweredby.ui.cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AccountsViewModel : ViewModel() {

    private val _pullToRefresh = MutableLiveData(false)
    val pullToRefresh: LiveData<Boolean> = _pullToRefresh

    fun setPullToRefresh(pullToRefresh: Boolean) {
        _pullToRefresh.value = pullToRefresh
    }

}
