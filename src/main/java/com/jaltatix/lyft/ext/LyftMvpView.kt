/*
 * Declares the feedback a screen offers: titled messages by text or resource id, navigation to
 * login, and an OK dialog.
 */
package com.jaltatix.lyft.ext

interface LyftMvpView {

    fun showTitledMessage(title: String, message: String)

    fun showTitledMessage(title: String, message: String, duration: Int)

    fun showTitledMessage(title: Int, message: Int)

    fun showTitledMessage(title: Int, message: Int, duration: Int)

    fun goToLogin()

    fun showOkDialog(
        title: String,
        message: String,
        buttonName: String,
        cancelButtonVisible: Boolean? = true
    )
}
