/*
 * Shows a sample screen of theme fonts, palette colours and button styles. onCreate sets the theme
 * and title, inflates the layout, then applies fonts, colours and button styles to its views in
 * turn. It also turns on the action bar's up arrow, which onOptionsItemSelected handles as back.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonNanoStyle
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import dosh.core.theme.PoweredByDoshFontStyle
import s7.R
import x7.PoweredByMainBinding

class PoweredByMainActivity : AppCompatActivity() {

    private lateinit var binding: PoweredByMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be set before super.onCreate and inflation, or the inflated views will
        // not use it.
        setTheme(R.style.theme)
        setTitle(R.string.appTitle)

        super.onCreate(savedInstanceState)
        binding = PoweredByMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindFonts()
        bindColors()
        applyStyles()

        // Null when the theme has no action bar; the up arrow is then skipped.
        supportActionBar?.apply {

            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.homeIcon)
        }
    }

    private fun applyStyles() {

        // Enabled and disabled buttons get the same style class, each a fresh instance.
        binding.button.applyStyle(PrimaryButtonStyle())
        binding.disabledButton.applyStyle(PrimaryButtonStyle())
        binding.nanoButton.applyStyle(PrimaryButtonNanoStyle())
        binding.disabledNanoButton.applyStyle(PrimaryButtonNanoStyle())
    }

    private fun bindColors() {

        // Each lambda names a palette colour, and the setBackgroundColor extension resolves it for
        // the swatch.
        binding.headerColor.setBackgroundColor { header }
        binding.primaryColor.setBackgroundColor { primary }
        binding.interactiveColor.setBackgroundColor { interactive }
        binding.lightGrayColor.setBackgroundColor { lightGray }
        binding.mediumGrayColor.setBackgroundColor { mediumGray }
        binding.darkGrayColor.setBackgroundColor { darkGray }
        binding.darkTextColor.setBackgroundColor { darkText }
    }

    private fun bindFonts() {

        // Titles and the toolbar and button labels are bold. Each weight sample uses its own
        // weight, and the colour labels are regular.
        binding.primaryTitleLabel.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.grayTitleLabel.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.fontLabel.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.toolbarLabel.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.boldFontLabel.setTypeface(PoweredByDoshFontStyle.Bold)

        binding.lightFontLabel.setTypeface(PoweredByDoshFontStyle.Light)
        binding.mediumFontLabel.setTypeface(PoweredByDoshFontStyle.Medium)

        binding.regularFontLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.headerColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.primaryColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.interactiveColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.lightGrayColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.mediumGrayColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.darkGrayColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.darkTextColorLabel.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.buttonLabel.setTypeface(PoweredByDoshFontStyle.Bold)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        return when (menuItem.itemId) {
            // The up arrow acts as back and returns true to consume the event; other items go to
            // the superclass.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(menuItem)
            }
        }
    }
}
