/*
 * Turns a transaction list item into the matching alert modal on the given activity.
 * showTransactionItem sorts the wrapper into pending, succeeded or failed, takes its alert and
 * picks a dialog by alert type. A BasicAlert gives a one-button dialog whose icon depends on the
 * status. A UrlAlert gives a two-button dialog whose secondary button routes the alert's action
 * through ModalUrlAlertHandler. Items with no alert, or of any other wrapper or alert type, show
 * nothing.
 */
package com.solsaren.poweredby.ui.alerts

import androidx.fragment.app.FragmentActivity
import dosh.core.model.Alert
import dosh.core.model.BasicAlert
import dosh.core.model.PendingTransaction
import dosh.core.model.TransactionStatus
import dosh.core.model.UrlAlert
import dosh.core.ui.TransactionItemWrapper
import s7.R

class PoweredByTransactionDialog {

    companion object {

        /**
         * Every modal is shown on the activity's supportFragmentManager under this one tag.
         */
        private const val ALERT_MODAL_TAG = "alertModal"

        /**
         * Made at each use, so it routes through the navigation shown then: the SDK's screens,
         * opened again, have a new one.
         */
        private val alertHandler: ModalUrlAlertHandler
            get() = ModalUrlAlertHandler()

        fun showTransactionItem(
            transactionItem: TransactionItemWrapper,
            activity: FragmentActivity
        ) {
            when (transactionItem) {
                is TransactionItemWrapper.Pending -> {
                    showPendingTransactionItem(transactionItem.pendingTransaction, activity)
                }
                is TransactionItemWrapper.SucceedTransaction -> {
                    // Succeeded and failed items pass a fixed status, which affects only the icon
                    // of a BasicAlert.
                    showTransactionItem(transactionItem.transactionItem.alert, TransactionStatus.SUCCEEDED, activity)
                }
                is TransactionItemWrapper.FailedTransaction -> {
                    showTransactionItem(transactionItem.transactionItem.alert, TransactionStatus.FAILED, activity)
                }
                else -> Unit
            }
        }

        private fun showTransactionItem(
            alert: Alert?,
            transactionStatus: TransactionStatus?,
            activity: FragmentActivity
        ) {
            alert?.let {
                // A UrlAlert ignores transactionStatus and always takes the warning icon; an alert
                // of neither type shows nothing.
                when (it) {
                    is UrlAlert -> {
                        showFailedTransactionItem(it, activity)
                    }
                    is BasicAlert -> {
                        showBasicAlert(it.title, it.body, it.button, transactionStatus, activity)
                    }
                }
            }
        }

        /**
         * For example, PENDING, FAILED or UNKNOWN give the warning icon, and SUCCEEDED or a null
         * status give the success icon.
         */
        private fun getImageResFromStatus(transactionStatus: TransactionStatus?) = when (transactionStatus) {
            TransactionStatus.PENDING, TransactionStatus.FAILED, TransactionStatus.UNKNOWN -> R.drawable.ic_alert_warning
            TransactionStatus.SUCCEEDED -> R.drawable.ic_alert_success
            null -> R.drawable.ic_alert_success
        }

        private fun showBasicAlert(
            title: String,
            body: String,
            button: String,
            transactionStatus: TransactionStatus?,
            activity: FragmentActivity
        ) {
            PoweredByDialogFragment.newInstance(
                title = title,
                subTitle = body,
                buttonText = button,
                icon = getImageResFromStatus(transactionStatus)
            ).show(
                activity.supportFragmentManager,
                ALERT_MODAL_TAG
            )
        }

        private fun showFailedTransactionItem(
            alert: UrlAlert,
            activity: FragmentActivity
        ) {
            PoweredByDialogFragment.newInstance(
                alert,
                getImageResFromStatus(TransactionStatus.FAILED)
            ).apply {
                // Navigation runs first, then the dialog closes. If Voyage.getInstance gave no
                // instance, the handler does nothing and the dialog still dismisses.
                secondaryButtonCallback = {
                    alertHandler.handle(alert)
                    dismiss()
                }
            }.show(
                activity.supportFragmentManager,
                ALERT_MODAL_TAG
            )
        }

        private fun showPendingTransactionItem(
            pendingTransaction: PendingTransaction,
            activity: FragmentActivity
        ) {
            // Withdrawals and deposits are handled alike, using the pending transaction's own
            // status to choose the icon; a null alert shows no dialog.
            when (pendingTransaction) {
                is PendingTransaction.Withdrawal -> {
                    pendingTransaction.alert?.let {
                        showTransactionItem(it, pendingTransaction.transactionStatus, activity)
                    }
                }
                is PendingTransaction.Deposit -> {
                    pendingTransaction.alert?.let {
                        showTransactionItem(it, pendingTransaction.transactionStatus, activity)
                    }
                }
            }
        }
    }
}
