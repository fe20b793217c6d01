/*
 * Event type of the feature guide view model, declared with no subclasses.
 */
package com.jaltatix.core.viewmodel.feature

sealed class FeatureGuideEvent {
}
