/*
 * Wraps a job-launching function as a plain action, and the returned Job is discarded.
 */
package com.jaltatix.core.viewmodel.login

import kotlinx.coroutines.Job

class LoginEwaAction(val doLogin: () -> Job) : () -> Unit {
    override fun invoke() {
        this.doLogin.invoke()
    }
}
