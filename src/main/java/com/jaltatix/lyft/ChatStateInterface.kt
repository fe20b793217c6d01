/*
 * Callback that receives whether a chat is currently in progress.
 */
package com.jaltatix.lyft

interface ChatStateInterface {
    fun getChatState(isChatting: Boolean)
}
