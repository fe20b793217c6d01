package com.jaltatix.core.model

/**
 * Thrown when the service is in maintenance; date tells until when, as the server sent it.
 */
class MaintenanceLogoutException(val date: String) : Exception(date)
