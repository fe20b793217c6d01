package dosh.core.model

/** Which marketplace the session token belongs to. */
enum class MarketplaceEnvironment { PRODUCTION, SANDBOX }
