package com.jaltatix.core.services

/**
 * Upside offer calls.
 */
interface UpsideService {
}
