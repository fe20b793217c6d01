package com.solsaren.poweredby.ui.feed

/** Asks for the permission to post notifications on the feed's behalf; dropped with the feed. */
interface FeedPushPermissionHelper {
    fun clear()
}
