/*
 * Shows a feature tour screen whose list adapter is taken from the injected view model's current
 * state, fed either from data already held in GuideTourData or from a fresh load. The tour is
 * marked as shown as soon as the screen is set up. The Go button, the toolbar close icon and the
 * back key each lead to MenuActivity and end this screen. Injection in onCreate has to finish
 * before setUpView runs, because every step there uses the lateinit view model.
 */
package com.jaltatix.lyft.ui.authentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.authentication.GuideTourData
import com.jaltatix.core.viewmodel.feature.FeatureGuideViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityFeatureGuidedTourBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeatureGuidedTourActivity : LyftMvpActivity() {

    private val binding: ActivityFeatureGuidedTourBinding by lazy(
        LazyThreadSafetyMode.NONE,
    ) { ActivityFeatureGuidedTourBinding.inflate(layoutInflater) }

    @Inject
    lateinit var viewModel: FeatureGuideViewModel

    companion object {

        fun getIntent(context: Context) =
            Intent(context, FeatureGuidedTourActivity::class.java)
    }

    /**
     * The default back handling runs first, and the menu is then opened anyway, so pressing back
     * never just returns to the previous screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        openDashBoard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This has to come before setUpView, because reading the lateinit viewModel earlier throws
        // UninitializedPropertyAccessException.
        App.instance()
            .applicationComponent
            .viewModelComponentBuilder().build()
            .inject(this@FeatureGuidedTourActivity)

        setUpView()
    }

    /**
     * Calling finish removes the tour from the back stack, so backing out of the menu does not
     * show the tour again.
     */
    private fun openDashBoard() {
        startActivity(MenuActivity.getIntent(this))
        finish()
    }

    private fun setUpView() {
        // The flag is set on every creation, before any data is present, so leaving early still
        // counts as having seen the tour.
        viewModel.setGuideTourShown()
        // The delegate is registered before the adapter is attached to the list below.
        viewModel.addDelegate(FeatureTourListDelegate())
        binding.rvFeatureList.run {
            layoutManager = LinearLayoutManager(context)
            adapter = viewModel.getCurrentState().featureGuidedTourListAdapter
        }
        binding.btnGo.apply {
            // The click flow is collected in lifecycleScope, so collection stops when the activity
            // is destroyed.
            scopedClickAndDebounce()
                .onEach { openDashBoard() }
                .launchIn(lifecycleScope)
        }

        binding.toolbarChangeYourPin.imvToolbarClose.apply {
            scopedClickAndDebounce()
                .onEach { openDashBoard() }
                .launchIn(lifecycleScope)
        }

        // A null or empty list is reloaded and a non-empty one is used as is.
        if (GuideTourData.guidedTourData?.isEmpty() != false) {
            viewModel.loadData()
        } else {
            // The shared property is read a second time here, and let skips the call if it has
            // become null since the check.
            GuideTourData.guidedTourData?.let { viewModel.onDataLoaded(it) }
        }
    }
}
