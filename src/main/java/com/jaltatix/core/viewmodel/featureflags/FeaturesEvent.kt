/*
 * Sealed root type for feature flag screen events, used as FeaturesViewModel's event type.
 */
package com.jaltatix.core.viewmodel.featureflags

sealed class FeaturesEvent
