/*
 * Shows a statements menu that opens StatementsActivity, either for the main account or, when the
 * user data has a non-blank ting, for the savings account. onCreate inflates the view binding and
 * injects HighSavingsAccountViewModel through the application component. It then calls setupView,
 * which requests user info and collects two state properties: isLoading starts or stops the
 * animation, and userData decides whether the savings entry appears. Each tap handler is a flow
 * launched in lifecycleScope, so it stops when the activity's lifecycle ends.
 */
package com.jaltatix.lyft.ui.statements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityStatementsNavigationBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class StatementsNavigationActivity : LyftMvpActivity() {


    /**
     * NONE skips locking; the binding is only read from onCreate and from collectors in
     * lifecycleScope.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStatementsNavigationBinding.inflate(
            layoutInflater
        )
    }

    @Inject
    lateinit var viewModel: HighSavingsAccountViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must finish before setupView, because reading the lateinit viewModel earlier
        // throws UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder()
            .build().inject(this)
        setupView()
    }

    private fun setupView() {
        with(viewModel) {
            getUserInfo()
            collectStateProperty(HighSavingsAccountViewState::isLoading) { isLoading: Boolean ->
                if (isLoading) startAnimating() else stopAnimating()
            }

            collectStateProperty(HighSavingsAccountViewState::userData) { userData ->
                val ting = userData.ting
                // setVisible runs only for a ting that is not null, empty or whitespace; for
                // example, "  " leaves the savings layout as the XML defines it.
                if(!ting.isNullOrBlank()) {
                    binding.layoutSavingsAccount.setVisible()
                    binding.layoutSavingsAccount.scopedClickAndDebounce().onEach {
                        // The savings entry opens the same screen as the main entry, but passes
                        // savingsAccount = true to getIntent.
                        startActivity(
                            StatementsActivity.getIntent(this@StatementsNavigationActivity, savingsAccount = true)
                        )
                    }.launchIn(lifecycleScope)
                }
            }
        }

        binding.run {
            layoutMainAccount.scopedClickAndDebounce().onEach {
                startActivity(
                    StatementsActivity.getIntent(this@StatementsNavigationActivity)
                )
            }.launchIn(lifecycleScope)
            // Close is shown and back is hidden, so the toolbar's exit is close, which finishes
            // this activity.
            toolbar.imvClose.setVisible()
            toolbar.imvClose.scopedClickAndDebounce().onEach { finish() }
                .launchIn(this@StatementsNavigationActivity.lifecycleScope)
            toolbar.imvBack.setGone()
            toolbar.tvScreenTitle.text = getString(R.string.text_statements)
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            // The intent carries no extras, because the screen reads no launch input.
            val intent = Intent(context, StatementsNavigationActivity::class.java)
            return intent
        }
    }
}
