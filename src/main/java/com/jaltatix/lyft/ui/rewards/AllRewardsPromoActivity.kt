/*
 * Shows a two-column grid of RewardPromo entries passed in through the launching Intent, and opens
 * RewardPromoActivity for the promo the user taps. Callers build the Intent with getIntent, which
 * stores the list as a parcelable extra under PROMO. onCreate reads the list back, sets up the
 * back button and hands the list to a delegate-based adapter whose only delegate draws each promo.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.lyft.databinding.ActivityAllRewardPromoBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class AllRewardsPromoActivity : LyftMvpActivity() {

    /**
     * Lazy without synchronization; the first read in onCreate inflates the layout, so
     * setContentView and setupView share that one instance.
     */
    private val binding: ActivityAllRewardPromoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAllRewardPromoBinding.inflate(layoutInflater)
    }

    companion object {
        private const val PROMO = "PROMO"
        fun getIntent(context: Context, promo: ArrayList<RewardPromo>): Intent {
            return Intent(context, AllRewardsPromoActivity::class.java).apply {
                putParcelableArrayListExtra(PROMO, promo)
            }
        }
    }

    private fun setupView() = with(binding) {
        with(toolbarRewardPromo) {
            // Back taps are debounced and collected in lifecycleScope, so the collector stops with
            // the activity; each tap that gets through finishes it.
            imvBack.scopedClickAndDebounce()
                .onEach { finish() }
                .launchIn(lifecycleScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        // A missing extra yields an empty list, which leaves the grid empty instead of failing.
        val rewardsPromos = intent.getParcelableArrayListExtra<RewardPromo>(PROMO) ?: arrayListOf()
        val adapterImpl = RecyclerViewAdapterImpl<Any>().apply {
            delegatesManager.addDelegate(AllRewardsPromoPagerItemDelegate(lifecycleScope) {
                startActivity(RewardPromoActivity.getIntent(this@AllRewardsPromoActivity, it))
            })
        }
        adapterImpl.set(rewardsPromos, ::RecyclerViewDiffUtilForAny)
        binding.rvOffers.apply {
            // Two columns, with each promo taking one cell.
            this.layoutManager = GridLayoutManager(this.context, 2)
            adapter = adapterImpl
        }
    }
}
