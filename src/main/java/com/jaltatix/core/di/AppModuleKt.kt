package com.jaltatix.core.di

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * DataStore.
 */
internal val Context.dataStore by preferencesDataStore(name = "dataStore")
