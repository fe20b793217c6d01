package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import kotlinx.coroutines.flow.FlowCollector

/**
 * Helper class for collecting and mapping banners.
 */
class BannerCollector<T>(
    private val collector: FlowCollector<Any?>,
    private val model: DashboardViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not Banners throws ClassCastException here.
        val banner = value as Banners
        val mappedValue =
            if (banner.bannerType == Banners.BannerType.TILE) {
                banner.mapToVirtualCardData(model.picasso, model.colorWrapper)
            } else {
                banner.mapToInAppNotificationData(model.picasso, model.colorWrapper)
            }
        // A null mapping result is dropped instead of being emitted downstream.
        mappedValue?.let { collector.emit(it) }
    }
}
