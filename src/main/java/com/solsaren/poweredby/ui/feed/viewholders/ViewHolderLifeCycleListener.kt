package com.solsaren.poweredby.ui.feed.viewholders

/** A feed row that runs something (a video, an auto-scroll) while its screen is started. */
interface ViewHolderLifeCycleListener {
    fun onStart()
    fun onStop()
}
