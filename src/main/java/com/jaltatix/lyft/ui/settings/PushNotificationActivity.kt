/*
 * Shows the user's push notification settings as a list of checkboxes and sends each toggle to the
 * injected view model. onCreate injects the view model, then sets up the toolbar, the list adapter
 * and the state collectors. onResume asks the view model to reload the notifications, and each new
 * currentDataSet is diffed into the adapter. Checkbox taps go from
 * PushNotificationCheckboxDelegate back to viewModel.updateNotification, and the isLoading flag
 * starts or stops the loading animation. Error events are checked for login, maintenance and
 * localized-message exceptions, on the throwable or its direct cause, to decide whether to log
 * out, open the login screen or show a message.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.Notification
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.settings.PushNotificationEvent
import com.jaltatix.core.viewmodel.settings.PushNotificationViewState
import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityPushNotificationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class PushNotificationActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: PushNotificationsViewModel

    /**
     * Created on first access in onCreate. NONE skips locking because the binding is only read
     * inside onCreate and setupView.
     */
    private val binding: ActivityPushNotificationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPushNotificationBinding.inflate(layoutInflater)
    }

    /* Adapter to update the UI when the data changes and sending the interaction to the ViewModel. */
    private val listAdapter = RecyclerViewAdapterImpl<Any?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first: setupViewModelProperties reads the lateinit viewModel,
        // which would throw UninitializedPropertyAccessException if it were still unset.
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setContentView(binding.root)
        setupView()
        setupViewModelProperties()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate refreshes the list every time the screen comes
        // back to the foreground, including the first time it is shown.
        viewModel.getUserNotifications()
    }

    private fun maintenanceModeOn(date: String?) {
        val drawerIntent = LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date)
        // If a LoginActivity is already in the task, CLEAR_TOP brings it forward and finishes the
        // activities stacked above it, this one included.
        drawerIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(drawerIntent)
    }

    private fun onDataLoaded(data: List<Notification>) {
        // Copies the notifications into an untyped list so it matches the adapter's Any? item
        // type. The lambda supplies the diff callback that compares the old and new lists.
        val list: MutableList<Any> = mutableListOf()
        list.addAll(data)
        listAdapter.set(list) { old, new ->
            RecyclerViewDiffUtilForAny(
                old, new
            )
        }
    }

    private fun setupView() {
        with(binding) {

            toolbarPushNotifications.imvBack.scopedClickAndDebounce().onEach {
                finishCancelled()
            }.launchIn(lifecycleScope)
            // Both delegates are registered before the adapter is attached to the RecyclerView
            // below.
            @Suppress("UNCHECKED_CAST")
            addDelegate(NoDataDelegate() as RecyclerViewAdapterDelegate<Any?>)
            addDelegate(PushNotificationCheckboxDelegate { notification, isChecked ->
                viewModel.updateNotification(notification, isChecked)
            })
            with(viewProfileNotificationPreferencesList) {
                layoutManager = LinearLayoutManager(this@PushNotificationActivity)
                adapter = listAdapter
            }
        }
    }

    private fun setupViewModelProperties() {
        with(viewModel) {
            collectStateProperty(PushNotificationViewState::isLoading) {
                if (it) startAnimating()
                else stopAnimating()
            }
            collectStateProperty(PushNotificationViewState::currentDataSet) {
                onDataLoaded(it)
            }
            collectEvents(this@PushNotificationActivity) {
                when (it) {
                    is PushNotificationEvent.Logout -> goToLogin()
                    is PushNotificationEvent.Error -> {
                        // A null throwable is ignored. The three checks are independent, so one
                        // error can both log out and open the maintenance screen or show a
                        // message. Only the throwable and its immediate cause are examined, not
                        // deeper causes.
                        it.throwable?.run {
                            if (this is LoginRequiredException || this.cause is LoginRequiredException) {
                                logoutUser()
                            }
                            if (this is MaintenanceLogoutException) {
                                maintenanceModeOn(this.date)
                            } else if (this.cause is MaintenanceLogoutException) {
                                maintenanceModeOn((this.cause as MaintenanceLogoutException).date)
                            }
                            if (this is LocalizedMessageException){
                                showError(this.msg)
                            } else if (this.cause is LocalizedMessageException){
                                showError((this.cause as LocalizedMessageException).msg)
                            }
                        }
                    }
                }
            }
        }
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any?>) {
        listAdapter.delegatesManager.addDelegate(delegate)
    }

    companion object {

        fun getIntent(context: Context): Intent {
            return Intent(context, PushNotificationActivity::class.java)
        }
    }
}
