/*
 * Enum of two tracking sources: deep link and onboarding.
 */
package dosh.core.model

enum class TrackingSource {
    DEEP_LINK,
    ONBOARDING
}
