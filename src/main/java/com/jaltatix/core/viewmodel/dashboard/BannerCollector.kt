package com.jaltatix.core.viewmodel.dashboard

internal class BannerCollector(
    private val viewModel: DashboardViewModel
) {
    /**
     * Null and any other banner kind leave state untouched; a matching kind replaces only its own
     * field.
     */
    suspend operator fun invoke(value: BannerView?) {
        value?.let {
            if (it is InAppNotificationData) {
                viewModel.setState { current ->
                    current.copy(inAppMessageData = (value as InAppNotificationData))
                }
            } else if (value is VirtualCardData) {
                viewModel.setState { current ->
                    current.copy(updateCardData = (value as VirtualCardData))
                }
            }
        }
    }
}
