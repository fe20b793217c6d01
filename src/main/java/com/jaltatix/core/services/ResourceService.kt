package com.jaltatix.core.services

import android.content.Context

/**
 * StringResourceDelegate over the application's resources, read at each call so that a change of
 * locale is followed.
 */
class ResourceService(private val context: Context) : StringResourceDelegate {
    override fun getString(resId: Int): String = context.resources.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any): String =
        context.resources.getString(resId, *formatArgs)
}
