package com.jaltatix.core.viewmodel.autopayout

import androidx.lifecycle.ViewModel
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService

/**
 * View model of the auto payout screen. No screen of this app shows it: CoreUIViewModelModule only
 * builds it, so it holds its dependencies and nothing more.
 */
class AutoPayoutViewModel(
    private val apiService: ApiService,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider,
) : ViewModel()
