package dosh.core.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether a screen reader (touch exploration) is on, so moving content should hold still. */
fun hasActiveScreenReader(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}

/** Moves the screen reader's focus to this view. */
fun android.view.View.focusForAccessibility() {
    sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
}

/** Tells the screen reader that this view's content is loading. */
fun android.view.View.notifyContentLoading() {
    announceForAccessibility(context.getString(com.solsaren.poweredby.R.string.dosh_content_loading))
}

/** Tells the screen reader that this view's content has loaded. */
fun android.view.View.notifyContentLoaded() {
    announceForAccessibility(context.getString(com.solsaren.poweredby.R.string.dosh_content_loaded))
}

/** Tells the screen reader which screen is shown, by its [title]. */
fun android.view.View.notifyScreen(title: CharSequence?) {
    title?.let { announceForAccessibility(it) }
}
