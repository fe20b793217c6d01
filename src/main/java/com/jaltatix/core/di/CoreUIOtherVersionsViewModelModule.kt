package com.jaltatix.core.di

import android.content.Context

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ColorWrapper
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.spendinsights.CategoryComparatorFactory
import com.jaltatix.core.viewmodel.dashboard.DashboardViewModel
import com.jaltatix.core.viewmodel.dashboard.MobileWalletFragmentViewModel
import com.jaltatix.core.viewmodel.spendinsights.CategorySelectionViewModel

import dagger.Module
import dagger.Provides
import org.threeten.bp.Clock

/**
 * The providers of CoreUIViewModelModule whose view models are written against other versions of
 * their states and stay out of the build (see README); no screen or component of this app uses them.
 */
@Module
object CoreUIOtherVersionsViewModelModule {

    /**
     * Passes the MonthlyAverageThenName comparator, the one BudgetViewModel also receives.
     * Changing one without the other leaves the two category lists ordered differently.
     */
    @Provides
    fun provideCategorySelectionViewModel(
        apiService: ApiService, dispatchers: DispatcherProvider
    ): CategorySelectionViewModel {

        return CategorySelectionViewModel(
            apiService, dispatchers, CategoryComparatorFactory.getComparator(
                CategoryComparatorFactory.CompareBy.MonthlyAverageThenName
            )
        )
    }

    /**
     * Taking Clock as a dependency lets the component bind any threetenbp Clock, including a fixed
     * one, in place of the system clock. Named arguments are used, so this list may be reordered
     * freely.
     */
    @Provides
    fun provideDashboardViewModel(
        preferences: PreferenceService,
        apiService: ApiService,
        clock: Clock,
        locationProvider: LocationService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        picassoWrapper: PicassoWrapper,
        colorWrapper: ColorWrapper,
        featureFlagService: FeatureFlagService
    ): DashboardViewModel {

        return DashboardViewModel(
            preferences = preferences,
            apiService = apiService,
            clock = clock,
            locationService = locationProvider,
            dispatchers = dispatchers,
            contentfulClient = contentfulClient,
            picasso = picassoWrapper,
            colorWrapper = colorWrapper,
            featureFlagService = featureFlagService
        )
    }

    /**
     * Returns the SpendInsightsViewModel from the spendinsights package, not the one from the more
     * package that provideSpendInsightsViewModel returns. It is written fully qualified because
     * the more-package class is already imported under the same simple name, and a second import
     * would clash. Dagger sees two distinct types, so both bindings coexist.
     */
    @Provides
    fun provideSpendInsightsViewModelDD(
        context: Context,
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
    ): com.jaltatix.core.viewmodel.spendinsights.SpendInsightsViewModel {
        // These arguments are positional and follow the constructor's order, which puts
        // dispatchers before preferences, unlike the parameter list above. The literal false is
        // the same for every instance this provider builds. The comparator is SpendingThenName,
        // not the MonthlyAverageThenName that BudgetViewModel and CategorySelectionViewModel get,
        // so this view model orders categories by its own rule.
        return com.jaltatix.core.viewmodel.spendinsights.SpendInsightsViewModel(
            context, apiService, dispatchers, preferences, false, CategoryComparatorFactory.getComparator(
                CategoryComparatorFactory.CompareBy.SpendingThenName
            )
        )
    }

    /**
     * Positional, in constructor order, with clock fourth. It uses the same injected Clock as the
     * dashboard, rewards and wallet view models.
     */
    @Provides
    fun providesMobileWalletFragmentViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        contentfulClient: ContentfulClient,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): MobileWalletFragmentViewModel {
        return MobileWalletFragmentViewModel(
            apiService, preferenceService, contentfulClient, clock, dispatchers
        )
    }
}
