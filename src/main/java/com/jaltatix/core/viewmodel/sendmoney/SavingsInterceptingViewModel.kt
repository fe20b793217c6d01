package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.ViewModel
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService

/**
 * View model of the savings intercept. No screen of this app shows it: CoreUIViewModelModule only
 * builds it, so it holds its dependencies and nothing more.
 */
class SavingsInterceptingViewModel(
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) : ViewModel()
