/*
 * Shows the user's tax forms as a tappable list and opens the chosen form as a PDF. onCreate
 * inflates the layout, injects the view model, wires the toolbar and list adapter, then subscribes
 * to view-model state and one-off events. onResume asks for the list again each time the screen
 * comes back. State changes drive the loading animation, the login redirect and the switch between
 * the list and the empty view. Tapping a row asks the view model for a presigned URL, and the
 * result comes back as a ShowPDF event that opens the document screen.
 */
package com.jaltatix.lyft.ui.taxforms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.api.client.model.HysaForms
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.LoginRequiredException
import com.jaltatix.core.viewmodel.taxforms.TaxFormsEvent
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModelState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityTaxFormsListBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.model.MoreElementList
import com.jaltatix.lyft.services.mixpanel.MixPanelKeys
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog
import com.jaltatix.lyft.ui.more.MoreListDelegate
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.json.JSONObject
import timber.log.Timber

class TaxFormsListActivity : LyftMvpActivity() {

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(
                context, TaxFormsListActivity::class.java
            )
        }
    }

    /**
     * Created on first access, which is setContentView in onCreate. NONE skips locking because the
     * binding is only touched from activity callbacks on the main thread.
     */
    private val binding: ActivityTaxFormsListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTaxFormsListBinding.inflate(
            layoutInflater
        )
    }

    private val taxFormListAdapter by lazy {
        RecyclerViewAdapterImpl<Any>()
    }

    @Inject
    lateinit var viewModel: TaxFormsViewModel

    /**
     * Each form becomes one row. For fileName "abc_2021.pdf" the title argument is "2021" (the
     * text after the last "_", cut at the first "."), and the subtitle is "abc_2021" (the name
     * before the first "."). A null fileName gives empty strings for both. The subtitle is what is
     * later sent back as the file name.
     */
    private fun mapTaxFormToAdapterList(taxFormList: List<HysaForms>) {
        // The diff callback lets the adapter compare the old and new lists, so refreshing on every
        // resume only updates rows that changed.
        taxFormListAdapter.set(mutableListOf<Any>().apply {
            taxFormList.forEach { hysaForms ->
                val fileName = hysaForms.fileName

                this@apply.add(
                    MoreElementList(
                        0,
                        getString(
                            R.string.tax_form_of_year,
                            fileName?.split("_")?.lastOrNull()?.orEmpty()?.split(".")?.firstOrNull()
                                .orEmpty()
                        ),
                        fileName?.split(".")?.firstOrNull().orEmpty(),
                        R.drawable.ic_chevron_right
                    )
                )
            }
        }) { old, new -> RecyclerViewDiffUtilForAny(old, new) }
    }

    private fun observeViewModelEventsAndProperties() {
        with(viewModel) {
            // Only a true value navigates, so a false emission does nothing.
            collectStateProperty(TaxFormsViewModelState::goToLogin) { shouldGoToLogin ->
                if (shouldGoToLogin) goToLogin()
            }
            collectStateProperty(TaxFormsViewModelState::showLoading) { isLoading ->
                if (isLoading) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }
            // A null list is skipped, so the empty view is not shown before any data has arrived.
            collectStateProperty(TaxFormsViewModelState::taxFormList) { taxFormList ->
                taxFormList?.let {
                    setTaxFormList(it)
                }
            }
            collectEvents { event ->
                when (event) {
                    is TaxFormsEvent.ShowPDF -> {
                        // The view model has already written the PDF to a local file. Its path,
                        // the URL and the title are all passed on to the viewer.
                        val taxFormDocumentIntent =
                            TaxFormDocumentViewActivity.getIntent(
                                this@TaxFormsListActivity,
                                event.file.absolutePath,
                                event.url,
                                event.title
                            )
                        // The analytics event is sent before the viewer starts, with the user id
                        // and the form title as properties.
                        this@TaxFormsListActivity.trackEvent(
                            "Access tax form",
                            JSONObject().apply {
                                put(
                                    MixPanelKeys.USER_ID.key,
                                    viewModel.userId
                                )
                                put(
                                    MixPanelKeys.NAME_OF_1099_FORM.key,
                                    event.title
                                )
                            }
                        )
                        startActivity(taxFormDocumentIntent)
                    }

                    is TaxFormsEvent.ShowUnableToDownloadPdfDialog -> {
                        val bottomSheetDialog = LyftBottomSheet.newInstance(
                            getString(R.string.more_tax_form_unable_to_open_pop_up),
                            getString(R.string.more_tax_form_unable_to_open_pop_up_subtitle),
                            getString(R.string.document_download_error_ok)
                        ).apply {
                            // The sheet has a single button, which only closes it.
                            onYes = {
                                dismiss()
                            }
                        }

                        bottomSheetDialog.show(
                            this@TaxFormsListActivity.supportFragmentManager,
                            "LyftBottomSheet"
                        )
                    }

                    is TaxFormsEvent.TaxFormsError -> {
                        val exception = event.exception

                        // Only the exception and its direct cause are checked. Logout happens
                        // first, and the error message below is still shown afterwards.
                        if (exception is LoginRequiredException || exception.cause is LoginRequiredException) {
                            viewModel.logout()
                        }

                        // The exception's own localized message wins, then its cause's. If neither
                        // is localized, nothing is shown.
                        if (exception is LocalizedMessageException) {
                            showError(exception.msg)
                        } else {
                            val cause = exception.cause
                            if (cause is LocalizedMessageException) {
                                showError(cause.msg)
                            }
                        }
                    }

                    else -> Timber.d(getString(R.string.default_error_message))
                }
            }
        }
    }

    /**
     * fileName is the row subtitle (the name without its extension), and formattedFileName is the
     * displayed title.
     */
    private fun openTaxForm(fileName: String, formattedFileName: String) {
        viewModel.getTaxFormPresignedUrl(
            fileName,
            formattedFileName
        )
    }

    /**
     * On an empty list the adapter is left untouched, so any earlier rows stay in it but are
     * hidden along with the list.
     */
    private fun setTaxFormList(taxFormList: List<HysaForms>) {
        if (taxFormList.isEmpty()) {
            binding.taxFormsRecylerView.setGone()
            binding.emptyListLinearLayout.setVisible()
        } else {
            mapTaxFormToAdapterList(taxFormList)
            binding.taxFormsRecylerView.setVisible()
            binding.emptyListLinearLayout.setGone()
        }
    }

    private fun setupView() {
        val toolbar = binding.toolbarTaxForms

        toolbar.tvScreenTitle.text = getString(R.string.tax_forms)

        // The click flows are launched in lifecycleScope, so they are cancelled when the activity
        // is destroyed.
        toolbar.llToolbarBack.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)

        toolbar.appTopBarHelpBtn.apply {
            setVisible()
            scopedClickAndDebounce().onEach {
                HelpScreenBottomSheetDialog.newInstance(
                    HelpScreenName.TAX_FORMS
                ).show(
                    supportFragmentManager,
                    "HelpScreenBottomSheetDialog"
                )
            }.launchIn(lifecycleScope)
        }

        //adapter
        taxFormListAdapter.delegatesManager.apply {
            // Without this delegate the adapter would have nothing to render MoreElementList rows
            // with.
            addDelegate(
                MoreListDelegate {
                    openTaxForm(
                        it.subTitle,
                        it.title
                    )
                }
            )
        }

        binding.taxFormsRecylerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taxFormListAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The view model is lateinit, so it must be injected before setupView and the observers
        // use it. Reading it earlier throws UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        // The view is set up before observing, so the adapter already has its delegate when the
        // first list arrives.
        setupView()
        observeViewModelEventsAndProperties()
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after the user returns from the document viewer.
        viewModel.getTaxFormList()
    }
}
