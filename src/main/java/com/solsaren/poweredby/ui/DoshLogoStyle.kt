package com.solsaren.poweredby.ui

/** The shape brand logos are drawn in. */
enum class DoshLogoStyle { RECTANGLE, CIRCLE }
