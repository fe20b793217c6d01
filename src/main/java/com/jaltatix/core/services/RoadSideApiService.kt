package com.jaltatix.core.services

/**
 * Roadside assistance calls.
 */
interface RoadSideApiService {
}
