/*
 * Shows a WebView that loads the URL passed in the launching intent and reacts to signals the page
 * sends as JavaScript console messages. onCreate injects the view model, then initView sets the
 * WebView settings and attaches the chrome client and the web view client before any URL is
 * loaded, so the first page already runs under these handlers. Console messages that exactly match
 * fixed strings open the rewards lobby or close the screen. Other messages are parsed as JSON and
 * may make the view model fetch a help topic, which comes back as an event that opens
 * HelpTopicActivity. The loading animation is driven both by the view model's isLoading state and
 * by the page start and finish callbacks.
 */
package com.jaltatix.lyft.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.viewmodel.rewards.WebViewEvent
import com.jaltatix.core.viewmodel.rewards.WebViewModel
import com.jaltatix.core.viewmodel.rewards.WebViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityWebViewBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.rewards.asJsonFlow
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class WebViewActivity : LyftMvpActivity() {

    /**
     * The binding is inflated lazily without synchronization; its first read is setContentView in
     * onCreate, so initView and later callbacks work on the same inflated views.
     */
    private val binding: ActivityWebViewBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityWebViewBinding.inflate(layoutInflater) }

    /*****************************************
     * ViewModels
     *****************************************/
    @Inject
    lateinit var viewModel: WebViewModel

    /**************************************************************************
     * Private Methods
     **************************************************************************/
    private fun initView() {
        // Settings and both clients are attached here, before onCreate calls loadView, so the
        // first navigation already goes through the interception and console handling below.
        setupWebView(binding.webView)
        setChromeClient(binding.webView)
        setWebViewClient(binding.webView)
        // The header is hidden only when the extra is explicitly false; if the extra is missing,
        // the default of true keeps it visible.
        if (!intent.getBooleanExtra(SHOW_HEADER, true)) {
            binding.llBack.root.setGone()
        }

        // Clicks are debounced, and collection runs in lifecycleScope, so it stops when the
        // activity is destroyed.
        binding.llBack.imvToolbarClose.scopedClickAndDebounce()
            .onEach {
                finish()
            }
            .launchIn(lifecycleScope)

        with(viewModel) {
            // The page callbacks also start and stop the animation, so either source can switch
            // it, and the last one to fire wins.
            collectStateProperty(WebViewState::isLoading) { isLoading ->
                if (isLoading) startAnimating() else stopAnimating()
            }

            // Only help topic results are acted on; every other event is just logged.
            collectEvents { event ->
                when (event) {
                    is WebViewEvent.OnHelpTopicFetched -> {
                        showHelpTopic(event.helpTopic)
                    }
                    else -> {
                        Timber.d(getString(R.string.unhandled_viewmodel_state_toast))
                    }
                }
            }
        }
    }

    /**
     * Loads the requested URL into the web view.
     *
     * @param url The page to load.
     */
    private fun loadView(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * Triggers showing the rewards lobby.
     */
    private fun openRewardsLobby() {
        val intent: Intent = MenuActivity.getIntent(this, true)
        startActivity(intent)
    }

    /**
     * This opens up a link in new web browser app.
     *
     * @receiver details of what it's loading in this activity's web view.
     */
    private fun WebResourceRequest.redirectToChrome() {
        // Try to open the link in Chrome
        val intent = Intent(Intent.ACTION_VIEW, url)
        // Starting an activity from outside a task context needs NEW_TASK, and here the link is
        // opened as a separate browser task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Pinning the package makes startActivity throw ActivityNotFoundException when Chrome is
        // not installed, which leads to the fallback below.
        intent.setPackage(CHROME_PACKAGE_NAME)

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.tag(TAG).w(
                "Chrome not found. Requesting user to select other available browser.",
            )

            // Clearing the package turns the intent into an implicit ACTION_VIEW, so any installed
            // app that handles the link can take it.
            intent.setPackage(null)
            startActivity(intent)
        }
    }

    /**
     * Sets up the callbacks.
     *
     * @param webView The web view to set up.
     */
    private fun setChromeClient(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // A null message skips all handling and goes straight to the final super call.
                consoleMessage?.also { message ->

                    when (message.message()) {
                        // This is an exact string match; returning here keeps the message from
                        // also being parsed as JSON below.
                        EXPLORE_ALL_OFFERS_REQUESTED -> {
                            openRewardsLobby()
                            return super.onConsoleMessage(consoleMessage)
                        }
                        // Both strings close the activity in the same way.
                        GOT_IT_REQUESTED, CLOSE_WVA_REQUESTED -> {
                            finish()
                            return super.onConsoleMessage(consoleMessage)
                        }
                    }

                    // Any other message is read as JSON and may request a help article
                    message.asJsonFlow()
                            .onEach {
                                // Messages that parse but carry no help article id are dropped
                                // silently.
                                val helpId = it.getContentfulHelpArticleId() ?: return@onEach

                                // The result comes back asynchronously as a
                                // WebViewEvent.OnHelpTopicFetched event, which initView turns into
                                // showHelpTopic.
                                viewModel.getHelpScreenById(helpId)
                            }
                            .flowOn(Dispatchers.IO)
                            .launchIn(lifecycleScope)

                }
                // Messages that do not return early fall through to the default handling.
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }

    /**
     * Sets up how to handle actions from the webView.
     *
     * @param webView The web view currently used.
     */
    private fun setWebViewClient(webView: WebView) {

        // The loader serves app assets and resources only for request URLs on its domain that
        // start with these paths; other URLs get null and load normally.
        val assetLoader = WebViewAssetLoader.Builder()
                .addPathHandler(
                        "/assets/",
                        WebViewAssetLoader.AssetsPathHandler(this),
                )
                .addPathHandler(
                        "/res/",
                        WebViewAssetLoader.ResourcesPathHandler(this),
                )
                .build()

        webView.webViewClient = object : WebViewClient() {

            // These values are compared against the URI scheme with an exact match.
            val notSupportedSchemas = listOf(
                    "avibra.com",
                    "market",
            )
            // These values are compared against the URI authority, host plus any port, with an
            // exact match.
            val chromeRedirectAuthorities = listOf(
                    "avibra.test-app.link",
                    "avibra.app.link",
            )

            // This older string overload lets the WebView load every URL itself; the request
            // overload below holds the filtering rules.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return false
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A request with no URL is blocked, because returning true cancels the navigation.
                val uri = request?.url ?: return true
                if (uri.scheme in notSupportedSchemas) {
                    // Disallow other specified apps
                    return true
                }

                if (uri.authority in chromeRedirectAuthorities) {
                    // Open these links in Chrome instead
                    request.redirectToChrome()
                    return true
                }

                // Any other URL loads inside this WebView.
                return false
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                // A null result lets the WebView fetch the request from the network as usual.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                Timber.d("onPageFinished: $url")

                stopAnimating()
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.d("onPageStarted: $url")

                startAnimating()
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.d("onReceivedHttpError: $errorResponse")
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Timber.d("Received error.")
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                Timber.d(error.url + ": " + error)
                // Cancelling stops the load on any SSL error, whatever its type.
                handler.cancel()
            }

        }
    }

    /**
     * Enables the triggering of JavaScript functions from the web view.
     *
     * @param webView The current web view to check.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        webView.settings.apply {
            javaScriptEnabled = true
            // Together with multiple-window support, this lets page scripts try to open new
            // windows.
            javaScriptCanOpenWindowsAutomatically = true
            allowContentAccess = true
            supportMultipleWindows()

            domStorageEnabled = true
            databaseEnabled = true
        }
        // Remote debugging of web contents is on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        webView.isVerticalScrollBarEnabled = true
    }

    private fun showHelpTopic(helpTopic: HelpTopic) {
        // This is reached only through the view model event collected in initView.
        startActivity(HelpTopicActivity.getIntent(this@WebViewActivity, helpTopic))
    }

    /**************************************************************************
     * LifeCycle
     **************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the binding's first access, which inflates the layout before initView touches
        // its views.
        setContentView(binding.root)
        // inject view model
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // This must run after injection, because initView reads the lateinit viewModel, which
        // would throw if it were still unset.
        initView()
        // If the intent has no URL, nothing is loaded and the WebView stays blank.
        intent.getStringExtra(WEB_VIEW_URL)
            ?.also(::loadView)
    }

    /**************************************************************************
     * Companion Object
     **************************************************************************/
    companion object {
        const val TAG = "WebViewActivity"
        const val CHROME_PACKAGE_NAME = "com.android.chrome"

        /******************************************
         * WebView action constants ->
         ******************************************/
        private const val CLOSE_WVA_REQUESTED = "CloseWebView"
        /**
         * The action constants must equal the console message text exactly, including case.
         */
        private const val EXPLORE_ALL_OFFERS_REQUESTED = "ExploreAllOffers"
        private const val GOT_IT_REQUESTED = "GotIt"
        /******************************************
         * <- WebView action constants
         ******************************************/

        const val WEB_VIEW_URL = "web_view_url"
        /**
         * Intent extra key that getIntent writes and initView reads.
         */
        const val SHOW_HEADER = "SHOW_HEADER"

        fun getIntent(
                context: Context,
                webViewUrl: String? = null,
                showHeader: Boolean = true,
        ): Intent {
            // A null webViewUrl is still stored, so getStringExtra later returns null and onCreate
            // skips loading.
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(WEB_VIEW_URL, webViewUrl)
                putExtra(SHOW_HEADER, showHeader)
            }
        }
    }
}
