package dosh.core.model.feed

import dosh.core.model.Image

/** A small label laid over a featured item's picture. */
data class ContentFeedItemOverlayPill(val title: String?, val icon: Image?)
