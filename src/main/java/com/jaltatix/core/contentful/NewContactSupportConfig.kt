package com.jaltatix.core.contentful

/**
 * The list of support options as Gson reads it from the entry's "configs" array.
 */
class NewContactSupportConfig : ArrayList<NewContactSupport>()
