/*
 * Inflates the name-on-card layout once, sets the toolbar title from a string resource and wires
 * the toolbar back icon. getCallingIntent gives callers the explicit Intent that starts the
 * screen.
 */
package com.jaltatix.lyft.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityNameOnCardBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Name-on-card screen, opened from the dashboard when the virtual card check is not passed. Back
 * closes it.
 */
class NameOnCardActivity : LyftMvpActivity() {

    /**
     * The binding is not synchronized, which holds because it is first read in onCreate on the
     * main thread, and that first read inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityNameOnCardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbarNameOnCard.tvScreenTitle.text = getString(R.string.name_on_card)
        binding.toolbarNameOnCard.imvBack.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
    }

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, NameOnCardActivity::class.java)
    }
}
