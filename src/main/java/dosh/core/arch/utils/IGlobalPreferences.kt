package dosh.core.arch.utils

import dosh.core.model.Experiment
import dosh.core.model.Feature

/** The SDK's key-value store, kept across launches. */
interface IGlobalPreferences {
    /** Stores a text, flag, set of texts, feature or experiment; null removes the key. */
    fun save(key: String, value: Any?)
    fun get(key: String, defaultValue: Boolean): Boolean
    fun get(key: String, defaultValue: String?): String?
    fun getElements(key: String): Set<String>?

    /** The feature saved under key, or a disabled one named defaultName. */
    fun getFeature(key: String, defaultName: String): Feature

    /** The experiment saved under key, or null; defaultVariant stands for a missing variant. */
    fun getExperiment(key: String, defaultVariant: String): Experiment?
    fun remove(key: String)

    /** Whether the experiment of this feature was already reported as activated. */
    fun isFeatureActivated(featureName: String): Boolean
    fun setFeatureActivated(featureName: String)
}
