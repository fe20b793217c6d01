/*
 * Shows an account statement PDF whose url and date come from the intent built by getIntent.
 * onCreate inflates the layout and injects the view model, then wires the toolbar and the state
 * and event collectors, starts the loading animation and asks the view model to download. A
 * non-null file from the view model state goes to loadPdf, which stops the animation and renders
 * the file. An OnPdfError event instead stops the animation and shows an error bottom sheet.
 */
package com.jaltatix.lyft.ui.statements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModelState
import com.jaltatix.core.viewmodel.documentdownload.LegalEvent
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityAccountStatementViewBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.threeten.bp.LocalDateTime
import timber.log.Timber
import java.io.File
import javax.inject.Inject

class AccountStatementViewActivity : LyftMvpActivity() {

    /**
     * Created on first access from the main thread in onCreate, so no synchronization lock is
     * used.
     */
    private val binding: ActivityAccountStatementViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountStatementViewBinding.inflate(layoutInflater)
    }

    /**
     * Set by inject in onCreate; reading it before that throws.
     */
    @Inject
    lateinit var viewModel: DocumentRetrieverViewModel

    companion object {
        const val URL = "url"
        const val DATE = "date"

        /**
         * The date should be text that LocalDateTime.parse accepts, because setUpView parses it
         * for the title.
         */
        fun getIntent(context: Context, url: String, date: String): Intent {
            val intent = Intent(context, AccountStatementViewActivity::class.java)
            intent.putExtra(DATE, date)
            intent.putExtra(URL, url)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before setUpView and getPdf, because both use viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setUpView()
        // The animation started here stops in loadPdf once the file state is non-null, or on a PDF
        // error.
        startAnimating()
        getPdf()
    }

    private fun getPdf() {
        // A missing extra becomes an empty url, which is still passed to download.
        val url = intent.getStringExtra(URL) ?: ""
        viewModel.download(url)
    }

    private fun setUpView() {
        with(binding) {
            toolbarStatements.imvShareButton.apply {
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_download_icon)
                // Debounced taps ask the view model to open the downloaded file. Collection runs
                // in lifecycleScope, so it ends when the activity is destroyed.
                scopedClickAndDebounce()
                    .onEach { viewModel.onOpenPdfFile() }
                    .launchIn(lifecycleScope)
            }

            // A null or empty date shows the generic account statement title. Otherwise the title
            // is the parsed date, formatted as full month and year.
            val date = intent.getStringExtra(DATE)
            toolbarStatements.tvScreenTitle.text = if (!date.isNullOrEmpty()) {
                TimeUtils.toFullMonthYearDate(LocalDateTime.parse(date))
            } else {
                getString(R.string.account_statement)
            }
            // The back arrow is hidden and the close button is shown instead; tapping it finishes
            // the activity through finishSuccessfully.
            toolbarStatements.imvBack.setGone()
            toolbarStatements.imvClose.apply {
                setVisible()
                scopedClickAndDebounce()
                    .onEach { finishSuccessfully() }
                    .launchIn(lifecycleScope)
            }
        }

        // Null file emissions are ignored, which leaves the animation running.
        collectStateProperty(viewModel, DocumentRetrieverViewModelState::file) {
            it?.let {
                loadPdf(it)
            }
        }

        // Only OnPdfError is acted on; any other event is just logged.
        collectEvents(viewModel) {
            when (it) {
                is LegalEvent.OnPdfError -> {
                    stopAnimating()
                    val bottomSheet = LyftBottomSheet.newInstance(
                        getString(R.string.app_error_header),
                        getString(R.string.please_try_again),
                        getString(R.string.ok)
                    )
                    // The OK button only dismisses the sheet, and the activity stays open without
                    // a PDF.
                    bottomSheet.onYes = {
                        bottomSheet.dismiss()
                    }
                    bottomSheet.show(supportFragmentManager, "LyftBottomSheet")
                }
                else -> Timber.d("Unexpected event $it")
            }
        }
    }

    private fun loadPdf(file: File) {
        stopAnimating()
        with(binding) {
            pdfView.fromFile(file)
                .show()

        }
    }

}
