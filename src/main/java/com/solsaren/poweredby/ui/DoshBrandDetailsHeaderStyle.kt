package com.solsaren.poweredby.ui

/** How the header of a brand's details is cut. */
enum class DoshBrandDetailsHeaderStyle { DIAGONAL, RECTANGLE }
