package com.solsaren.poweredby.ui

/** What a check of the integration checklist looks at; the theme row opens the theme preview. */
enum class CheckType { THEME, JWT }
