/*
 * Shows the result screen after enrolling in a high-yield savings account, switching between a
 * success view and a pending view based on user data from the view model. onCreate sets the
 * content view, injects the view model, then runs setupView, which needs the injected view model.
 * Both close controls open the transaction main screen and then finish this one.
 */
package com.jaltatix.lyft.ui.savings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.finishSuccessfully
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewState
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityEnrollmentSuccessScreenBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HighYieldEnrollmentSuccessActivity : LyftMvpActivity() {

    /**
     * Set by the injection in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: HighSavingsAccountViewModel
    private val bind by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnrollmentSuccessScreenBinding.inflate(
            layoutInflater
        )
    }

    private fun setupView() {

        bind.toolBarEnrollmentSuccess.imvBack.setGone()
        bind.toolBarEnrollmentSuccess.imvClose.setVisible()

        listOf(
            bind.toolBarEnrollmentSuccess.imvClose,
            bind.btnClose
        ).forEach {
            // Each click flow is collected in lifecycleScope, so collection stops when the
            // activity is destroyed.
            it.scopedClickAndDebounce().onEach {
                startActivity(
                    HighYieldTransactionMainActivity.getIntent(
                        this
                    )
                )
                this.finishSuccessfully()
            }.launchIn(lifecycleScope)
        }

        // Requests the user data; the collector below reacts whenever userData changes in the
        // state.
        viewModel.getUserInfo()

        viewModel.collectStateProperty(
            HighSavingsAccountViewState::userData
        ) {
            // A null or blank ting shows the pending view. Otherwise the success text is filled
            // with limitCount, and a null limitCount fills it with 5.
            if (it.ting.isNullOrBlank()) {
                bind.successView.setGone()
                bind.pendingView.setVisible()
            } else {
                bind.successView.setVisible()
                bind.successText.text = String.format( getString(R.string.success_hy_account_text), it.limitCount ?: 5)
                bind.pendingView.setGone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bind.root)

        // Must run before setupView, which reads viewModel.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    companion object {
        fun getIntent(context: Context) =
            Intent(context, HighYieldEnrollmentSuccessActivity::class.java)
    }
}
