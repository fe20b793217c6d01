package com.jaltatix.core.contentful

/**
 * The phone lines a support option can point at, matched by name against its supportLine.
 */
enum class SupportLine {
    DOORDASH,
    JALTATIX,
    VTS,
    DEFAULT
}
