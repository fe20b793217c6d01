package dosh.core.arch.utils

/** Holds the affiliate the user arrived from until a card is linked. */
interface AffiliateManager {
    /** The affiliate, if any, which is then forgotten so that it is credited once. */
    fun getAffiliateOrClear(): String?
}
