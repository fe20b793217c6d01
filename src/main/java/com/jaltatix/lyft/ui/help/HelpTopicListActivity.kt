/*
 * Lists the help topics of one help category and opens a topic's detail screen when a row is
 * tapped. onCreate inflates the layout, injects the view model, wires the UI in setupView, then
 * passes the category from the launching intent to the view model and starts loading. The list
 * adapter belongs to the view model's state; this screen only registers the row delegates and
 * reacts to the shouldAnimate state and to the view model's events.
 */
package com.jaltatix.lyft.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.contentful.HelpCategory
import com.jaltatix.core.viewmodel.help.HelpTopicListEvent
import com.jaltatix.core.viewmodel.help.HelpTopicListViewModel
import com.jaltatix.core.viewmodel.help.HelpTopicListViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityHelpTopicsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.widgets.NoDataDelegate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class HelpTopicListActivity : LyftMvpActivity() {
    /**
     * Inflated on first access in onCreate; no thread-safe locking is used because the binding is
     * only touched from the activity's callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHelpTopicsBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var viewModel: HelpTopicListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection has to come before setupView, since viewModel is a lateinit property and any
        // earlier read would throw.
        App
            .instance()
            .applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()

        intent?.let {
            // If the extra is missing, the category passed on is null.
            val category = it.getParcelableExtra<HelpCategory>(CATEGORY)
            viewModel.setHelpCategory(category)
        }
        // Runs only after the delegates and collectors are set up in setupView, so the load's
        // results have handlers.
        viewModel.loadContent()
    }

    private fun setupView() {
        with(binding) {
            toolbarHelpTopic.llToolbarBack
                .scopedClickAndDebounce()
                .onEach {
                    finish()
                }.launchIn(lifecycleScope)

            viewModel.addDelegate(
                NoDataDelegate(),
            )

            viewModel.addDelegate(
                HelpTopicDelegate { item ->
                    startActivity(HelpTopicActivity.getIntent(this@HelpTopicListActivity, item))
                },
            )

            with(viewHelpTopicsList) {
                layoutManager = LinearLayoutManager(context)
                // The adapter is read once from the current state value, so it has to be the same
                // adapter the delegates were added to.
                adapter = viewModel.state.value.listAdapter
            }

            viewModel.collectStateProperty(HelpTopicListViewModelState::shouldAnimate) { animate ->
                if (animate) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            viewModel.collectEvents { event ->
                when (event) {
                    is HelpTopicListEvent.HelpTopicFetched -> {
                        // The fetched category's title is shown as the header above the list.
                        viewHelpTopicsBackTopic.text = event.helpCategoryTitle
                    }

                    is HelpTopicListEvent.OnHelpTopicsLoaded -> {
                        // Loaded subtopics are passed back to the view model, which holds the list
                        // adapter.
                        viewModel.setHelpTopics(event.subtopics)
                    }
                }
            }
        }
    }

    companion object {
        private const val CATEGORY = "CATEGORY"

        /**
         * Uses the same CATEGORY key that onCreate reads, so a category set here is what the
         * screen loads.
         */
        fun getIntent(
            context: Context,
            category: HelpCategory,
        ): Intent = Intent(context, HelpTopicListActivity::class.java).apply {
            putExtra(CATEGORY, category)
        }
    }
}
