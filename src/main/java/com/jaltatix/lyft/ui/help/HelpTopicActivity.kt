/*
 * Shows one help topic's title and body, taken from intent extras, with a toolbar back arrow and a
 * button that leads to contact support or, in maintenance mode, to a web page. getIntent packs
 * every option into extras under the companion keys, and setupView reads them back. onCreate first
 * inflates the binding, then injects the view model, then calls setupView. Both the toolbar arrow
 * and the system back action go through onBack. When the screen was opened from a logged-out flow,
 * onBack returns to the welcome screen.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.BuildConfig
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHelpTopicBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.WebViewActivity
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HelpTopicActivity : LyftMvpActivity() {

    companion object {
        const val TOPIC = "TOPIC"
        const val IS_NEED_MORE_HELP_REQUIRED = "isNeedMoreHelpRequired"
        const val TITLE = "title"
        const val IS_FOR_MAINTENANCE_MODE = "isForMaintenanceMode"
        const val MAINTENANCE_MODE_URL = "maintenanceModeUrl"
        const val IS_FROM_LOGGED_OUT_STATE = "isFromLoggedOutState"
        /**
         * A null flag is stored as having no boolean, so the reader falls back to its
         * getBooleanExtra default: true for more-help and false for the other flags.
         */
        fun getIntent(
            context: Context,
            helpTopic: HelpTopic?,
            isNeedMoreHelpRequired: Boolean? = true,
            title: String? = null,
            isForMaintenanceMode: Boolean? = false,
            url: String? = null,
            isFromLoggedOutState: Boolean? = false
        ): Intent {
            val intent = Intent(context, HelpTopicActivity::class.java)
            intent.putExtra(TOPIC, helpTopic)
            intent.putExtra(IS_NEED_MORE_HELP_REQUIRED, isNeedMoreHelpRequired)
            intent.putExtra(TITLE, title)
            intent.putExtra(IS_FOR_MAINTENANCE_MODE, isForMaintenanceMode)
            intent.putExtra(MAINTENANCE_MODE_URL, url)
            intent.putExtra(IS_FROM_LOGGED_OUT_STATE, isFromLoggedOutState)
            return intent
        }
    }

    /**
     * Set in onCreate through the application component's view-model component, and read only on
     * the more-help click path.
     */
    @Inject
    lateinit var viewModel: HelpTopicViewModel
    /**
     * The binding is inflated on first access, which happens in onCreate's setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHelpTopicBinding.inflate(layoutInflater)
    }

    private fun onBack() {

        // CLEAR_TOP brings an existing welcome screen forward and removes the activities above it.
        // This screen finishes in both cases.
        if (intent.getBooleanExtra(IS_FROM_LOGGED_OUT_STATE, false))
            startActivity(WelcomeScreenActivity.getIntent(this).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            })

        finish()
    }

    private fun setupView() {

        // An empty or missing title keeps the toolbar's default text.
        intent.getStringExtra(TITLE)?.let { title ->
            if (title.isNotEmpty()) {
                binding.toolbarHelpTopic.tvScreenTitle.text = title
            }
        }

        // When the extra is missing, it defaults to true, so the button stays shown.
        if (!intent.getBooleanExtra(IS_NEED_MORE_HELP_REQUIRED, true)) {
            binding.viewHelpTopicMoreHelpButton.setGone()
        }else{
            binding.viewHelpTopicMoreHelpButton.setVisible()
        }

        binding.toolbarHelpTopic.imvBack.apply {
            setGone()
            setVisible()
            scopedClickAndDebounce().onEach { onBack() }.launchIn(lifecycleScope)
        }


        // A missing topic gives a blank name and content instead of a crash.
        val topic = intent?.getParcelableExtra<HelpTopic>(TOPIC)

        binding.viewHelpTopicName.text = topic?.title.orEmpty()
        binding.viewHelpTopicContent.text = topic?.content.orEmpty()


        with(binding.viewHelpTopicMoreHelpButton) {
            scopedClickAndDebounce().onEach { showBottomContactSheet() }.launchIn(lifecycleScope)
        }

        val isMaintenanceMode = intent.getBooleanExtra(IS_FOR_MAINTENANCE_MODE, false)

        // When no URL is passed, a default status page is used, built with the build's environment
        // name.
        val url = intent.getStringExtra(MAINTENANCE_MODE_URL) ?: "https://status-cdn.example/system-status/en-us/index.html?platform=rideshare&env=${BuildConfig.CONFIG_ENV_NAME}"

        // In maintenance mode the button is always shown, whatever the more-help flag says. It is
        // relabelled "learn more" and given a listener that opens the URL in WebViewActivity.
        if (isMaintenanceMode) {
            binding.viewHelpTopicMoreHelpButton.apply {
                setVisible()
                text = getString(R.string.learn_more)
                setOnClickListener {
                    startActivity(WebViewActivity.getIntent(this@HelpTopicActivity,
                        url))
                }
            }
        }
    }

    /**
     * Logged-in users go to the contact support screen. Everyone else gets the contact bottom
     * sheet, which dismisses itself when its dismiss callback fires.
     */
    private fun showBottomContactSheet() {
        if (viewModel.isLoggedIn())
            startActivity(HelpContactSupportActivity.getIntent(this))
        else
            with(ContactMeBottomSheet()) {
                setOnDismiss {
                    this.dismiss()
                }
                show(supportFragmentManager, "ContactMeBottomSheet")
            }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection runs before setupView, so viewModel is set before any click can reach
        // showBottomContactSheet.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(
            this
        )
        setupView()

        // System back goes through onBack so that the logged-out redirect applies there as well.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }
}
