/*
 * Shows a tax form PDF with a share button that downloads it and a close button that ends the
 * screen. onCreate inflates the binding, injects the view model and launches setUpView in
 * lifecycleScope. setUpView passes the intent to the view model, which drives the screen in two
 * ways: its pdfFile state loads the document into pdfView, and its events report how a download
 * ended. downloadPDF sends the title and URL extras to the view model together with the system
 * DownloadManager. Below Android Q it runs only after write permission is granted, and
 * onRequestPermissionsResult either resumes the download or shows an error sheet.
 */
package com.jaltatix.lyft.ui.taxforms

import android.Manifest.permission
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfully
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
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class TaxFormDocumentViewActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(
            context: Context,
            pdfFilePath: String,
            url: String,
            screenTitle: String
        ) = Intent(context, TaxFormDocumentViewActivity::class.java).apply {
            // This path extra is never read in this class; the view model gets the whole intent in
            // updateFromIntentData.
            putExtra("PDF_FILE_ABSOLUTE_PATH", pdfFilePath)
            putExtra(PDF_FILE_URL, url)
            putExtra(SCREEN_TITLE, screenTitle)
        }

        private const val PDF_FILE_URL = "PDF_FILE_URL"
        private const val SCREEN_TITLE = "SCREEN_TITLE"
    }

    @Inject
    lateinit var viewModel: PdfViewActivityViewModel

    /**
     * onRequestPermissionsResult matches against this code and ignores results that carry any
     * other code.
     */
    private val PERMISSION_REQUEST_CODE = 200

    /**
     * NONE skips locking because the binding is only touched on the main thread; setContentView in
     * onCreate is its first access, and that inflates it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAccountStatementViewBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // viewModel is lateinit, so this injection must come before the launch below; setUpView
        // reads viewModel and would throw if it were still unset.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        lifecycleScope.launch {
            setUpView()
        }
        // The spinner runs until the pdfFile collector first fires, whether it delivers a file or
        // null.
        startAnimating()
    }

    private suspend fun setUpView() {
        val screenTitle = intent.getStringExtra(SCREEN_TITLE)
        with(binding.toolbarStatements) {
            imvShareButton.apply {
                setBackgroundResource(0)
                visibility = View.VISIBLE
                setImageResource(R.drawable.ic_share_blue)
                // Each debounced tap restarts the spinner. Below API 29 (Q), writing to shared
                // storage needs WRITE_EXTERNAL_STORAGE, so the download waits for the grant; on Q
                // and later it starts at once.
                imvShareButton.scopedClickAndDebounce()
                    .onEach {
                        startAnimating()
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            if (!checkDownloadPermission()) {
                                requestDownloadPermission()
                            } else {
                                downloadPDF()
                            }
                        } else {
                            downloadPDF()
                        }
                    }
                    .launchIn(lifecycleScope)
            }
            tvScreenTitle.text = screenTitle
            imvBack.setGone()
            imvClose.setVisible()
            imvClose.scopedClickAndDebounce()
                .onEach {
                    finishSuccessfully()
                }
                .launchIn(lifecycleScope)
        }
        with(viewModel) {
            // The view model gets the launch extras before the collectors below subscribe.
            updateFromIntentData(intent)
            collectStateProperty(
                PdfViewState::pdfFile
            ) {
                // A null file loads nothing, but the spinner still stops, so an empty state never
                // leaves it spinning.
                if (it != null)
                    loadPdf(it)
                stopAnimating()
            }
            collectEvents {
                when (it) {
                    is PdfViewEvent.OnDownloadError -> {
                        stopAnimating()
                        val bottomSheet = LyftBottomSheet.newInstance(
                            getString(R.string.error),
                            getString(R.string.there_is_an_error_please_try_again_later),
                            getString(R.string.okay)
                        )
                        // Only dismisses the sheet; the user must tap share again to retry.
                        bottomSheet.onYes = {
                            bottomSheet.dismiss()
                        }
                        bottomSheet.show(supportFragmentManager, LyftBottomSheet::class.java.simpleName)
                    }
                    is PdfViewEvent.OnDownloadSuccess -> {
                        stopAnimating()
                        val msg = getString(R.string.file_downloaded_successfully)
                        showMessage(msg)
                    }
                    else -> {
                        // Any event other than the two download outcomes is only logged, and the
                        // spinner keeps running.
                        Timber.d("Unexpected event $it")
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only the first entry is checked because exactly one permission was requested. An
            // empty array, as when the request is interrupted, matches neither branch and leaves
            // the spinner running.
            PERMISSION_REQUEST_CODE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadPDF()
            } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                stopAnimating()
                val bottomSheet = LyftBottomSheet.newInstance(
                    getString(R.string.error),
                    getString(R.string.accept_write_permission),
                    getString(R.string.okay)
                )
                bottomSheet.onYes = {
                    bottomSheet.dismiss()
                }
                bottomSheet.show(supportFragmentManager, LyftBottomSheet::class.java.simpleName)
            }
        }
    }

    private fun checkDownloadPermission(): Boolean {
        val write =
            ContextCompat.checkSelfPermission(this, permission.WRITE_EXTERNAL_STORAGE)
        return write == PackageManager.PERMISSION_GRANTED
    }

    private fun requestDownloadPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }

    private fun downloadPDF() {
        // The screen title serves as both the download title and the file name. A title "Form A"
        // gives subPath "/Form A.pdf". If the extra is missing, title becomes empty while string
        // interpolation yields "/null.pdf".
        val pdfName = intent.getStringExtra(SCREEN_TITLE)
        val downloadManager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        viewModel.downloadPDFInFolder(
            downloadManager,
            title = pdfName.orEmpty(),
            url = intent?.getStringExtra(PDF_FILE_URL).orEmpty(),
            subPath = "/$pdfName.pdf"
        )
    }

    private fun loadPdf(file: File) {
        binding.pdfView.apply {
            fromFile(file).load()
        }
    }
}
