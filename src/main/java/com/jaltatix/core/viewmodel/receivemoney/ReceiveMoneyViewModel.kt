/*
 * Loads the user's contact methods and sorts them into one auto-managed email and a list of other
 * contacts. If the managed email is blank or absent, it asks the backend to set up a receive
 * method. Both network flows set the shared isLoading flag and report results as view events.
 * Copying to the clipboard and checking the feature flag are plain synchronous calls.
 */
package com.jaltatix.core.viewmodel.receivemoney

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class ReceiveMoneyViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val clipboard: ClipboardManager,
    private val featureFlagService: FeatureFlagService,
) : MviBaseViewModel<ReceiveMoneyViewModelState, ReceiveMoneyViewEvent>(
    initialState = ReceiveMoneyViewModelState()
) {
    /**
     * Returns the Job from launchIn, so the caller can cancel the request. Because flowOn comes
     * after onStart, onEach and catch, the state updates and events here all run on the io
     * dispatcher.
     */
    fun getJaltatixManagedEmail() =
        apiService.getContactMethods()
            .onStart { setState { it.copy(isLoading = true) } }
            .onCompletion { setState { it.copy(isLoading = false) } }
            .onEach { contactMethodsResponse ->
                val managedEmail =
                    contactMethodsResponse.data?.find { it?.autoManaged == true }
                // Null entries, and entries whose autoManaged is null, match neither this filter
                // nor the managed lookup, so they are dropped from both.
                val nonManagedContacts = contactMethodsResponse.data?.filter { it?.autoManaged == false }
                    ?.map {
                            jaltatixManagedContactMethod ->
                        OtherContactMethods(
                            aliasTing = jaltatixManagedContactMethod?.aliasTing,
                            userTing = jaltatixManagedContactMethod?.userTing,
                            email = jaltatixManagedContactMethod?.email,
                            mobileNumber = jaltatixManagedContactMethod?.mobileNumber,
                            status = jaltatixManagedContactMethod?.status,
                        )
                    }

                // No managed email yet: ask the backend to create one
                if (!managedEmail?.email.isNullOrBlank()){
                    // A blank email takes the else branch, just as a missing entry or a null email
                    // does.
                    sendEvent(ReceiveMoneyViewEvent.DisplayManagedEmail)
                } else {
                    // This starts a separate coroutine that also toggles isLoading, with no
                    // counter, so whichever flow finishes last decides the flag.
                    setupJaltatixManagedEmail()
                }

                // This runs even when managedEmail is null, so a later fetch clears an earlier
                // address.
                setState {
                    it.copy(
                        managedEmailAddress = managedEmail?.email,
                    )
                }

                setState {
                    it.copy(
                        nonManagedContacts = nonManagedContacts,
                    )
                }
            }
            .catch { f ->
                    sendEvent(ReceiveMoneyViewEvent.ContactMethodError(f))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    private fun setupJaltatixManagedEmail() =
        apiService.setupReceiveMoneyMethod(true)
            .onStart { setState { it.copy(isLoading = true) } }
            .onCompletion { setState { it.copy(isLoading = false) } }
            .onEach {
                // One success event is sent for each value the setup call emits.
                sendEvent(ReceiveMoneyViewEvent.JaltatixManagedEmailSuccess)
            }
            .catch {
                sendEvent(ReceiveMoneyViewEvent.JaltatixManagedEmailError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun copyEmailToClipboard(email:String) {
        // "Email" is only the clip's label; the copied text is the email argument.
        val clip = ClipData.newPlainText("Email", email)
        clipboard.setPrimaryClip(clip)
        sendEvent(ReceiveMoneyViewEvent.EmailCopySuccess)
    }

    fun isReceiveMoneyFeatureEnabled() = featureFlagService.isFeatureFlagActive(FeatureFlag.RECEIVE_MONEY)



}
