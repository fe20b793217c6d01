package x7

/**
 * HeaderRoundedBannerScrollUtil names the rounded banner header's binding by this name, and
 * ContentFeedHeaderRoundedBanner, which hands it over, by c0_2: one binding under both names.
 */
typealias HeaderRoundedBannerBinding = c0_2
