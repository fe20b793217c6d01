/*
 * Builds a CardActivationCompleteViewModel from three services that the caller supplies.
 */
package com.jaltatix.lyft.di

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.card.CardActivationCompleteViewModel

class ViewModelModule {

    fun provideCardActivationCompleteViewModel(
        preferenceService: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
    ): CardActivationCompleteViewModel {
        // The constructor takes contentfulClient first, then preferenceService, which is the
        // reverse of this method's parameter order.
        return CardActivationCompleteViewModel(contentfulClient, preferenceService, dispatchers)
    }
}
