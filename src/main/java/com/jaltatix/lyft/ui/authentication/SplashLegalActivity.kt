/*
 * Shows a list of legal topics with a close button and opens a topic's detail screen when a row is
 * tapped. The view model owns the list adapter and content. The activity injects the view model,
 * attaches the adapter and row delegates, then reacts to the animation flag and the topic-loaded
 * event, passing subtopics back to the view model for display.
 */
package com.jaltatix.lyft.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.splash.SplashLegalEvent
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivitySplashLegalBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import com.jaltatix.lyft.widgets.NoData
import com.jaltatix.lyft.widgets.NoDataDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class SplashLegalActivity : LyftMvpActivity() {

    lateinit var viewModel: SplashLegalViewModel
    /**
     * The binding is inflated on first access in onCreate, and unsynchronized lazy is enough
     * because only the main thread touches views.
     */
    private val binding: ActivitySplashLegalBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashLegalBinding.inflate(layoutInflater)
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, SplashLegalActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before initView, which reads the lateinit viewModel and its state.
        App.instance().applicationComponent.viewModelComponentBuilder()
                .build().inject(this)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so content is requested again after returning from a legal
        // topic screen.
        viewModel.loadContent()
    }

    private fun gotoToc(legalTopic: LegalTopic) {
        startActivity(LegalActivity.getIntent(this, legalTopic))
    }


    private fun initView() {
        binding.llBack.imvClose.setVisible()
        binding.llBack.imvClose.scopedClickAndDebounce()
                .onEach {
                    finish()
                }
                .launchIn(lifecycleScope)
        binding.llBack.imvBack.setGone()
        with(binding.viewRecylerView) {
            layoutManager = LinearLayoutManager(context)
            // The adapter lives in the view model state, so that state must be a
            // SplashLegalViewModelState or the cast throws.
            adapter = (viewModel.state.value as SplashLegalViewModelState).listAdapter
        }
        with(viewModel) {
            addDelegate(NoDataDelegate())
            addDelegate(LegalTopicDelegate {
                gotoToc(it)
            })
        }

        // Starts or stops the loading animation whenever the state's shouldAnimate flag changes.
        viewModel.collectStateProperty(
                SplashLegalViewModelState::shouldAnimate,
                onChange = {
                    if (it) startAnimating()
                    else stopAnimating()
                }
        )

        viewModel.collectEvents {
            when (it) {
                is SplashLegalEvent.OnTopicLoaded -> {
                    // An empty subtopic list is replaced by a single NoData item, so
                    // NoDataDelegate shows a placeholder instead of a blank list.
                    if (it.subtopics.isEmpty()) {
                        viewModel.loadSubtopics(listOf(NoData()))
                    } else {
                        viewModel.loadSubtopics(it.subtopics)
                    }
                }
                else -> {}
            }
        }
    }
}
