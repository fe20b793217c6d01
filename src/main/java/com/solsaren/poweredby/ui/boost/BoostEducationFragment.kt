/*
 * Shows the boost education content inside a modal. The binding is made from the view of the given
 * content layout, and its header, title, body and button get their colors, fonts and sizes. Once
 * they are styled, the view model is told the screen was shown. The button closes the screen by
 * going back through the host activity.
 */
package com.solsaren.poweredby.ui.boost

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import dosh.core.theme.PoweredByDoshFontStyle
import s7.m_2
import x7.BoostEducationContentBinding

internal class BoostEducationFragment(private val viewModelFactory: ViewModelProvider.Factory) : ModalFragment<BoostEducationContentBinding>() {

    /**
     * Created lazily on first access, which happens at the end of onViewCreated, using the factory
     * passed to the constructor.
     */
    private val boostEducationViewModel by viewModels<BoostEducationViewModel> { viewModelFactory }

    override val contentLayout: Int get() = m_2.m

    override fun bindView(view: View) = BoostEducationContentBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            boostEducationHeader.apply {
                setTextColor { header }
                setTypeface(PoweredByDoshFontStyle.Bold)
                textSize = 16f
            }
            boostEducationTitle.apply {
                setTextColor { darkText }
                setTypeface(PoweredByDoshFontStyle.Medium)
                textSize = 26f
            }
            boostEducationBody.apply {
                setTextColor { mediumGray }
                setTypeface(PoweredByDoshFontStyle.Regular)
                textSize = 14f
            }

            boostEducationButton.applyStyle(PrimaryButtonStyle())
            // activity is null when the fragment is not attached, so a click then does nothing.
            boostEducationButton.setOnClickListener { activity?.onBackPressed() }
        }

        boostEducationViewModel.onShown()
    }

}
