/*
 * Shows a PDF file in a full-screen view and lets the user download it through the system
 * DownloadManager. onCreate injects the view model, then a coroutine on the main thread hands the
 * launch intent to the view model, sets up the toolbar, and starts collecting its state and
 * events. The pdfFile state drives rendering, and download results come back as events that become
 * a message or a bottom sheet. Toolbar clicks run as flows in lifecycleScope, so they stop when
 * the activity is destroyed.
 */
package com.jaltatix.lyft.ui

import android.content.Context
import android.content.Intent
import android.app.DownloadManager
import android.content.res.Resources
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel
import com.jaltatix.core.viewmodel.ui.PdfViewEvent
import com.jaltatix.core.viewmodel.ui.PdfViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityAccountStatementViewBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.io.File

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

class PdfViewActivity : LyftMvpActivity() {

    companion object {
        private const val PDF_FILE_URL = "PDF_FILE_URL"
        private const val SCREEN_TITLE = "SCREEN_TITLE"
        /**
         * The absolute path is stored under a literal key, while the URL and title use the private
         * constants read back below.
         */
        fun getIntent(context: Context, pdfFile: File, url: String, screenTitle: String) =
            Intent(context, PdfViewActivity::class.java).apply {
                putExtra("PDF_FILE_ABSOLUTE_PATH", pdfFile.absolutePath)
                putExtra(PDF_FILE_URL, url)
                putExtra(SCREEN_TITLE, screenTitle)
            }
    }


    /**
     * Thread-safety mode NONE relies on every access happening on the main thread, in onCreate and
     * inside the withContext(Dispatchers.Main) block.
     */
    private val binding: ActivityAccountStatementViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountStatementViewBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: PdfViewActivityViewModel


    private suspend fun setUpView() {
        withContext(Dispatchers.Main) {

            with(viewModel) {
                // The intent is passed to the view model before any state or event collector is
                // attached.
                updateFromIntentData(intent)
            }

            with(binding) {
                //Toolbar section start
                toolbarStatements.tvScreenTitle.text = intent?.getStringExtra(SCREEN_TITLE) ?: ""
                with(toolbarStatements) {
                    // Null file values are skipped, so the viewer is only filled once a file is
                    // present.
                    viewModel.collectStateProperty(PdfViewState::pdfFile) { file ->
                        file?.let { showPdfView(file) }
                    }

                    // ID_NULL removes any background the toolbar layout gave the button, leaving
                    // only the export icon.
                    imvShareButton.setBackgroundResource(Resources.ID_NULL)
                    imvShareButton.setImageResource(R.drawable.ic_export)
                    imvShareButton.setVisible()
                    imvShareButton.scopedClickAndDebounce().onEach {
                        val manager =
                            imvShareButton.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        // A missing URL extra is passed on as an empty string, and the file name
                        // reuses the localized screen title.
                        viewModel.downloadPDFInFolder(
                            manager,
                            getString(R.string.screen_title_full_statements),
                            intent?.getStringExtra(PDF_FILE_URL) ?: "",
                            "/LYFT/${getString(R.string.screen_title_full_statements)}.pdf"
                        )
                    }.launchIn(lifecycleScope)

                    // The back arrow is hidden, and the close button does the same job through the
                    // back dispatcher.
                    imvBack.setGone()
                    imvClose.setVisible()
                    imvClose.scopedClickAndDebounce().onEach {
                        onBackPressedDispatcher.onBackPressed()
                    }.launchIn(lifecycleScope)
                }


                //Toolbar section end

                setupDirectDepositEventsAndProperties()
            }
        }


    }

    /**
     * Success shows a short message, an error shows a bottom sheet with an OK button, and any
     * other event is only logged.
     */
    private fun setupDirectDepositEventsAndProperties() {

        viewModel.collectEvents { event ->
            when (event) {
                is PdfViewEvent.OnDownloadSuccess -> showMessage(getString(R.string.success_message_statement_download))
                is PdfViewEvent.OnDownloadError -> {
                    LyftBottomSheet.newInstance(
                        getString(R.string.error_message_statement_download),
                        getString(R.string.error_message_statement_download_subtitle),
                        getString(R.string.button_ok)
                    ).show(supportFragmentManager, "LyftBottomSheet")
                }
                else -> Timber.d(getString(R.string.error_message_network))
            }
        }
    }

    /**
     * The view is rebuilt from the file each time a new non-null pdfFile value arrives.
     */
    private fun showPdfView(pdfFile: File) {
        with(binding) {
            // 1. Here, We are getting the PDF file
            pdfView.fromFile(pdfFile)
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before setUpView is launched, because setUpView reads the lateinit
        // viewModel, which throws if it is still unset.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this@PdfViewActivity)
        lifecycleScope.launch {
            setUpView()
        }


    }


}
