/*
 * Turns a cached notifications popup into dialog state and reports the user's choice back to the
 * API. observePopUpData reads the JSON stored in preferences, keeps only the first popup, and only
 * if it targets the given screen. It maps that popup into view state through setState, and may
 * start a help-screen fetch from Contentful. postInterceptingData posts the chosen action and then
 * emits DismissDialog. Failures from either call are sent as Error events instead of being thrown.
 */
package com.jaltatix.core.viewmodel.intercept

import android.graphics.Bitmap
import android.graphics.Color
import android.text.Spanned
import android.text.SpannedString

import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.Popup
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.squareup.picasso.Picasso

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

/**
 * The initial state holds empty text and null objects, with 0 for every color and id and false for
 * every flag, until a popup is mapped.
 */
class InterceptingDialogViewModel(
    private val api: ApiService,
    internal val preferences: PreferenceService,
    internal val contentfulClient: ContentfulClient,
    internal val htmlCompat: Companion.HtmlCompatWrapper = Companion.HtmlCompatWrapper,
    internal val picasso: Companion.PicassoWrapper = Companion.PicassoWrapper,
    internal val color: Companion.ColorWrapper = Companion.ColorWrapper,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<InterceptingDialogViewState, InterceptingDialogViewEvent>(
    initialState = InterceptingDialogViewState(
        null, null, "", SpannedString(""), "", "", 0, "", false, 0, "", "", 0, false, null
    )
) {

    /**
     * These wrappers are constructor defaults, so passing other objects replaces the Picasso,
     * Color and HtmlCompat calls.
     */
    companion object {
        object PicassoWrapper {
            /**
             * get() blocks until the image has been fetched and decoded, and returns the bitmap
             * directly.
             */
            fun load(path: String): Bitmap = Picasso.get().load(path).get()
        }

        object ColorWrapper {
            fun parseColor(colorString: String): Int {
                return try {
                    Color.parseColor(colorString)
                } catch (t: Throwable) {
                    Timber.d(t)
                    // A malformed color string falls back to 0. An empty one does too, for example
                    // when a popup has no secondary button.
                    0
                }
            }
        }

        object HtmlCompatWrapper {
            fun fromHtml(source: String, flags: Int): Spanned {
                return HtmlCompat.fromHtml(source, flags)
            }
        }
    }

    /**
     * The result is the Job from launchIn. The POST runs on the io dispatcher, and the dialog
     * closes only after the API emits a result.
     */
    fun postInterceptingData(sourceId: String, action: String) = api.postNotificationsPopupActionFlow(sourceId, action)
        .onEach {
            dismissDialog()
        }
        .catch {
            sendEvent(InterceptingDialogViewEvent.Error(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun dismissDialog() {
        sendEvent(InterceptingDialogViewEvent.DismissDialog)
    }

    /**
     * The JSON is parsed once, when this method is called, and the result is a cold flow that the
     * caller must collect. Gson returns null for empty input, so filterNotNull then ends the flow
     * without emitting.
     */
    fun observePopUpData(fragmentName: String) =
        flowOf(Gson().fromJson(preferences.getUserNotificationsPopUp, GetNotificationsPopUpsResponse::class.java))
            .distinctUntilChanged()
            .map { it?.notificationsPopUpsData }
            .distinctUntilChanged()
            .map { it?.popups?.firstOrNull() }
            .distinctUntilChanged()
            .filterNotNull()
            .filter { it.view == fragmentName }
            .onEach {
                setState { _ ->
                    copyPopup(it)
                }
            }
            .onEach { popup ->
                if (popup.acceptButton.clickAction.type == "hlptopic") {
                    // The help topic is requested with the raw androidValue, while the state
                    // stores the trimmed copy.
                    makeRequestToContentFulClient(popup.acceptButton.clickAction.androidValue)
                }
            }

    /**
     * This is an extension on the state, so setState can call it with the current state as
     * receiver. Only fields derived from the popup change; helpTopic is kept.
     */
    fun InterceptingDialogViewState.copyPopup(popup: Popup) = copy(
        iconBitmap = getIconBitmap(popup),
        title = popup.title,
        htmlText = getHtmlText(popup),
        acceptClickActionType = popup.acceptButton.clickAction.type,
        acceptClickAction = popup.acceptButton.clickAction.androidValue.trim(),
        acceptTextColorInt = getAcceptColorInt(popup),
        acceptButtonText = popup.acceptButton.text,
        full_screen = popup.full_screen,
        id = popup.id,
        secondaryButtonText = popup.secondaryActionButton?.text ?: "",
        secondaryClickAction = popup.secondaryActionButton?.clickAction ?: "",
        secondaryTextColorInt = getSecondaryColorInt(popup),
        showX = getShowX(popup),
        popup = popup
    )


    private fun getAcceptColorInt(popup: Popup) = color.parseColor(popup.acceptButton.textColor)

    /**
     * Newlines are stripped before parsing. The compact mode joins block elements with single line
     * breaks.
     */
    private fun getHtmlText(popup: Popup) = htmlCompat.fromHtml(popup.text.filter { it != '\n' }, HtmlCompat.FROM_HTML_MODE_COMPACT)

    private fun getIconBitmap(popup: Popup) = picasso.load(popup.icon)

    private fun getSecondaryColorInt(popup: Popup) = color.parseColor(popup.secondaryActionButton?.textColor ?: "")

    private fun getShowX(popup: Popup): Boolean {
        // The close button is hidden only when the accept action type is "secques".
        return popup.acceptButton.clickAction.type != "secques"
    }

    private fun makeRequestToContentFulClient(id: String) = contentfulClient.getHelpScreenByIdFlow(
        id = id
    )
        .onEach {
            // helpTopic arrives in a later, separate state update after the popup fields have been
            // set.
            setState { _ -> copy(helpTopic = it) }
        }
        .catch {
            sendEvent(InterceptingDialogViewEvent.Error(it))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
