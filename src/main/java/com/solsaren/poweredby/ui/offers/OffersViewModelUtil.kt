package com.solsaren.poweredby.ui.offers

/** What a host app is told of the offers map (PoweredByViewModelFactory hands it in, or none). */
interface OffersViewModelUtil {
    fun offersMapOpened()
}
