package dosh.core.arch.utils

/** The SDK's key-value store, kept across launches. */
interface IGlobalPreferences {
    fun save(key: String, value: Any)
    fun <T> get(key: String, default: T): T
    fun remove(key: String)

    /** Whether the experiment of this feature was already reported as activated. */
    fun isFeatureActivated(featureName: String): Boolean
    fun setFeatureActivated(featureName: String)
}
