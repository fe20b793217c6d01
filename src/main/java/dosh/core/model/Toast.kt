package dosh.core.model

/** A message the SDK's screens show over their content for [duration] milliseconds. */
data class Toast(
    val title: String?,
    val message: String?,
    val duration: Long,
    val theme: ToastTheme,
    val type: ToastType
)

enum class ToastTheme { LIGHT, DARK }

enum class ToastType { PLAIN }
