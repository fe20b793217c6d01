/*
 * Wraps a downstream collector so that each untyped upstream item is cast to OnboardingPhoneFail
 * and rebuilt from its id, title and content before being forwarded.
 */
package com.jaltatix.core.viewmodel.onboarding

import com.jaltatix.core.contentful.OnboardingPhoneFail
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every upstream item downstream as a fresh OnboardingPhoneFail copy.
internal class ContentfulPhoneFailMapCollector(private val downstream: FlowCollector<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any item that is not an OnboardingPhoneFail, null included, makes this cast throw, which
        // ends collection.
        val transformed = value as OnboardingPhoneFail
        val transformedValue =
            OnboardingPhoneFail(transformed.id, transformed.title, transformed.content)
        return downstream.emit(transformedValue)
    }
}
