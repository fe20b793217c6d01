/*
 * Shows a list of contact-support options and opens a contact bottom sheet when the user
 * continues. onCreate inflates the layout and injects the view model; setupView then wires the
 * back and continue buttons, starts both view model fetches, watches supportOptions and registers
 * the row delegate. The adapter and the current selection live in the view model's state. Both a
 * freshly loaded list and a tapped row go through updateSupportSelection and
 * updateChosenSupportNo.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.contentful.HelpOptionType
import com.jaltatix.core.contentful.NewContactSupport
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewState
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityHelpContactSupportBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HelpContactSupportActivity : LyftMvpActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHelpContactSupportBinding.inflate(layoutInflater) }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, HelpContactSupportActivity::class.java)
        }
    }

    lateinit var viewModel: HelpScreenBottomSheetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must run before setupView, because viewModel is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    private fun setupView() {
        binding.toolbarHelpTopic.imvBack.scopedClickAndDebounce()
            .onEach { finish() }
            .launchIn(lifecycleScope)
        binding.btnContinue.scopedClickAndDebounce()
            .onEach {
                // The state is read when the button is clicked, so the sheet follows the latest
                // selection. Any option other than LYFT_DRIVER gives false.
                val isLyftDriver = viewModel.state.value.supportOption == HelpOptionType.LYFT_DRIVER
                ContactLyftDirectSupportBottomSheet(isLyftDriver).show(
                    supportFragmentManager,
                    "ContactLyftDirectSupportBottomSheet"
                )
            }
            .launchIn(lifecycleScope)

        // Contentful entry ids
        viewModel.getCustomerSupportInfo("6OzmaN9EtXz3l4h8F822fD")
        viewModel.getSupportNumberFromServer("1Uso5liwTa3WaTVIg6VmP5")

        collectStateProperty(viewModel, HelpScreenBottomSheetViewState::supportOptions) { data ->
            if (data.isNotEmpty()) {
                onSupportOptionsLoaded(data)
            }
        }

        setRecyclerView()
    }

    private fun onSupportOptionsLoaded(helpScreen: List<NewContactSupport>) {
        getCurrentState(viewModel).supportOptionsAdapter.set(helpScreen) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }

        // Every non-empty list that arrives makes its first entry the selection and replaces any
        // earlier pick.
        viewModel.updateSupportSelection(helpScreen[0])
        viewModel.updateChosenSupportNo(helpScreen[0])
    }

    private fun setRecyclerView() {
        with(viewModel) {
            // The delegate is added to the view model's adapter before that adapter is attached to
            // the list, so rows can be rendered.
            addSupportDelegate(
                HelpContactSupportDelegate {
                    updateSupportSelection(it)
                    updateChosenSupportNo(it)
                }
            )

            with(binding.rvOptions) {
                layoutManager = LinearLayoutManager(context)
                // This is the same adapter object that onSupportOptionsLoaded fills through
                // getCurrentState.
                adapter = state.value.supportOptionsAdapter
            }
        }
    }
}
