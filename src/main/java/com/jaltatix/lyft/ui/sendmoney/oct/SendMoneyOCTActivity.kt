/*
 * Hosts a Compose navigation graph for sending money by instant transfer and turns the graph's
 * callbacks into activity-level actions: finishing, opening help or legal screens, showing a
 * snackbar, showing a contact bottom sheet and going to login. The view model is field-injected in
 * onCreate before setContent, because the graph reads it. Each resume reloads the card balance,
 * the card list and the transfer limits.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.LegalTopic
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet
import com.jaltatix.lyft.ui.help.HelpTopicActivity
import com.jaltatix.lyft.ui.help.LegalActivity
import kotlinx.coroutines.launch

class SendMoneyOCTActivity : LyftMvpActivity() {
    /**
     * Assigned by the inject call in onCreate, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SendMoneyLyftInstantTransferViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setContent, since the composition passes viewModel straight into the nav
        // graph.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)

        setContent {
            val navController = rememberNavController()

            SendMoneyOctNavGraph(
                viewModel = viewModel,
                navController = navController,
                onGoBack = {
                    finish()
                },
                onOpenHelpTopicScreen = { helpTopic ->
                    startHelpTopicActivity(helpTopic)
                },
                onOpenLegalTopicScreen = { legalTopic ->
                    loadTermsAndConditions(legalTopic)
                },
                showSnackbarMessage = { message ->
                    showMessage(message)
                },
                onContactLyftSupport = {
                    openContactLyftSupportBottomSheet()
                },
                finishActivity = {
                    finish()
                },
                goToLogin = {
                    goToLogin()
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate, so returning from the help
        // or legal screens reloads the data; lifecycleScope cancels the coroutine when the
        // activity is destroyed.
        lifecycleScope.launch {
            viewModel.getCardBalance()
            viewModel.listOctCards(true)
            viewModel.getOCTTransferLimits()
        }
    }

    private fun loadTermsAndConditions(legalTopic: LegalTopic) {
        startActivity(LegalActivity.getIntent(this, legalTopic))
    }

    private fun openContactLyftSupportBottomSheet() {
        val contactLyftBottomSheet = ContactMeBottomSheet()
        contactLyftBottomSheet.show(supportFragmentManager, "ContactMeBottomSheet")
    }
    private fun startHelpTopicActivity(topic: HelpTopic) {
        startActivity(
            HelpTopicActivity.getIntent(
                context = this,
                helpTopic = topic
            )
        )
    }

    companion object {
        /**
         * The intent carries no extras, so the screen loads all its data itself in onResume.
         */
        fun getIntent(context: Context) = Intent(context, SendMoneyOCTActivity::class.java)
    }
}
