package com.jaltatix.core.services

/**
 * Maintenance status calls.
 */
interface MaintenanceModeOn {
}
