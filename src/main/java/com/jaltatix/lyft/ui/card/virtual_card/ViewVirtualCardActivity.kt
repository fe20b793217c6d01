/*
 * Shows a virtual card page inside a WebView and maps the outcome back to result codes or
 * navigation. In onCreate the view model is injected, state and event collectors are set up, and
 * only then is the card URL requested; the URL comes back as a LoadWebViewUrl event and is loaded
 * with a JavaScript bridge attached. Page results reach the onSuccess or onError callbacks, which
 * forward the raw string to the view model, and success also starts a five-minute expiry timer.
 * Error events can log out, show a message, enter maintenance mode or finish through
 * goToPreviousActivity. The timer's executor is created on first use and shut down in onDestroy.
 */
package com.jaltatix.lyft.ui.card.virtual_card

import android.annotation.SuppressLint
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
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.webkit.WebViewAssetLoader
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.hideKeyboard
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.model.MaintenanceLogoutException
import com.jaltatix.core.viewmodel.card.ViewVirtualCardEvent
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.custom.Constants
import com.jaltatix.lyft.databinding.ActivityViewVirtualCardBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.ui.card.CardManagementActivity
import com.jaltatix.lyft.widgets.OkDialog
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements WebViewCallBack, and loadView passes this activity to I2cCallback as that callback.
 */
class ViewVirtualCardActivity : LyftMvpActivity(), WebViewCallBack {

    /**
     * Set by the inject call in onCreate; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewVirtualCardViewModel: ViewVirtualCardViewModel
    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, so it
     * must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewVirtualCardBinding.inflate(layoutInflater)
    }

    /**
     * Must run after injection because it reads the view model.
     */
    private fun initView() {
        binding.llBack.tvToolbarScreenTitle.isVisible = true
        // All WebView configuration happens here, before any URL is loaded, since loading only
        // starts later from a LoadWebViewUrl event.
        setupWebView(binding.webviewVirtualCard)
        setChromeClient(binding.webviewVirtualCard)
        setWebViewClient(binding.webviewVirtualCard)

        val viewModel = this.viewVirtualCardViewModel

        lifecycleScope.launch {
            // Debounced toolbar close clicks go through the same onBack as the system back button.
            binding.llBack.imvToolbarClose.scopedClickAndDebounce().collect {
                onBack()
            }
        }

        // The page callbacks onPageStarted and onPageFinished also toggle the spinner, so
        // whichever fires last decides its state.
        viewModel.collectStateProperty(ViewVirtualCardViewModelState::showLoading) {
            if (it) startAnimating() else stopAnimating()
        }
        // A false value is ignored; only true triggers navigation to login.
        viewModel.collectStateProperty(ViewVirtualCardViewModelState::shouldLogoutUser) {
            if (it) {
                goToLogin()
            }
        }

        viewModel.collectEvents {
            when (it) {
                is ViewVirtualCardEvent.ViewVirtualCardError -> {
                    val throwable = it.exception

                    // Checks the exception and its direct cause only; after logout the checks
                    // below still run, so the same error can also show a message.
                    if (throwable is LoginRequiredException || throwable.cause is LoginRequiredException) {
                        viewModel.logout()
                    }

                    // isCardUrlEvent picks the outcome: a failure while fetching the card URL
                    // finishes with the failure code instead of showing a message, unless that
                    // code matches one of the special cases in goToPreviousActivity.
                    if (throwable is LocalizedMessageException) {
                        if (!it.isCardUrlEvent) showError(throwable.msg)
                        else goToPreviousActivity(Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE)
                    } else {
                        (throwable.cause as? LocalizedMessageException)?.apply {
                            // Runs only when the exception wraps a LocalizedMessageException as
                            // its direct cause.
                            if (!it.isCardUrlEvent) showError(this.msg)
                            else goToPreviousActivity(Constants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE)
                        }
                    }
                    (throwable as? MaintenanceLogoutException)?.apply {
                        // apply returns its non-null receiver, so the elvis branch below runs only
                        // when the exception itself is not a MaintenanceLogoutException.
                        this@ViewVirtualCardActivity.maintenanceModeOn(this.date)
                    } ?: (throwable.cause as? MaintenanceLogoutException)?.apply {
                        this@ViewVirtualCardActivity.maintenanceModeOn(this.date)
                    }
                }
                is ViewVirtualCardEvent.LoadWebViewUrl -> {
                    loadView(it.url)
                }
                is ViewVirtualCardEvent.DelegateActionUsingErrorCode -> {
                    // The error code goes through the same mapping as failures, so token expiry
                    // shows a popup instead of finishing.
                    goToPreviousActivity(it.errorCode)
                }
                else -> Timber.d(getString(R.string.view_virtual_card_bad_event))
            }

        }
    }

    private fun loadView(url: String) {
        binding.webviewVirtualCard.loadUrl(url)
        // Exposes an I2cCallback built on this activity to page scripts under the name
        // "i2cCallback".
        binding.webviewVirtualCard.addJavascriptInterface(
            I2cCallback(this),
            "i2cCallback"
        )
    }

    private fun maintenanceModeOn(date: String) = onMaintenanceMode(this, date)

    /**
     * The GO_TO_MENU extra, false by default, picks the destination; CLEAR_TOP brings an existing
     * card management screen forward and removes activities above it.
     */
    internal fun onBack() {
        hideKeyboard()
        this.currentFocus?.clearFocus()
        if (intent.getBooleanExtra(GO_TO_MENU, false)) {
            startActivity(MenuActivity.getIntent(this))
        } else {
            startActivity(
                CardManagementActivity.getIntent(this)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
        }
        this.finishSuccessfully()
    }

    /**
     * Only the title, message and button label vary between callers; the other arguments are
     * fixed.
     */
    private fun getOkDialog(title: String, message: String, textOk: String) =
        OkDialog.newInstance(
            title, message, textOk,
            false, null, true, null
        )

    /**
     * Runs on the expiry executor's thread after the delay, not on the main thread.
     */
    private fun sessionGotExpired() {
        finishSuccessfullyWithResultCode(Constants.VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE)
    }

    /**
     * Token expiry shows a popup and keeps the screen open, OTP entry timeout does nothing, and
     * every other code finishes with that code as the result.
     */
    private fun goToPreviousActivity(resultCode: Int) {

        when (resultCode) {
            Constants.VIEW_VIRTUAL_CARD_ACTIVITY_TOKEN_EXPIRED -> showTokenExpiredPopup()
            Constants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_ENTER_TIME_EXPIRE -> Unit
            else -> finishSuccessfullyWithResultCode(resultCode)
        }
    }

    private fun setChromeClient(webView: WebView) {
        // Adds no behaviour; console messages get the default handling.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }
        }
    }


    private fun setWebViewClient(webView: WebView) {
        // Requests whose paths start with /assets/ or /res/ on the loader's domain are served from
        // app assets or resources.
        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(this))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(this))
            .build()
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                Timber.d("onReceivedHttpError: $errorResponse")
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler,
                error: SslError
            ) {

                Timber.d("${error.url}: $error")
                // Every SSL error cancels the load; there is no path that calls proceed.
                handler.cancel()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.d("Received error.")
            }

            override fun onLoadResource(view: WebView?, url: String) {
                super.onLoadResource(view, url)
                Timber.d("onLoadResource: $url")
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
                Timber.d("Loading finished?")
            }

            // Stopping the spinner here makes the page's own load state drive it, alongside the
            // view model's showLoading.
            override fun onPageFinished(view: WebView?, url: String) {
                super.onPageFinished(view, url)
                Timber.d("onPageFinished: $url")
                stopAnimating()
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Timber.d("onPageStarted: $url")
                // Starts the spinner for each page load, including redirects.
                startAnimating()
            }


            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // A null return for non-matching URLs lets the WebView fetch them normally.
                return assetLoader.shouldInterceptRequest(request.url)
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        val settings: WebSettings = webView.settings

        // JavaScript is required for the i2cCallback bridge and for the sendOtp call in the token
        // popup.
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowContentAccess = true
        settings.supportMultipleWindows()
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        // Remote debugging is on only when the app's debuggable flag bit is set.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView.isVerticalScrollBarEnabled = true
    }

    private fun showTokenExpiredPopup() {
        val title = getString(R.string.oops_)
        val message = getString(R.string.session_expired)
        val textOk = getString(R.string.ok_txt)
        val okDialog = getOkDialog(title, message, textOk)
        okDialog.setOnYes {
            // Confirming runs sendOtp('Y') in the loaded page; the result is not read.
            binding.webviewVirtualCard.evaluateJavascript("sendOtp('Y')", null)
        }
        okDialog.show(supportFragmentManager, "OkDialog")
    }


    /**
     * Null until the first startTimer call, and reset to null in onDestroy.
     */
    private var expiryExecutor: ScheduledExecutorService? = null

    private fun startTimer() {
        // Each call schedules on the shared executor, so every success schedules a separate
        // five-minute expiry that finishes with 64031.
        val executor: ScheduledExecutorService = expiryExecutor
            ?: Executors.newSingleThreadScheduledExecutor().also { expiryExecutor = it }
        // A pending expiry is cancelled by shutdownNow in onDestroy, so a screen destroyed within
        // five minutes never reports expiry.
        executor.schedule({ sessionGotExpired() }, 5, TimeUnit.MINUTES)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before initView, which reads the view model.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        initView()
        // Requested after initView so the collectors are in place before the URL event can arrive.
        viewVirtualCardViewModel.getVirtualCardWebUrl()
        // Routes system back to onBack, which replaces the default pop with explicit navigation.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    override fun onSuccess(response: String) {
        this.viewVirtualCardViewModel.onSuccessCallBack(response)
        // Timing starts only after a successful response; onError starts no timer.
        startTimer()
    }

    override fun onError(errorResponse: String) {
        this.viewVirtualCardViewModel.onFailureCallBack(errorResponse)
    }

    override fun onDestroy() {
        // Cancels scheduled expiry tasks so sessionGotExpired cannot run on a destroyed activity.
        expiryExecutor?.shutdownNow()
        expiryExecutor = null
        super.onDestroy()
    }

    companion object {

        const val GO_TO_MENU = "GO_TO_MENU"

        /**
         * With goToMenu left false, onBack returns to card management instead of the menu.
         */
        fun getIntent(
            context: Context,
            goToMenu: Boolean = false,
        ): Intent {
            val intent = Intent(context, ViewVirtualCardActivity::class.java)
            intent.putExtra(GO_TO_MENU, goToMenu)
            return intent
        }
    }
}
