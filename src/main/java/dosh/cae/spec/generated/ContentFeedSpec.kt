package dosh.cae.spec.generated

/** The CAE events of the content feed, by name. */
object ContentFeedSpec {
    /** A feed item stayed on screen. */
    class ContentFeedItemViewed {
        val name: String = "ContentFeedItemViewed"
    }
}
