/*
 * Lists feature flags as switches and hands each toggle to the view model's
 * updateFeatureFlagsData. onCreate injects the view model through App's component, then runs
 * onInit and setupView in that order on the main dispatcher. The view model must be injected
 * before setupView reads it. The toolbar back controls and the system back button both lead to
 * MenuActivity.
 */
package com.jaltatix.lyft.ui.featureflags

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModel
import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModelState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityFeatureFlagsSettingsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.MenuActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeatureFlagsSettingsActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, FeatureFlagsSettingsActivity::class.java)
        }
    }

    /**
     * Assigned by the inject call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FeaturesViewModel

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityFeatureFlagsSettingsBinding.inflate(layoutInflater)
    }


    /**
     * MenuActivity is started explicitly instead of relying on the back stack.
     */
    private fun onBackAction() {
        startActivity(MenuActivity.getIntent(this))
        finish()
    }

    @SuppressLint("CheckResult")
    private fun setupView() {
        listOf(
            binding.featureFlagsConfigToolbar.imvBack,
            binding.featureFlagsConfigToolbar.llToolbarBack,
        ).forEach {
            it.scopedClickAndDebounce()
                .onEach {
                    onBackAction()
                }
                .launchIn(lifecycleScope)
        }
        binding.featureFlagsConfigToolbar.tvScreenTitle.text =
            getString(com.jaltatix.lyft.R.string.feature_flags_config_title)
        with(viewModel) {

            // Each non-empty emission rebuilds the layout manager and adapter; an empty list
            // leaves whatever was shown before.
            collectStateProperty(
                FeaturesViewModelState::featureFlags
            ) { featureFlags ->
                if (featureFlags.isNotEmpty()) {
                    binding.featuresRv.layoutManager = LinearLayoutManager(this@FeatureFlagsSettingsActivity)
                    binding.featuresRv.adapter = FeatureItemAdapter(
                        features = featureFlags,
                        onSwitchStateChanged = { key, isEnabled ->
                            updateFeatureFlagsData(key, isEnabled)
                        })
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, onBackAction still opens MenuActivity.
        onBackAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This must come before any use of viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build()
            .inject(this)
        // Main.immediate starts without redispatching when already on the main thread. Inside the
        // coroutine, setupView runs only after onInit returns.
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            viewModel.onInit()
            setupView()
        }
    }
}
