package com.jaltatix.core.services

/**
 * Calls that go through the card vault.
 */
interface VGSService {
}
