/*
 * Introduces automatic contributions with two buttons. Enable opens the selection screen with a 15
 * percent starting value and a true flag, while skip goes directly to the high-yield enrollment
 * success screen. Views come from a lazily inflated view binding that onCreate sets as content
 * before the buttons are wired. Each button's clicks arrive as a flow from scopedClickAndDebounce
 * and are collected in lifecycleScope, so collection ends when the activity is destroyed.
 */
package com.jaltatix.lyft.ui.compose.autocontribution

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.custom.Percent
import com.jaltatix.lyft.databinding.ActivityAutoContributionIntroScreenBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode

class AutoContributionIntroScreen : LyftMvpActivity() {

    /**
     * NONE skips locking, so bind must only be read on the main thread, as onCreate and the
     * lifecycleScope collectors do.
     */
    private val bind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAutoContributionIntroScreenBinding.inflate(
            layoutInflater
        )
    }

    private fun setupView() {

        bind.btnEnable.scopedClickAndDebounce()
            .onEach {
                // Neither button finishes this activity, so pressing back returns here.
                startActivity(
                    AutoContributionSelectionActivity.getIntent(
                        this,
                        Percent.from(15.0),
                        true
                    )
                )

            }
            .launchIn(lifecycleScope)


        bind.btnSkip.scopedClickAndDebounce()
            .onEach {
                startActivity(HighYieldEnrollmentSuccessActivity.getIntent(this))
            }
            .launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(bind.root)
        setupView()
    }

    companion object {

        /**
         * The intent carries no extras, so this screen needs no input.
         */
        fun getIntent(context: Context): Intent {
            return Intent(
                context,
                AutoContributionIntroScreen::class.java
            )
        }
    }

}
