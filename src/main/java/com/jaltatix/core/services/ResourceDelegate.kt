package com.jaltatix.core.services

import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * Gives strings of the app's resources to code that is not an Android component.
 */
interface StringResourceDelegate {
    fun getString(@StringRes resId: Int): String
    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String
}

/**
 * StringResourceDelegate over a Resources object.
 */
class ResourceDelegate(private val resources: Resources) : StringResourceDelegate {
    override fun getString(resId: Int): String = resources.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any): String = resources.getString(resId, *formatArgs)
}
