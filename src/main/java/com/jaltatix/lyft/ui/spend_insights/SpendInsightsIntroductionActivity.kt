/*
 * Shows an introduction screen that lists two spend-insights steps. When its primary button is
 * clicked, it records through the injected view model that the introduction was seen, then moves
 * on. Callers build the launch intent with getIntent, whose boolean extra decides whether the
 * click opens budget creation or the dashboard.
 */
package com.jaltatix.lyft.ui.spend_insights

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivitySpendInsightsIntroductionBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpendInsightsIntroductionActivity : LyftMvpActivity() {

    @Inject
    lateinit var viewModel: SpendInsightsViewModel

    /**
     * Inflated on first access, which is the setContentView call in onCreate; NONE skips locking
     * because the binding is read only from activity callbacks on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySpendInsightsIntroductionBinding.inflate(layoutInflater)
    }

    companion object {
        const val IS_FROM_CREATE_BUDGET = "IS_FROM_CREATE_BUDGET"

        fun getIntent(context: Context, showCreateBudgetScreen: Boolean = false) =
            Intent(context, SpendInsightsIntroductionActivity::class.java).apply {
                putExtra(IS_FROM_CREATE_BUDGET, showCreateBudgetScreen)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Has to run before the button handler can fire, since viewModel is a lateinit field and
        // reading it before injection throws.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    private fun setupView(){
        binding.rvSteps.apply {
            val spenInsightsStepsAdapter = RecyclerViewAdapterImpl<Any>().apply {
                delegatesManager
                    .addDelegate(SpendInsightsStepsDelegate())

                // Each string becomes one row, rendered by SpendInsightsStepsDelegate because it
                // matches String items.
                addAll(
                    listOf<String>(
                        getString(R.string.set_monthly_spending_budget),
                        getString(R.string.monitor_spending_category_insights),
                    ),
                )
            }
            layoutManager = LinearLayoutManager(context)
            adapter = spenInsightsStepsAdapter
        }

        // The click flow is collected in lifecycleScope, so collection is cancelled when the
        // activity is destroyed.
        binding.btnPrimary.scopedClickAndDebounce().onEach {
            viewModel.updateSpendInsightsFlag()
            // A missing extra defaults to false, so a plain getIntent launch leads to the
            // dashboard.
            if(intent.getBooleanExtra(IS_FROM_CREATE_BUDGET, false)){
                startActivity(SpendInsightsBudgetCreationActivity.getIntent(this))
            } else {
                startActivity(SpendInsightsDashboardActivity.getIntent(this))
            }
            finish()
        }.launchIn(lifecycleScope)
    }
}
