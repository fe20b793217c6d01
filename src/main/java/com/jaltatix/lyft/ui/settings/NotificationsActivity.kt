/*
 * Shows the user's notification groups in a list and opens a details screen when a row is tapped.
 * onCreate injects the view model, sets the layout, wires clicks and list delegates, then
 * subscribes to view model state and events. Every onResume reloads the groups and shows or hides
 * a banner based on the POST_NOTIFICATIONS permission. Error events may log the user out, send
 * them to the login screen in maintenance mode, or show a message.
 */
package com.jaltatix.lyft.ui.settings

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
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
import com.jaltatix.lyft.custom.IntentHelpers
import com.jaltatix.lyft.databinding.ActivityNotificationsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationsActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, NotificationsActivity::class.java)
        }
    }

    /**
     * Set by injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PushNotificationsViewModel

    /**
     * Items are typed Any so each delegate added in hookupList can claim its own row type.
     */
    private val listAdapter = RecyclerViewAdapterImpl<Any>()

    /**
     * NONE mode skips locking, which holds as long as the binding is only touched on the main
     * thread.
     */
    private val binding: ActivityNotificationsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityNotificationsBinding.inflate(layoutInflater) }

    private fun checkNotificationsPermission(){
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.POST_NOTIFICATIONS
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The banner and its view event appear only while the permission is not granted.
            binding.alert.setVisible()
            trackEvent("Device push turned off banner view")
        }else{
            binding.alert.setGone()
        }
    }

    private fun maintenanceModeOn(date: String) {
        // CLEAR_TOP finishes any activities above an existing LoginActivity in the task, and the
        // error code and date travel with the intent.
        startActivity(LoginActivity.getIntent(this, Constants.MAINTENANACE_MODE_ERROR_CODE, date).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        })
    }

    private fun onDataLoaded(notifications: List<NotificationGroup>) {
        // Replaces the whole list and lets RecyclerViewDiffUtilForAny work out row changes between
        // the old and new lists.
        listAdapter.set(notifications) { oldItems, newItems ->
            RecyclerViewDiffUtilForAny(oldItems, newItems)
        }
    }

    private fun setupView() {
        with(binding) {
            // Clicks are debounced and collected in lifecycleScope, so collection stops when the
            // activity is destroyed.
            toolbarPushNotifications.imvBack
                .scopedClickAndDebounce()
                .onEach {
                    finishCancelled()
                }
                .launchIn(lifecycleScope)

            hookupList()
            btnSettings.scopedClickAndDebounce().onEach {
                IntentHelpers().intentForSettings()
                trackEvent("Device push turned off banner click")
            }.launchIn(lifecycleScope)
        }
    }

    private fun setupViewModelProperties() {
        with(viewModel) {
            collectStateProperty(PushNotificationViewState::isLoading) { isLoading ->
                if (isLoading) startAnimating() else stopAnimating()
            }
            collectStateProperty(PushNotificationViewState::notificationGroups) { notificationGroups ->
                onDataLoaded(notificationGroups)
            }
            collectEvents(this@NotificationsActivity) { event ->
                handleEvent(event)
            }
        }
    }

    private fun handleEvent(event: PushNotificationEvent) {
        // Only the throwable and its direct cause are checked. The login, maintenance and message
        // checks are separate, so one error can trigger more than one of them. Events other than
        // Error and Logout are ignored.
        when (event) {
            is PushNotificationEvent.Error -> {
                with(event.throwable) {
                    if (this is LoginRequiredException
                        || this.cause is LoginRequiredException
                    ) {
                        viewModel.logoutUser()
                    }
                    if (this is MaintenanceLogoutException) {
                        maintenanceModeOn(date = this.date)
                    } else if (this.cause is MaintenanceLogoutException) {
                        maintenanceModeOn(date = (this.cause as MaintenanceLogoutException).date)
                    }
                    if (this is LocalizedMessageException) showError(this.msg)
                    else if (this.cause is LocalizedMessageException) showError((this.cause as LocalizedMessageException).msg)
                }
            }

            is PushNotificationEvent.Logout -> goToLogin()

            else -> Unit
        }
    }

    private fun hookupList() {
        // An empty-state delegate and a notification delegate share one adapter, and the item type
        // decides which one draws each row.
        addDelegate(NoDataDelegate())
        addDelegate(NotificationDelegate { notification ->
            startActivity(NotificationDetailsActivity.getIntent(this, notification))
        })
        // The adapter is attached only after its delegates are added.
        binding.viewProfileNotificationPreferencesList.layoutManager = LinearLayoutManager(this)
        binding.viewProfileNotificationPreferencesList.adapter = listAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupViewModelProperties, which reads viewModel.
        App
            .instance()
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
        // The list reloads on every resume, including on return from NotificationDetailsActivity.
        // The permission is checked again too, so the banner matches any change made in system
        // settings meanwhile.
        viewModel.getUPCUserNotifications()
        checkNotificationsPermission()
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Delegates go straight into the shared adapter's manager and stay for the adapter's
        // lifetime.
        listAdapter.delegatesManager.addDelegate(delegate)
    }
}
