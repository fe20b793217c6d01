/*
 * Runs the entry screen. A returning user is sent straight to login, and anyone else gets a
 * five-page carousel with enrollment, login and legal buttons. onCreate injects the view model,
 * checks Google Play services, and asks the view model for login history, app version, pending
 * phone or email requests and remote config. It then subscribes to the view model's state and
 * events. Those emissions drive the loading spinner, a redirect to login, error messages, a
 * forced-update prompt, a maintenance dialog and help topics. Notification permission is requested
 * on Android 13 and later, and a denial is recorded in the view model.
 */
package com.jaltatix.lyft.ui.authentication

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Tasks
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.dp
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.ext.setInvisible
import com.jaltatix.core.model.AppVersionCheckException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenEvent
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.BuildConfig
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityWelcomeBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity
import com.jaltatix.lyft.widgets.ForceUpdateDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import org.threeten.bp.LocalDate
import timber.log.Timber

/**
 * Needs viewModel injected before anything reads it. Because viewModel is lateinit, reading it
 * earlier throws instead of returning null.
 */
@Suppress("DEPRECATION")
class WelcomeScreenActivity : LyftMvpActivity() {

    /**
     * Inflated on first access, which happens in setContentView. NONE skips locking, because only
     * the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWelcomeBinding.inflate(layoutInflater) }
    lateinit var viewModel: WelcomeScreenViewModel

    @Suppress("DEPRECATION")
    companion object {
        /**
         * Matches the five images and five titles in setCarousel. The indicator and offscreen
         * limit are sized from it.
         */
        const val PAGE_SIZE = 5
        const val REQUEST_CODE = 64025
        const val IS_PUSH = "ISPUSH"
        const val PUSH_DATA = "pushData"
        const val PUSHVALUES = "pushvalues"

        /**
         * NEW_TASK together with CLEAR_TASK removes the activities already in the task, so this
         * screen becomes its root. values is stored through the Serializable overload of putExtra,
         * and a null Pair stores a null extra.
         */
        fun getIntent(
            context: Context,
            isPushNotification: Boolean = false,
            pushData: String = "",
            values: Pair<String, String>? = null
        ): Intent {
            return Intent(
                context,
                WelcomeScreenActivity::class.java
            ).apply {
                putExtra(IS_PUSH, isPushNotification)
                putExtra(PUSH_DATA, pushData)
                putExtra(PUSHVALUES, values)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash-screen library must be installed before super.onCreate so the splash theme is
        // swapped out correctly.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection has to come before the flag check below and every viewModel call after it.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build()
            .inject(this)

        // The system sets this flag when the launch only brought an existing task forward. This
        // duplicate finishes before any setup, permission request or network call runs.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        initView()
        setCarousel()
        checkPlayStoreAvailability()
        viewModel.checkIfLoggedInBefore()
        hideKeyboard()
        // The subscription is made before checkAppVersion and the later requests. Emissions they
        // produce after this point reach the collectors.
        observeViewModelEventsAndProperties()
        viewModel.checkAppVersion()
        viewModel.checkIfPhoneOrEmailRequestSent()
        // The environment name comes from the build configuration, so each build flavour asks for
        // its own config set.
        viewModel.getAndroidConfigs(
            baseUrl = "https://config-cdn.example",
            platform = "lyft_android",
            envName = BuildConfig.CONFIG_ENV_NAME,
            id = "7a8P4JdAeZgh5hTMCr2uLf",
        )

        requestNotificationPermission()

        // The condition is re-checked while the splash is up. It stays up only while
        // hasLoggedInBefore is true, which is the case where this activity finishes and opens
        // login, so the carousel is never shown. Null or false lets the splash dismiss.
        splashScreen.setKeepOnScreenCondition { getCurrentState(viewModel).hasLoggedInBefore == true }
    }

    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires. Only a denial is reported to the view model.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            viewModel.setNotificationDeniedOnce()
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED){
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    @SuppressLint("InlinedApi")
    private fun requestCustomNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED &&
                !getCurrentState(viewModel).isNotificationSkipped &&
                (!getCurrentState(viewModel).isNotificationDeniedOnce ||
                (getCurrentState(viewModel).isNotificationDeniedOnce &&
                        ActivityCompat.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.POST_NOTIFICATIONS
                        )))
            ) {
                lifecycleScope.launch {
                    NotificationPermissionBottomSheet.newInstance().apply {
                        setOnTurnNotificationsOn {
                            this@WelcomeScreenActivity.requestPermissionLauncher.launch(
                                Manifest.permission.POST_NOTIFICATIONS
                            )
                        }
                        setOnSkip { viewModel.setNotificationSkipped() }
                    }.show(supportFragmentManager, "LyftInfoBottomSheet")
                }
            }
        }
    }

    private fun checkPlayStoreAvailability() {
        // Check whether user's Google Play service is available or not
        val status = GoogleApiAvailability.getInstance()
        // A resolvable error shows Google's dialog with REQUEST_CODE and returns without the login
        // check. An unresolvable one hides both buttons, shows an error and waits on the
        // availability task. Only SUCCESS reaches checkIfLoggedInBefore.
        val result = status.isGooglePlayServicesAvailable(this, 23)
        if (result != ConnectionResult.SUCCESS) {
            if (status.isUserResolvableError(result)) {
                val dialog = status.getErrorDialog(this, result, REQUEST_CODE)
                if (dialog != null) dialog.show()
                return
            }
            // play services not available
            with(binding) {
                viewWelcomeLoginButton.setInvisible()
                viewWelcomeButton.setInvisible()
            }
            showError(getString(R.string.not_available))
            val task = GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this)
            Tasks.await(task)
            return
        }
        viewModel.checkIfLoggedInBefore()
    }

    private fun initView() {
        with(binding) {
            viewWelcomeButton.text = getString(R.string.set_up_your_card)
            // Each click flow is launched in lifecycleScope, so collection ends when the activity
            // is destroyed.
            viewWelcomeButton.scopedClickAndDebounce().onEach { gotoEnrollment() }.launchIn(lifecycleScope)
            strideMessage.scopedClickAndDebounce().onEach { gotoLegal() }.launchIn(lifecycleScope)
            viewWelcomeLoginButton.scopedClickAndDebounce().onEach { gotoLogin() }.launchIn(lifecycleScope)
        }
        // Runs after the click listeners are attached, on every fresh creation of this screen.
        viewModel.setNotificationPopupEmpty()
    }

    private fun gotoEnrollment() {
        trackEvent("Account Activation Start")
        startActivity(OnBoardingTwoFactorAuthenticationActivity.getIntent(this))
    }

    private fun gotoLegal() {
        startActivity(SplashLegalActivity.getIntent(this))
    }

    private fun gotoLogin() {
        startActivity(LoginActivity.getIntent(this))
    }

    private fun setCarousel() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.lyft_home_color)

        val images = intArrayOf(
            R.drawable.lyft_stride_money_icon_white,
            R.drawable.lyft_checkbox_multiple_icon_white,
            R.drawable.lyft_settings_option_icon_white,
            R.drawable.lyft_thumb_up_icon_white,
            R.drawable.lyft_wallet_icon_white,
        )

        val titles: Array<String> = arrayOf(
            getString(R.string.text_label_stride_money),
            getString(R.string.text_label_stride_rewards),
            getString(R.string.text_label_stride_control),
            getString(R.string.text_label_stride_approval),
            getString(R.string.text_label_stride_account)
        )

        // One false flag per page, five entries like images and titles.
        val falseArrayOfSize = Array(5) { false }
        // With a limit of PAGE_SIZE - 1, all five pages stay created while swiping.
        binding.viewPager.offscreenPageLimit = PAGE_SIZE - 1
        binding.viewPager.adapter =
            WelcomePagerAdapter(
                supportFragmentManager,
                this,
                images,
                titles,
                falseArrayOfSize,
            )

        // The screen width minus 128.dp() is split evenly over the pages. For example, 1000 px
        // left over gives each slider segment 200 px.
        val widthAnim =
            (resources.displayMetrics.widthPixels - 128.dp()) / PAGE_SIZE
        with(binding.pageIndicatorView) {
            setSliderColor(
                ContextCompat.getColor(this@WelcomeScreenActivity, R.color.gray),
                ContextCompat.getColor(this@WelcomeScreenActivity, R.color.white)
            )
            setSliderWidth(widthAnim.toFloat())
            setSliderHeight(resources.getDimension(R.dimen.dp_7))
            setSliderGap(16.dp().toFloat())
            setSlideMode(0)
            setIndicatorStyle(4)
            setPageSize(PAGE_SIZE)
            notifyDataChanged()
        }
        // Forwards scroll offsets and selections so the indicator follows the swipe progress, not
        // just the final page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.pageIndicatorView.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.pageIndicatorView.onPageSelected(position)
            }

        })
    }

    // This is for system relating to phone or email
    internal fun phoneRequestSent(message: String) {
        showMessage(message)
    }

    internal fun emailRequestSent() {
        showTitledMessage(getString(R.string.email_request_sent), "")
    }

    /**
     * Shows a non-cancellable maintenance dialog whose body is the message followed by the
     * formatted date. Any exception while building or showing it is only logged, so no dialog
     * appears.
     */
    internal fun callSystemDownDialog(
        title: String,
        body: String,
        date: String?,
        learnMoreId: String?
    ) {
        try {
            // Expects a date, 'T', the time to seconds and a numeric zone offset such as +0000. A
            // string in another shape throws ParseException.
            val serverResponseDateFormatter =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            // Stays a single space when date is null or parsing fails, so the body just ends with
            // a blank.
            var ret = " "
            if (null != date) {
                try {
                    val outputFormatter =
                        SimpleDateFormat("MMMM d yyyy | h:mm a", Locale.getDefault())
                    val parsedDate =
                        serverResponseDateFormatter.parse(date)
                    ret = outputFormatter.format(parsedDate ?: LocalDate.now())
                    println(ret)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val dialog = MaintenanceModeDialog("$title", "$body $ret")
            dialog.isCancelable = false
            dialog.show(supportFragmentManager, "MaintainenceModeDialog")

            dialog.setOnLearnMore {
                // A null learnMoreId falls back to a fixed help entry id, so the button always
                // asks the view model for some help screen.
                viewModel.getHelpScreen(learnMoreId ?: "7vPNgBftHEsfNYPwlPTftL")
            }

        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    internal fun intentForHelpTopic(helpTopic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                this,
                helpTopic,
                false,
            )
        )
    }


    private fun observeViewModelEventsAndProperties() {
        viewModel.run {
            // Starts or stops the loading animation on each emitted loading value.
            collectStateProperty(WelcomeScreenViewState::isLoading) {
                if (it) startAnimating() else stopAnimating()
            }
            // Null means the login check has not answered yet and is ignored. True redirects to
            // login, and false rebuilds the carousel through setCarousel.
            collectStateProperty(WelcomeScreenViewState::hasLoggedInBefore) {
                if (it != null) {
                    if (it) onUserHasLoggedInBefore() else setCarousel()
                }
            }
            collectEvents {
                when (it) {
                    is WelcomeScreenEvent.OnError -> {
                        // The user-facing text comes from a LocalizedMessageException, either the
                        // error itself or its direct cause. Other errors show nothing.
                        it.exception.let { throwable ->
                            when (throwable) {
                                is LocalizedMessageException -> showError(throwable.msg)
                                else -> (throwable.cause as? LocalizedMessageException)?.let {
                                    showError(it.msg)
                                }
                            }
                            // A version-check failure, direct or as the cause, also opens the
                            // force-update dialog after any message.
                            if (throwable is AppVersionCheckException || throwable.cause is AppVersionCheckException) {
                                // Handle force update
                                // Show the force update popup.
                                showForceUpdatePopUp()
                            }
                        }
                        // Every error, whatever its type, ends with the same remote-config
                        // request.
                        viewModel.requestContentFulForRemoteConfig("7a8P4JdAeZgh5hTMCr2uLf")
                    }


                    is WelcomeScreenEvent.OpenHelpTopic -> intentForHelpTopic(it.helpTopic)

                    is WelcomeScreenEvent.ShowSystemDownDialog -> callSystemDownDialog(
                        it.title ?: "",
                        it.body ?: "", it.date, it.learnMoreId
                    )

                    // This is for system relating to phone or email
                    is WelcomeScreenEvent.OnPhoneRequestSent -> phoneRequestSent(it.message)
                    is WelcomeScreenEvent.OnEmailRequestSent -> emailRequestSent()
                    else -> Timber.d(getString(R.string.things_went_south))
                }
            }
        }

    }

    /**
     * finish only marks this activity to close, so the login activity started next still launches
     * from it.
     */
    private fun onUserHasLoggedInBefore() {
        finish()
        startActivity(LoginActivity.getIntent(this))
    }

    internal fun showForceUpdatePopUp() {
        with(ForceUpdateDialog()) {
            // Tries the store app's market URI first. ActivityNotFoundException means no app
            // handles it, so the same package page opens as a web URL instead.
            setOnYes {
                val appPackageName = packageName
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: android.content.ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }

            show(this@WelcomeScreenActivity.getSupportFragmentManager(), "ForceUpdateDialog")
        }

    }

    /**
     * Sends the same remote-config request as the error path, using the same fixed id.
     */
    fun maintenanceModeOn() {
        viewModel.requestContentFulForRemoteConfig("7a8P4JdAeZgh5hTMCr2uLf")
    }

}
