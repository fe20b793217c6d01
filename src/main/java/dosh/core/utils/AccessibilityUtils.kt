package dosh.core.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

/** Whether a screen reader (touch exploration) is on, so moving content should hold still. */
fun hasActiveScreenReader(context: Context): Boolean {
    val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}
