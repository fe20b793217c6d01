/*
 * Shows a list of help categories and a search field that suggests help topics, and opens the
 * chosen category or topic in another screen. onCreate sets the layout and injects the view model.
 * setupView then wires the toolbar back button, the search field and the list, and ends by
 * subscribing to view-model state and events. loadData is called only after that wiring has
 * created the search adapter and registered the collectors. The search suggestions are filled only
 * from HelpTopicLoaded events.
 */
package com.jaltatix.lyft.ui.help

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.viewmodel.help.HelpCategoryEvent
import com.jaltatix.core.viewmodel.help.HelpCategoryViewModel
import com.jaltatix.core.viewmodel.help.HelpCategoryViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityHelpCategoryBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class HelpCategoryActivity: LyftMvpActivity() {

    /**
     * Stays null until setupView creates it, and the safe calls on it do nothing before then.
     */
    private var searchAdapter: HelpTopicArrayAdapter? = null

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, HelpCategoryActivity::class.java)
        }
    }

    /**
     * Inflated on first access, which happens in setContentView in onCreate; NONE means no locking
     * around the initializer.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHelpCategoryBinding.inflate(layoutInflater)
    }

    /**
     * Filled by inject in onCreate, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: HelpCategoryViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection has to come before setupView, because setupView reads viewModel.state for the
        // list adapter.
        App.instance().applicationComponent
            .viewModelComponentBuilder()
            .build()
            .inject(this)

        setupView()
        viewModel.loadData()
    }

    private fun observeViewModelChanges() {
        with(viewModel) {

            // A tapped category row starts HelpTopicListActivity for that category, using the
            // application instance as the context.
            addDelegate(HelpCategoryDelegate(onClick = { helpCategory ->
                startActivity(HelpTopicListActivity.getIntent(App.instance(), helpCategory))
            }))

            collectStateProperty(
                viewModel = this,
                prop = HelpCategoryViewModelState::isAnimating
            ) { animating ->
                if (animating) {
                    startAnimating()
                } else {
                    stopAnimating()
                }
            }

            // Only HelpTopicLoaded is handled, and any other event is just logged at debug level.
            collectEvents(this) { event ->

                when (event) {
                    is HelpCategoryEvent.HelpTopicLoaded -> {
                        // Replaces the search suggestions with the loaded topics.
                        searchAdapter?.replaceAll(event.helpTopics)
                    }
                    else -> Timber.d(getString(R.string.data_encoding_error))
                }
            }

        }
    }

    /**
     * The touch listener below consumes some touches itself, and it calls performClick on every
     * touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupView() {
        with(binding) {
            scopedClickAndDebounce(toolbarHelpCategory.llToolbarBack)
                .onEach {
                    // Finish Activity
                    finish()
                }.launchIn(lifecycleScope)

            searchAdapter = HelpTopicArrayAdapter(this@HelpCategoryActivity)

            // set start search icon
            scopedTextChangesAndDebounce(component = viewHelpLogoSearch, startWithEvent = 1L)
                .onEach {
                    // Empty text shows only the search icon on the left. Any text adds the clear
                    // icon as the right drawable, and the touch listener checks for that icon
                    // before clearing.
                    if (it.isEmpty())
                        viewHelpLogoSearch.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_search_help,
                                null
                            ),
                            null,
                            null,
                            null
                        )
                    else
                        viewHelpLogoSearch.setCompoundDrawablesWithIntrinsicBounds(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.ic_search_help,
                                null
                            ),
                            null,
                            ResourcesCompat.getDrawable(resources, R.drawable.ic_clear_help, null),
                            null
                        )
                }.launchIn(lifecycleScope)

            viewHelpLogoSearch.apply {
                setAdapter(this@HelpCategoryActivity.searchAdapter)
                // Suggestions appear only once at least two characters are typed.
                threshold = 2
            }

            viewHelpLogoSearch.setOnItemClickListener { parent, view, position, id ->
                val helpTopic = this@HelpCategoryActivity.searchAdapter?.getItem(position)
                helpTopic?.let {
                    // The field is cleared before leaving, so the query and the clear icon are
                    // gone on return.
                    viewHelpLogoSearch.setText("")
                    startActivity(HelpTopicActivity.getIntent(this@HelpCategoryActivity, it))
                }
            }
            viewHelpLogoSearch.setOnTouchListener(object : View.OnTouchListener {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
                // drawable.
                val DRAWABLE_RIGHT = 2
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    v.performClick()
                    // The field is cleared only when the finger lifts, the clear icon is shown and
                    // x lies in the right padding. For example, with width 600 and
                    // compoundPaddingRight 80, any x ≥ 520 clears.
                    if (viewHelpLogoSearch.compoundDrawables[DRAWABLE_RIGHT] != null && event.action == MotionEvent.ACTION_UP
                        && event.x >= (viewHelpLogoSearch.width - viewHelpLogoSearch.compoundPaddingRight)
                    ) {
                        // Passing true for filter lets the suggestion filter run on the emptied
                        // text, and returning true consumes the touch.
                        viewHelpLogoSearch.setText("", true)
                        return true;
                    }
                    // Other touches go on to the field's normal handling, such as cursor
                    // placement.
                    return false;
                }
            })

            viewHelpLogoList.apply {
                layoutManager = LinearLayoutManager(context)
                // The adapter is read once from the current state, so a later state with a
                // different listAdapter is not picked up here.
                adapter = viewModel.state.value.listAdapter
            }

        }
        // Collectors start only after the views and the search adapter exist.
        observeViewModelChanges()
    }
}
