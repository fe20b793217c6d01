/*
 * Looks up Environment entries by envName, ignoring case, as a position, a lowercase name list or
 * the entry itself. An unknown name gives -1 from getEnvIndexByName and makes
 * getEnvironmentFromName throw NoSuchElementException.
 */
@file:JvmName("EnvironmentKt")

package com.jaltatix.core.custom

fun getEnvIndexByName(envName: String) =
    Environment.entries.indexOfFirst { it.envName.equals(envName, ignoreCase = true) }

fun getEnvNameList() = Environment.entries.map {
    it.envName.lowercase()
}

fun getEnvironmentFromName(envName: String) =
    Environment.entries.first { it.envName.equals(envName, ignoreCase = true) }
