package com.jaltatix.core.model

/**
 * INFORMATIVE dialogs only inform; WARNING ones ask the user to confirm.
 */
enum class UberProDialogType {
    INFORMATIVE,
    WARNING
}
