package kf

/** The offers widget's analytics events. */
interface Analytics {
    fun trackWidgetLoad(widgetId: String)

    fun trackWidgetInitialized(widgetId: String, widgetStyle: String)
}
