package com.jaltatix.lyft.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.viewmodel.splash.SplashEvent
import com.jaltatix.core.viewmodel.splash.SplashViewModel
import com.jaltatix.core.viewmodel.splash.SplashViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySplashBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.notifications.DeepLinkHandler
import com.jaltatix.lyft.ui.authentication.LoginActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity

import java.util.Locale
import javax.inject.Inject

import timber.log.Timber

/**
 * [DeeplinkManagementActivity]
 * activity to manage all types of deep links including push notifications
 */
class DeeplinkManagementActivity : LyftMvpActivity() {
    @Inject
    lateinit var viewModel: SplashViewModel
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashBinding.inflate(layoutInflater) }

    /**
     * Used to show Card Activation in Application when user click on email link
     */
    private fun activationDeepLink() {
        // The flag is stored before navigating, in both the logged-in and logged-out branch.
        viewModel.cardActivationInPreferences = true
        if (viewModel.isUserLoggedIn()) {
            startActivity(MenuActivity.getIntent(this))
        } else {
            startActivity(WelcomeScreenActivity.getIntent(this))
        }
        finish()
    }

    /**
     * Used to clear deep link keys in preference
     */
    private fun clearValue() {
        viewModel.updateDeepLinkKeyInPreferences("")
    }

    /**
     * Method to handle all click actions for push
     * If HelpTopic ContentfulId is available in push then fetch HelpTopic from [ContentfulClient] and proceed accordingly
     * If Action id is Activation handle Activation deep link
     * Call handle Deeplink and pass Action Id
     */
    private fun handleClickAction() {
        // With no PUSH_DATA extra, nothing starts and the activity stays on the splash.
        val pushAction = intent.getStringExtra(PUSH_DATA)
        pushAction?.let {
            if (it.equals("hlptopic", ignoreCase = true)) {
                // The help-topic id is the second value of the notification data that
                // handlePushNotifications stores just before this call.
                viewModel.notificationData?.second?.let { contentfulId ->
                    handleHelpScreenDeepLink(contentfulId)
                }
            } else if (it.equals("a", ignoreCase = true)) {
                activationDeepLink()
            } else {
                handleDeepLink(it)
            }
        }
    }

    /**
     * Used when Push data contains ActionId
     * If user is Logged In call [DeepLinkHandler.handleDeepLinkInLoggedInState]
     * else save deeplink in preference and start [WelcomeScreenActivity]
     */
    private fun handleDeepLink(urlParam: String = "") {
        // When logged in, the stored key is cleared and the link is handled now. When logged out,
        // the lowercased key is stored and the welcome screen opens.
        if (viewModel.isUserLoggedIn()) {
            clearValue()
            val deeplinkHandler = DeepLinkHandler()
            deeplinkHandler.handleDeepLinkInLoggedInState(
                urlParam,
                this@DeeplinkManagementActivity,
                null,
                viewModel.state.value.rewardCategory
            )
        } else {
            // This uses the device locale, unlike Locale.ROOT in handleIntent. For example, under
            // a Turkish locale 'I' lowercases to dotless 'ı'.
            val deepLinkCategory = urlParam.lowercase(Locale.getDefault())
            viewModel.updateDeepLinkKeyInPreferences(deepLinkCategory)
            startActivity(WelcomeScreenActivity.getIntent(this@DeeplinkManagementActivity))
        }
        finish()
    }

    /**
     * Used in Help Screen deep link case
     * call Contentful api for HelpTopic and handle the response
     * @param contentfulId contentful id to make request to fetch HelpTopic
     */
    private fun handleHelpScreenDeepLink(contentfulId: String) {
        viewModel.makeRequestToContentFulClient(contentfulId)
    }

    /**
     * Used to handle all deep link cases
     */
    private fun handleIntent() {
        intent.data?.let {
            try {
                val pushType =
                    it.getQueryParameter(getString(R.string.push_type))?.lowercase(Locale.ROOT)

                val rewardCategory = it.getQueryParameter("reward_category")
                val isRedirectionNeeded = it.getQueryParameter("redirectionback")
                val token = it.getQueryParameter("token")
                val contentFulId = it.getQueryParameter("id")
                // A missing or empty push_type passes the default empty urlParam to
                // handleDeepLink.
                if (pushType.isNullOrEmpty()) {
                    handleDeepLink()
                } else {
                    // If a branch's parameter is missing (help types without id, 'onboarding'
                    // without token), it starts nothing and does not finish.
                    when (pushType) {
                        "a" -> activationDeepLink()

                        "hlptopic", "contentful_id", "lc" -> contentFulId?.let { id ->
                            handleHelpScreenDeepLink(id)
                        }

                        "ml" -> {
                            rewardCategory?.let { category ->
                                viewModel.updateRewardCategory(category)
                            }
                            isRedirectionNeeded?.let { isRedirect ->
                                viewModel.setupRedirectionToLyft(isRedirect.toBoolean())
                            }

                            // The pair's first value is 'ml', not 'reward_category', so
                            // isRewardsCategory is passed as true explicitly.
                            viewModel.updateNotificationData(
                                Pair(pushType, rewardCategory),
                                isRewardsCategory = true
                            )
                            handleDeepLink(pushType)
                        }

                        "onboarding" -> token?.let { handleOnboardingDeepLink(it) }
                        else -> handleDeepLink(pushType)
                    }
                }
            } catch (ex: Exception) {
                // Any failure opens the welcome screen, but this activity is not finished.
                Timber.e(ex)
                startActivity(WelcomeScreenActivity.getIntent(App.instance()))
            }
        }
    }

    /**
     * Handle onboarding Deeplink
     */
    private fun handleOnboardingDeepLink(token: String) {
        // A returning user goes to login, and the token is not used.
        if (viewModel.isUserLoggedIn() || viewModel.hasUserLoggedInBefore()) {
            startActivity(LoginActivity.getIntent(this@DeeplinkManagementActivity))
        } else {
            clearValue()
            val deeplinkHandler = DeepLinkHandler()
            deeplinkHandler.handleDeepLinkInLoggedOutState(
                "token",
                this@DeeplinkManagementActivity, null, token
            )
        }
        finish()
    }

    /**
     * Used to handle push notifications
     */
    private fun handlePushNotifications() {
        if (intent.getBooleanExtra(isPush, false)) {
            // as? only checks that the extra is a Pair. Element types are erased and not checked
            // at runtime. A missing extra gives null and isRewardsCategory false.
            val data = intent.getSerializableExtra(PUSHVALUES) as? Pair<String, String>
            viewModel.updateNotificationData(data, isRewardsCategory = data?.first == "reward_category")
            handleClickAction()
        } else {
            handleIntent()
        }
    }

    /**
     * Open related [HelpTopicActivity] in case of Help Screen Deeplink
     * @param helpTopic helpTopic object to provide HelpTopicActivity
     */
    private fun intentForHelpTopic(helpTopic: HelpTopic?) {
        // isFromLoggedOutState is true only when the user is not logged in.
        startActivity(
            HelpTopicActivity.getIntent(
                this@DeeplinkManagementActivity,
                helpTopic,
                isFromLoggedOutState = !viewModel.isUserLoggedIn()
            )
        )
        finish()
    }

    /**
     * Used to update Ui with [SplashViewState] and [SplashEvent] observed from [SplashViewModel]
     */
    private fun observeViewModelPropertiesAndEvents() {
        collectEvents(viewModel, collector = {
            when (it) {
                is SplashEvent.OnHelpTopicLoaded -> {
                    intentForHelpTopic(it.helpTopic)
                }

                is SplashEvent.ContentfulError -> {
                    // Unlike intentForHelpTopic, this path does not call finish().
                    startActivity(WelcomeScreenActivity.getIntent(App.instance()))
                    Timber.e(it.throwable)
                }

                else -> {}
            }
        })
    }

    /**
     * Overriding onCreate method of ComponentActivity
     * Block rest of the application to open till splash gets context
     * inflate binding view
     * perform injection
     * call [handlePushNotifications]
     * call [observeViewModelPropertiesAndEvents]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The condition is always true, so the splash stays up until another screen replaces this
        // activity.
        installSplashScreen().setKeepOnScreenCondition { true }
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before handlePushNotifications, which reads viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        handlePushNotifications()
        // Help-topic routes do not finish in place. This activity stays until OnHelpTopicLoaded or
        // ContentfulError arrives through this collector.
        observeViewModelPropertiesAndEvents()
    }

    companion object {
        /**
         * getIntent writes these extra keys and handlePushNotifications reads them, so both sides
         * must use these constants.
         */
        const val isPush: String = "ISPUSH"
        const val PUSH_DATA: String = "pushData"
        const val PUSHVALUES = "pushvalues"

        /**
         * @param context Context object
         * @param isPushNotification Boolean to identify wheather push or not
         * @param pushData push data
         * @param values pair of push notification values
         * @return [Intent] of [DeeplinkManagementActivity]
         */
        fun getIntent(
            context: Context,
            isPushNotification: Boolean,
            pushData: String,
            values: Pair<String, String?>?,
        ): Intent {
            return Intent(context, DeeplinkManagementActivity::class.java).also {
                it.putExtra(DeeplinkManagementActivity.isPush, isPushNotification)
                it.putExtra(DeeplinkManagementActivity.PUSH_DATA, pushData)
                // Kotlin Pair is Serializable, so values goes in as a Serializable extra. Its
                // second element may be null.
                it.putExtra(DeeplinkManagementActivity.PUSHVALUES, values)
            }
        }
    }
}
