/*
 * Backs both IGlobalPreferences and AffiliateManager with one private preferences file. Every
 * write goes through apply, so later reads see it at once while the disk write happens in the
 * background. Reads fall back to the given defaults when a key is absent.
 */
package dosh.core.arch.utils

import android.content.Context
import com.google.gson.Gson
import dosh.core.model.Experiment
import dosh.core.model.Feature

/**
 * The SDK's key-value store in the host app's shared preferences. Features and experiments are
 * kept as JSON; the affiliate, once read, is forgotten.
 */
class GlobalPreferences(context: Context) : IGlobalPreferences, AffiliateManager {
    private val preferences = context.applicationContext.getSharedPreferences("dosh_global_preferences", Context.MODE_PRIVATE)
    private val gson = Gson()

    override fun save(key: String, value: Any?) {
        val editor = preferences.edit()
        // The runtime type of value picks the setter. Set elements are stored through toString, so
        // a set of numbers comes back as a set of strings. Any other type throws before anything
        // is written, and the editor is then dropped.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it.toString() }.toSet())
            is Feature, is Experiment -> editor.putString(key, gson.toJson(value))
            else -> throw IllegalArgumentException("Cannot keep a ${value.javaClass.simpleName} under $key")
        }
        editor.apply()
    }

    override fun get(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    override fun get(key: String, defaultValue: String?): String? = preferences.getString(key, defaultValue)

    override fun getElements(key: String): Set<String>? = preferences.getStringSet(key, null)

    /**
     * Stored features are Gson JSON written by save; a missing key yields a new disabled Feature
     * rather than null.
     */
    override fun getFeature(key: String, defaultName: String): Feature =
        preferences.getString(key, null)?.let { gson.fromJson(it, Feature::class.java) } ?: Feature(false, defaultName)

    /**
     * A stored experiment without a variant is returned as a copy carrying defaultVariant; the
     * stored JSON itself is left unchanged.
     */
    override fun getExperiment(key: String, defaultVariant: String): Experiment? =
        preferences.getString(key, null)?.let { gson.fromJson(it, Experiment::class.java) }
            ?.let { if (it.variant == null) it.copy(variant = defaultVariant) else it }

    override fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }

    /**
     * Activation flags sit under the prefix plus the name; for example, a feature named search is
     * flagged under feature_activated_search.
     */
    override fun isFeatureActivated(featureName: String): Boolean = preferences.getBoolean(ACTIVATED_PREFIX + featureName, false)

    override fun setFeatureActivated(featureName: String) {
        preferences.edit().putBoolean(ACTIVATED_PREFIX + featureName, true).apply()
    }

    /**
     * Reads and then removes the affiliate, so a second call returns null until it is saved again.
     */
    override fun getAffiliateOrClear(): String? = get(AFFILIATE, null)?.also { remove(AFFILIATE) }

    private companion object {
        const val ACTIVATED_PREFIX = "feature_activated_"
        const val AFFILIATE = "affiliate"
    }
}
