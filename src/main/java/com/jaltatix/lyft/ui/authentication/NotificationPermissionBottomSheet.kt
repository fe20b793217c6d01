/*
 * A bottom sheet with a primary button that asks to turn notifications on and a skip button, each
 * wired to an optional callback. newInstance creates the sheet. The callbacks must be set on that
 * instance before a click for them to have any effect.
 */
package com.jaltatix.lyft.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetNotificationPermissionBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Asks to turn notifications on. Each button runs its callback and then closes the sheet.
 */
class NotificationPermissionBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        fun newInstance() = NotificationPermissionBottomSheet()
    }

    private lateinit var binding: BottomSheetNotificationPermissionBinding

    /**
     * Both callbacks live only in this instance and not in the arguments, so a sheet rebuilt after
     * recreation has neither until they are set again.
     */
    private var onTurnNotificationsOn: (() -> Unit)? = null

    private var onSkip: (() -> Unit)? = null

    fun setOnTurnNotificationsOn(onTurnNotificationsOn: () -> Unit) {
        this.onTurnNotificationsOn = onTurnNotificationsOn
    }

    fun setOnSkip(onSkip: () -> Unit) {
        this.onSkip = onSkip
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNotificationPermissionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.Theme_LyftBottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback runs before dismiss, so with no callback set a click only closes the sheet.
        // Both flows are collected in lifecycleScope and stop when the fragment is destroyed.
        binding.btnPrimary.scopedClickAndDebounce().onEach {
            onTurnNotificationsOn?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
        binding.btnSkip.scopedClickAndDebounce().onEach {
            onSkip?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)
    }
}
