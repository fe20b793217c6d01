/*
 * Asks the user whether to turn on push notifications, passes the answer to the caller through
 * `callback`, and then closes itself. `onCreateView` sets `binding` before `onViewCreated` calls
 * `setupView`, so the button click flows are only collected after the layout exists.
 */
package com.jaltatix.lyft.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.lyft.databinding.DialogPushNotificationsBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

class PushNotificationDialog : BaseJaltatixDialogFragment() {
    private lateinit var binding: DialogPushNotificationsBinding

    /**
     * When this is null the user's answer is dropped, but the dialog still dismisses.
     */
    var callback: ((Boolean) -> Unit)? = null

    companion object {
        const val tag = "PushNotificationDialog"
    }
    private fun setupView() {
        // Each button gets its own coroutine because `collect` suspends until its flow ends, so a
        // second `collect` in the same block would not start until the first one finished.
        lifecycleScope.launch {
            binding.dialogPushNotifBtnNotNow.scopedClickAndDebounce().collect {
                callback?.invoke(false)
                dismiss()
            }
        }

        lifecycleScope.launch {
            binding.dialogPushNotifBtnActivate.scopedClickAndDebounce().collect {
                callback?.invoke(true)
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPushNotificationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }
}
