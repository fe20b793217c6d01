/*
 * Shows an educational alert as a full dialog: it inflates a container layout, places an
 * EducationalAlertFragment inside it with this dialog's own arguments, tints the status and
 * navigation bars in the theme's primary color, and closes when the child reports it should
 * dismiss.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import c8.SystemUiHelper
import dosh.core.theme.PoweredByDoshTheme
import s7.k_2
import s7.m_2
import s7.r_2

class EducationalAlertDialogFragment : androidx.fragment.app.DialogFragment(),
    EducationalAlertFragment.EducationalAlertListener {
    companion object {
        const val ARG_ALERT_ID = "alertId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 1: dialog without a title
        setStyle(
            1,
            r_2.c
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child is added only on first creation; after a restore the fragment manager brings
        // it back itself, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .add(k_2.Y2, EducationalAlertFragment::class.java, arguments, null)
                .commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(m_2.V0, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window can be null, in which case the bars keep their default colors.
        dialog.window?.let { window ->
            val windowStyler = SystemUiHelper(window)
            val color = PoweredByDoshTheme.getPoweredByDoshTheme(dialog.context).palette.primary.nativeColor
            windowStyler.setStatusBarColor(color)
            windowStyler.setNavigationBarColor(color)
        }
        return dialog
    }

    override fun onShouldDismiss() {
        dismiss()
    }
}
