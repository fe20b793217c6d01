/*
 * Shows one notification group, received as a Parcelable Intent extra, as a switch list of its
 * types ordered email, sms, push and then any others. onCreate sets the layout, injects the view
 * model through the application component, and only then runs setupView and
 * setupViewModelProperties, since both use the injected viewModel. A toggled switch sends the type
 * id and its new state to the view model. Loading state starts or stops the activity's animation,
 * and error or logout events lead to logout, maintenance mode, an error message or the login
 * screen.
 */
package com.jaltatix.lyft.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.NotificationGroup
import com.jaltatix.api.client.model.NotificationGroupType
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
import com.jaltatix.lyft.databinding.ActivityNotificationDetailBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NotificationDetailsActivity : LyftMvpActivity() {

    private val binding: ActivityNotificationDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNotificationDetailBinding.inflate(
            layoutInflater
        )
    }

    /**
     * On Android 13 and later the typed getParcelableExtra overload is used, and on older versions
     * the generic one; the result is null when the intent carries no extra under the key.
     */
    private fun getNotificationFromExtra(data: String = NOTIFICATION_GROUP): NotificationGroup? {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra(data, NotificationGroup::class.java)
        else
            intent.getParcelableExtra<NotificationGroup>(data)
    }

    @Inject
    lateinit var viewModel: PushNotificationsViewModel

    /**
     * The adapter has no delegates until setupView registers them; items are typed Any so each
     * delegate picks the rows it handles by runtime type.
     */
    private val listAdapter = RecyclerViewAdapterImpl<Any>()

    private fun onDataLoaded(allNotifications: List<NotificationGroupType>) {
        val items = arrayListOf<Any>()
        val filteredList = sorterNotifications(allNotifications)

        items.addAll(filteredList)
        // The DiffUtil callback compares old and new items, so setting a new list only redraws
        // rows that changed.
        listAdapter.set(items) { oldItems, newItems ->
            RecyclerViewDiffUtilForAny(oldItems, newItems)
        }
    }

    private fun setupView() {
        listOf(
            binding.llToolbar.imvBack
        ).forEach {
            it.scopedClickAndDebounce()
                .onEach {
                    finish()
                }
                .launchIn(lifecycleScope)
        }

        addDelegate(NoDataDelegate())
        addDelegate(
            NotificationSwitchDelegate { group, newState ->
                group.groupTypeId?.let {
                    viewModel.updateUPCNotification(it, newState)
                }
            }
        )

        binding.rvNotifications.apply {
            layoutManager = LinearLayoutManager(this@NotificationDetailsActivity)
            adapter = listAdapter
        }

        // When the extra is missing, the title, list, subtitle and banner all stay as the layout
        // defines them.
        getNotificationFromExtra()?.let { notification ->
            binding.tvTitle.text = notification.groupName ?: ""
            notification.groupTypes?.let { onDataLoaded(it) }
            notification.description?.let {
                binding.tvSubtitle.setVisible()
                binding.tvSubtitle.text = it
            }
            // Example: "Purchases and Rewards" lowercases to "purchases and rewards", which is in
            // PURCHASES_REWARDS, so the banner is shown; the match must be exact apart from case.
            notification.groupName?.lowercase()?.let {
                if (PURCHASES_REWARDS.contains(it)) {
                    binding.tvBanner.setVisible()
                }
            }
        }
    }

    private fun setupViewModelProperties() {
        with(viewModel) {
            collectStateProperty(PushNotificationViewState::isLoading) {
                if (it)
                    startAnimating()
                else
                    stopAnimating()
            }

            collectEvents(this@NotificationDetailsActivity) {
                when (it) {
                    is PushNotificationEvent.Error -> {
                        // Each check looks at the throwable and its direct cause only; the checks
                        // run independently, so one error can both log the user out and show a
                        // maintenance screen or message.
                        with(it.throwable) {
                            if (this is LoginRequiredException ||
                                this.cause is LoginRequiredException
                            ) {
                                viewModel.logoutUser()
                            }
                            if (this is MaintenanceLogoutException) {
                                onMaintenanceMode(this@NotificationDetailsActivity, this.date)
                            } else if (this.cause is MaintenanceLogoutException) {
                                onMaintenanceMode(
                                    this@NotificationDetailsActivity,
                                    (this.cause as MaintenanceLogoutException).date
                                )
                            }
                            if (this is LocalizedMessageException) {
                                showError(this.msg)
                            } else if (this.cause is LocalizedMessageException) {
                                showError((this.cause as LocalizedMessageException).msg)
                            }
                        }
                    }
                    is PushNotificationEvent.Logout -> {
                        goToLogin()
                    }
                }
            }
        }
    }

    companion object {
        const val NOTIFICATION_GROUP = "notificationGroup"
        /**
         * The extra is stored under NOTIFICATION_GROUP, the same key getNotificationFromExtra
         * reads by default.
         */
        fun getIntent(context: Context, notificationGroup: NotificationGroup): Intent =
            Intent(context, NotificationDetailsActivity::class.java).apply {
                putExtra(NOTIFICATION_GROUP, notificationGroup)
            }

        val PURCHASES_REWARDS = setOf(
            "purchase and rewards",
            "purchases and rewards"
        )
    }

    /**
     * Example: ["push", "web", "email", "sms"] get keys 2, MAX_VALUE, 0, 1 and sort to email, sms,
     * push, web; names not in customOrder, null included, go last and keep their relative order
     * because sortedBy is stable.
     */
    private fun sorterNotifications(notification: List<NotificationGroupType>): List<NotificationGroupType> {
        val customOrder = listOf("email", "sms", "push")
        return notification.sortedBy {
            val index = customOrder.indexOf(it.groupTypeName)
            if (index == -1) Int.MAX_VALUE else index
        }

    }

    /**
     * Delegates are added to the adapter's delegate manager in call order, so setupView's calls
     * fix the registration order.
     */
    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        listAdapter.delegatesManager.addDelegate(delegate)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must run before setupView, whose switch callback and state collection use the
        // lateinit viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
        setupViewModelProperties()

    }
}
