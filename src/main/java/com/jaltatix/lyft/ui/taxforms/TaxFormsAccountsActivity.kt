/*
 * Shows a tax forms accounts screen whose savings-account row opens the tax forms list and whose
 * toolbar close button finishes the activity. Click flows are launched in lifecycleScope, so their
 * collection is cancelled when the activity is destroyed.
 */
package com.jaltatix.lyft.ui.taxforms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityTaxFormsAccountsBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TaxFormsAccountsActivity : LyftMvpActivity() {

    /**
     * Inflated on first access in onCreate; NONE skips locking because the binding is only touched
     * on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityTaxFormsAccountsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
    }

    fun setupView() {
        binding.layoutSavingsAccount.scopedClickAndDebounce().onEach {
            startActivity(
                TaxFormsListActivity.getIntent(
                    this
                )
            )
        }.launchIn(lifecycleScope)

        with(binding.toolbar) {
            // Back is hidden and close is shown, so close is the toolbar's only exit button here.
            imvBack.setGone()
            imvClose.setVisible()
            imvClose.scopedClickAndDebounce().onEach {
                finish()
            }.launchIn(lifecycleScope)
        }

        binding.toolbar.tvScreenTitle.text = getString(R.string.tax_forms_title)
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, TaxFormsAccountsActivity::class.java)
    }
}
