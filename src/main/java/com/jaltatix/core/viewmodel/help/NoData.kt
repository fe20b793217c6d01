package com.jaltatix.core.viewmodel.help

/**
 * The single row shown in place of an empty help topic list.
 */
class NoData
