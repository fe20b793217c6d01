/*
 * Lets the user pick a backend environment from a spinner, edit its base URL, then re-inject the
 * app with that choice and restart at login. onCreate inflates the binding, wires the toolbar back
 * controls to finish, and fills the spinner. Each selection writes a URL into the field, and
 * debounced text changes decide whether the change button is enabled. A click passes the spinner's
 * environment and the typed URL to App.inject. Every check compares the spinner selection against
 * App's current environment and API base path.
 */
package com.jaltatix.lyft.ui.environments

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.Environment
import com.jaltatix.core.custom.getEnvIndexByName
import com.jaltatix.core.custom.getEnvNameList
import com.jaltatix.core.custom.getEnvironmentFromName
import com.jaltatix.lyft.App
import com.jaltatix.lyft.databinding.ActivityEnvironmentSettingBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.scopedTextChangesAndDebounce
import com.jaltatix.lyft.ui.authentication.LoginActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class EnvironmentSettingActivity : LyftMvpActivity() {
    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, EnvironmentSettingActivity::class.java)
        }
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnvironmentSettingBinding.inflate(layoutInflater)
    }

    @SuppressLint("CheckResult")
    private fun setupView() {
        listOf(
            binding.environmentConfigToolbar.imvBack,
            binding.environmentConfigToolbar.llToolbarBack,
        ).forEach {
            it.scopedClickAndDebounce()
                .onEach {
                    finish()
                }
                .launchIn(lifecycleScope)
        }
        binding.environmentConfigToolbar.tvScreenTitle.text =
            getString(com.jaltatix.lyft.R.string.environment_config_title)
    }

    private fun getCurrentUrl(): String {
        // Only the current environment's name is lowercased, so this matches only when the list
        // entry equals that lowercase form. In that case the live base path is shown, which may be
        // a custom URL injected earlier, rather than the environment's default baseUrl.
        return if (getSelectedEnvironment() == App.getEnvironment().envName.lowercase()) {
            App.getApiBasePath()
        } else {
            getEnvironmentFromName(getSelectedEnvironment()).baseUrl
        }
    }

    private fun setEnvironmentList() {
        ArrayAdapter(
            this, android.R.layout.simple_spinner_item, getEnvNameList()
        ).also { adapter ->
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.environmentList.adapter = adapter
            // The current environment is preselected before the item listener is attached.
            binding.environmentList.setSelection(getEnvIndexByName(App.getEnvironment().envName))
            binding.environmentList.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Replacing the field text also reaches the text-change flow below, so the
                        // button state is recomputed for the new selection.
                        binding.viewUrlField.setText(getCurrentUrl())
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            // Each debounced text value from the URL field goes to updateButton.
            binding.viewUrlField.scopedTextChangesAndDebounce(1L)
                .onEach {
                    updateButton(it)
                }
                .launchIn(lifecycleScope)

            binding.btnChangeEnvironment.scopedClickAndDebounce()
                .onEach {
                    // The spinner is read at click time, so the environment that is currently
                    // shown is the one used.
                    changeBehavior(getEnvironmentFromName(getSelectedEnvironment()))
                }
                .launchIn(lifecycleScope)
        }
    }

    private fun getSelectedEnvironment(): String {
        // The cast holds because the adapter is built from getEnvNameList.
        return binding.environmentList.selectedItem as String
    }

    private fun changeBehavior(selectedEnvironment: Environment) {
        // The typed URL is passed alongside the environment, so an edited URL takes the place of
        // that environment's default baseUrl.
        App.inject(
            selectedEnvironment,
            binding.viewUrlField.text.toString()
        )
        // Login starts under the new injection, and finish removes this screen from the back
        // stack.
        startActivity(LoginActivity.getIntent(this))
        finish()
    }

    private fun updateButton(url: String) {
        val isSameUrl: Boolean =
            binding.viewUrlField.text.toString().equals(getCurrentUrl(), true)

        val isSameEnvironment = getSelectedEnvironment() == App.getEnvironment().envName.lowercase()
        binding.btnChangeEnvironment.isEnabled =
            !(isSameEnvironment && isSameUrl) && URLUtil.isNetworkUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before setupView and setEnvironmentList touch binding views.
        setContentView(binding.root)
        setupView()
        setEnvironmentList()
    }
}
