package dosh.core.model.toast

import dosh.core.model.FormattedText
import dosh.core.model.ToastTheme
import dosh.core.model.ToastType

/** What a toast view shows: a toast of the store, or an alert with a formatted body. */
open class ToastInfo(
    val title: String?,
    val body: String?,
    val duration: Long,
    val theme: ToastTheme,
    val type: ToastType
)

class AlertToastInfo(
    title: String?,
    val formattedBody: FormattedText?,
    duration: Long,
    type: ToastType
) : ToastInfo(title, null, duration, ToastTheme.LIGHT, type)
