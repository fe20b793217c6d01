/*
 * Tests which stored popups the intercepting dialog view model shows, and when it closes after an
 * action. Popups are written to preferences as the JSON of a notifications response. Posting an
 * action goes through the fake, whose answer is a var swapped from failure to success between two
 * posts. The dialog is expected to close only after the successful post.
 */
package com.jaltatix.core.viewmodel.intercept

import com.google.gson.Gson
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.NotificationsPopUpsData
import com.jaltatix.api.client.model.Popup
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.viewmodel.FakeApi
import com.jaltatix.core.viewmodel.InlineDispatchers
import com.jaltatix.core.viewmodel.next
import com.jaltatix.core.viewmodel.testPreferences
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterceptingDialogRulesTest {

    @Test
    fun onlyTheFirstPopupForThisScreenShowsAndTheDialogClosesOnlyOnceTheActionIsPosted() {
        val failure = IllegalStateException("offline")
        var answer = flow<GenericResponse> { throw failure }
        val preferences = testPreferences()
        val viewModel = InterceptingDialogViewModel(FakeApi(mapOf("postNotificationsPopupActionFlow" to { _ -> answer })).api,
            preferences, ContentfulClient("space", "token", false, "master", "tag"), dispatchers = InlineDispatchers)
        // Popup 1 targets the wallet screen and comes first; popup 2 targets the dashboard.
        preferences.getUserNotificationsPopUp = Gson().toJson(GetNotificationsPopUpsResponse(
            notificationsPopUpsData = NotificationsPopUpsData(listOf(Popup(id = 1, view = "wallet"), Popup(id = 2, view = "dashboard")))))

        // Nothing is emitted for the dashboard even though popup 2 targets it, because only the
        // first popup counts and it belongs to the wallet.
        assertEquals(emptyList<Popup>(), runBlocking { viewModel.observePopUpData("dashboard").toList() })

        // This post fails, so it sends the error event without dismissing the dialog.
        viewModel.postInterceptingData("1", "accept")
        answer = flowOf(GenericResponse(RequestStatus.SUCCESS, ""))
        viewModel.postInterceptingData("1", "accept")
        // The dismiss event comes only after the successful second post.
        assertEquals(listOf(InterceptingDialogViewEvent.Error(failure), InterceptingDialogViewEvent.DismissDialog), viewModel.events.next(2))
    }
}
