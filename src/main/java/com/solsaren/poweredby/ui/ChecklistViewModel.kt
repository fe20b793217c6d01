/*
 * Keeps checklist results across configuration changes: runChecks runs a lazily built
 * IntegrationChecklist, and its callback publishes the list through the read-only checks LiveData.
 */
package com.solsaren.poweredby.ui

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import s7.PoweredByDosh

import t7.IntegrationChecklist

import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

class ChecklistViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Null when getInstance or component returns null; the safe calls stop at the first null.
     */
    val store: StoreType<PoweredByAppState>? = PoweredByDosh.getInstance()?.component()?.store()

    /**
     * Built on the first runChecks from the Application context, so the checklist does not depend
     * on any Activity.
     */
    private val checklist by lazy {
        val application = getApplication<Application>()
        IntegrationChecklist(
            provider = t7.IntegrationInfoProvider(application)
        )
    }

    private val _checks = MutableLiveData<List<Check>>()
    val checks: LiveData<List<Check>>
        get() = _checks

    fun runChecks() {
        checklist.runChecks {
            // LiveData setValue is only allowed on the main thread, so this callback must run
            // there.
            _checks.value = it
        }
    }
}
