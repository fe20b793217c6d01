package lf

/** Reports the screens of the SDK the user sees. */
interface StateAnalyticsService {
    fun trackScreenView()
    fun trackEditOrUnlinkOpened()
}
