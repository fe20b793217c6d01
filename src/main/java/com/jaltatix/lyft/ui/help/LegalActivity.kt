/*
 * Displays a legal document as a PDF. The launching intent carries a LegalTopic: its title goes
 * into the toolbar, and its contentDocument is passed to the view model for download. When the
 * view model's state exposes a file, it is rendered in the PDF view. setupView subscribes to the
 * file state before getDataFromIntent starts the download.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityLegalBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.io.File
import kotlin.LazyThreadSafetyMode

class LegalActivity : LyftMvpActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLegalBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: DocumentRetrieverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Must run before setupView, which reads the lateinit viewModel.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()

        getDataFromIntent()
    }

    /**
     * If there is no intent or no LEGAL_DATA extra, the title stays unchanged and nothing is
     * downloaded.
     */
    private fun getDataFromIntent() {
        with(binding.toolbarLegal) {
            intent?.getParcelableExtra<LegalTopic>(LEGAL_DATA)?.let {
                tvScreenTitle.text = it.title
                viewModel.download(it.contentDocument)
            }
        }
    }

    private fun setupView() {
        with(binding) {
            // This screen offers a close button in place of the back arrow, and the close button
            // ends the activity.
            toolbarLegal.imvBack.setGone()
            toolbarLegal.imvClose.setVisible()
            toolbarLegal.imvClose
                .scopedClickAndDebounce()
                .onEach {
                    finish()
                }.launchIn(lifecycleScope)

            viewModel.collectStateProperty(DocumentRetrieverViewModelState::file) { file ->
                file?.run {
                    loadPdf(this)
                }
            }
        }
    }

    private fun loadPdf(file: File) {
        with(binding.pdfView) {
            fromFile(file)
                .show()
        }
    }

    companion object {
        /**
         * Public so that other code can reuse the key; getIntent writes under it and
         * getDataFromIntent reads it.
         */
        const val LEGAL_DATA = "legal"

        fun getIntent(
            context: Context,
            legalData: LegalTopic,
        ): Intent = Intent(context, LegalActivity::class.java).apply {
            putExtra(LEGAL_DATA, legalData)
        }
    }
}
