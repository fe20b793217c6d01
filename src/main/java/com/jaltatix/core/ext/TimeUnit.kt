package com.jaltatix.core.ext

/**
 *  Represents time units as enumerators.
 */
enum class TimeUnit {
    /**
     * This enum shares its name with java.util.concurrent.TimeUnit, so imports must pick the right
     * one.
     */
    MINUTES, HOURS, DAYS
}
