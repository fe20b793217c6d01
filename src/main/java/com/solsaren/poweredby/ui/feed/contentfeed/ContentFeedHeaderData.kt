/*
 * Pairs a feed header with a changed-kind flag and an optional program name.
 */
package com.solsaren.poweredby.ui.feed.contentfeed

import dosh.core.model.feed.ContentFeedScreen

internal data class ContentFeedHeaderData(val header: ContentFeedScreen.Header, val headerTypeChanged: Boolean, val programName: String?)
