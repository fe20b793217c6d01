/*
 * Callable that ties the held deep link to a content feed, dispatches a trigger action to the
 * model's store, and refreshes that feed once push permission is granted.
 */
package com.solsaren.poweredby.ui.feed

import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.action.FeedAction

internal class DeepLinkTriggerAction(
    private val deepLink: DeepLinkAction,
    private val model: FeedViewModel,
) : (DeepLinkAction.FeedNavigation.ContentFeed) -> Unit {
    override fun invoke(feed: DeepLinkAction.FeedNavigation.ContentFeed) {
        (deepLink as? DeepLinkAction.FeedNavigation)?.parentDeepLinkAction = feed
        model.store.dispatch(FeedAction.DeepLinkActionTrigger(feed, deepLink))
        if (deepLink is DeepLinkAction.OSPushPermissions) {
            // If there is no helper, no refresh callback is registered.
            model.feedPushPermissionHelper?.setPermissionEnabledCallback {
                // refresh the feed once push permission is enabled
                model.store.dispatch(FeedAction.Refresh(feedIdentifier = feed))
            }
        }
    }
}
