/*
 * Shows a single reward promo carried in the launching intent: its title, subtitle and text fill
 * the detail views, and an optional retail image is loaded at full screen width. The intent should
 * come from getIntent, so the promo sits under the same key that onCreate reads back. The
 * toolbar's back button closes the screen.
 */
package com.jaltatix.lyft.ui.rewards

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.contentful.RewardPromo
import com.jaltatix.lyft.databinding.ActivityRewardPromoBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.squareup.picasso.Picasso
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class RewardPromoActivity: LyftMvpActivity(){

    /**
     * Inflated on first access, during onCreate, with no synchronization requested.
     */
    private val binding: ActivityRewardPromoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRewardPromoBinding.inflate(layoutInflater)
    }

    companion object {
        private const val PROMO = "PROMO"
        fun getIntent(context: Context, promo: RewardPromo): Intent {
            return Intent(context, RewardPromoActivity::class.java).apply {
                putExtra(PROMO, promo)
            }
        }
    }

    private fun setupView() = with(binding) {
        listOf(toolbarRewardPromo.imvBack)
            .forEach { view ->
                lifecycleScope.launch {
                    // Collected inside lifecycleScope, so the click stream stops when the activity
                    // is destroyed.
                    view.scopedClickAndDebounce().collect {
                        finish()
                    }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupView()
        val promo = intent.getParcelableExtra<RewardPromo>(PROMO)
        // With no promo extra, the views keep whatever the layout gives them.
        promo?.let {
            binding.viewRewardDetailTitle.text = promo.title
            binding.viewRewardDetailDate.text = promo.subtitle
            binding.viewRewardDetailDesc.text = promo.text

            promo.retailImageUrl?.let {
                // Height keeps a 16:9 ratio: a 1080 px wide screen gives 1080 / 1.777… = 607.5,
                // truncated to 607 px.
                Picasso.get()
                    .load(it)
                    .resize(
                        resources.displayMetrics.widthPixels,
                        (resources.displayMetrics.widthPixels / (16.0 / 9.0)).toInt()
                    )
                    .into(binding.viewRewardDetailBackground)
            }
        }
    }
}
