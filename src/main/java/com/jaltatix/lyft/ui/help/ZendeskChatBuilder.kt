/*
 * Opens a chat screen built on the Zendesk Chat and Messaging SDK and reports whether a chat is
 * running. callZendeskChatActivity reads the chat and profile providers up front. Inside the
 * completion listener it registers the token, sends the stored user's name, email and phone as
 * visitor info, sets the department, shows the messaging activity and then connects.
 * checkChatSessionISActive keeps one ObservationScope in chatStateScope, so only the latest
 * observer pushes isChatting to the optional ChatStateInterface. Both injected services are filled
 * by the init block, so they can be used from construction on.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.jaltatix.api.client.model.AppType
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.lyft.App
import com.jaltatix.lyft.ChatStateInterface
import com.jaltatix.lyft.R
import com.zendesk.logger.a_2
import javax.inject.Inject
import zendesk.chat.Chat
import zendesk.chat.ChatEngine
import zendesk.chat.ChatLog
import zendesk.chat.ChatProvider
import zendesk.chat.ConnectionStatus
import zendesk.chat.ObservationScope
import zendesk.chat.ProfileProvider
import zendesk.chat.VisitorInfo
import zendesk.messaging.MessagingActivity

class ZendeskChatBuilder(private val chatStateInterface: ChatStateInterface? = null) {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var preferences: PreferenceService

    private var chatStateScope: ObservationScope? = null

    init {
        // This must run before any method reads preferences or sessionManager, because lateinit
        // fields throw if they are read before injection.
        App.instance().applicationComponent.inject(this)
    }

    fun callZendeskChatActivity(context: Context) {
        a_2.j(true)

        // The safe calls make each provider null when Chat has no providers, and the later
        // setVisitorInfo and setDepartment calls are then skipped.
        val chatProvider: ChatProvider? = Chat.INSTANCE.providers()?.chatProvider()
        val profileProvider: ProfileProvider? =
            Chat.INSTANCE.providers()?.profileProvider()

        // The chat screen is opened once the push token has been fetched
        FirebaseMessaging.o().r().addOnCompleteListener {
            // Reading result throws if the task failed, so nothing after this line runs in that
            // case.
            val token: String = it.result

            Chat.INSTANCE.providers()?.pushNotificationsProvider()
                ?.registerPushToken(token)

            // The phone number is sent without the "+1" country code
            val visitorInfo: VisitorInfo =
                VisitorInfo.builder().withName(preferences.username)
                    .withEmail(preferences.userEmail)
                    .withPhoneNumber(preferences.userPhone?.replace("+1", "")).build()

            profileProvider?.setVisitorInfo(visitorInfo, null)

            // The department name is the value of the ANDROID app type.
            chatProvider?.setDepartment(AppType.ANDROID.value, null)

            // withEngines supplies the chat engine that the messaging screen runs on.
            MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .withBotLabelString("Lyft Direct Chat")
                .withBotAvatarDrawable(R.drawable.ic_card_status_active_ellipse)
                .withToolbarTitle("Lyft Direct Chat")
                .show(context)

            val connectionProvider = Chat.INSTANCE.providers()?.connectionProvider()
            connectionProvider?.apply {
                connect()
                if (connectionStatus == ConnectionStatus.CONNECTED) {
                    System.out.print("pl")
                }
            }
        }
    }

    // Forwards chat state changes to the listener; always returns true
    fun checkChatSessionISActive(): Boolean {
        val chatProvider: ChatProvider? = Chat.INSTANCE.providers()?.chatProvider()

        val chatLogs: MutableList<ChatLog>? = chatProvider?.chatState?.chatLogs?.toMutableList()

        // Unlike the reads above, this throws if Chat has no providers. Each call cancels the
        // previous observer's scope and registers a new one.
        chatStateScope?.cancel()
        val scope = ObservationScope()
        chatStateScope = scope
        Chat.INSTANCE.providers()!!.chatProvider()
            .observeChatState(scope) { chatState ->
                chatStateInterface?.getChatState(chatState.isChatting())
            }

        return true
    }
}
