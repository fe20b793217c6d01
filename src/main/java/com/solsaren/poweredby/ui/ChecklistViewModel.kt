package com.solsaren.poweredby.ui

import android.app.Application

import androidx.lifecycle.a0_2
import androidx.lifecycle.b_2
import androidx.lifecycle.d0_2

import s7.e_2

import t7.a_2

import yh.g_2

class ChecklistViewModel(application: Application) : b_2(application) {
    /**
     * Null if any call in the chain returns null.
     */
    val store: g_2? = e_2.h.a()?.f()?.p()

    /**
     * Built on the first runChecks call, not when the view model is created.
     */
    private val checklist by lazy {
        val application = getApplication<Application>()
        a_2(
            provider = t7.b_2(application)
        )
    }

    private val _checks = d0_2<List<Check>>()
    val checks: a0_2<List<Check>>
        get() = _checks

    fun runChecks() {
        checklist.l {
            // Each result replaces the whole list.
            _checks.value = it
        }
    }
}
