/*
 * Maps banners to dashboard view data and writes it into state. BannerCollector picks virtual card
 * data for TILE banners and in-app notification data otherwise, using the view model's picasso and
 * colorWrapper, and forwards non-null results. BannerStateUpdater stores a BannerView in the
 * matching state field.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import kotlinx.coroutines.flow.FlowCollector

internal class BannerStateUpdater(
    private val viewModel: DashboardViewModel
) {
    suspend operator fun invoke(value: BannerView?) {
        // Null values and other BannerView types leave state unchanged.
        value?.let {
            if (it is InAppNotificationData) {
                viewModel.setState { current ->
                    current.copy(inAppNotificationData = (value as InAppNotificationData))
                }
            } else if (value is VirtualCardData) {
                viewModel.setState { current ->
                    current.copy(virtualCardData = value)
                }
            }
        }
    }
}

/**
 * Helper class for collecting and mapping banners.
 */
class BannerCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: DashboardViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be Banners whatever T is, or the cast throws.
        val banner = value as Banners
        val mappedValue =
            if (banner.bannerType == Banners.BannerType.TILE) {
                banner.mapToVirtualCardData(model.picasso, model.colorWrapper)
            } else {
                banner.mapToInAppNotificationData(model.picasso, model.colorWrapper)
            }
        mappedValue?.let { collector.emit(it) }
    }
}
