package com.jaltatix.core.services

/**
 * Onboarding calls.
 */
interface OnboardingApiService {
}
