package com.jaltatix.core.services

/**
 * Help and support calls.
 */
interface HelpMeApiService {
}
