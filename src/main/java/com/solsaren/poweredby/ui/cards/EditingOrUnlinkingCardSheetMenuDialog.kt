/*
 * A full-screen action sheet for a single card: it shows a title and three buttons and passes the
 * chosen action to a callback the caller supplies. getInstance stores the four display strings in
 * the fragment arguments, and onViewCreated reads them back. The card and callback are plain
 * fields, so setCard and setCallback must be called before a button is clicked. onCreateView makes
 * the window background transparent, onStart stretches the window to the whole screen, and
 * onViewCreated styles the views and wires up the clicks. Remove, close and scrim taps record an
 * analytics event, while the nickname action records none.
 */
package com.solsaren.poweredby.ui.cards

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.styles.ButtonStyle

import dosh.core.model.Card
import dosh.core.theme.PoweredByDoshColor
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle

import lf.AccountsAnalyticsService

import s7.R

import x7.EditingOrUnlinkingCardSheetMenuBinding

class EditingOrUnlinkingCardSheetMenuDialog(
    private val accountsAnalyticsService: AccountsAnalyticsService,
) : AppCompatDialogFragment() {
    /**
     * The host implements this to receive the chosen action together with the card given to
     * setCard.
     */
    interface SheetMenuDialogActions {
        fun onAddOrEditNicknameAction(card: Card)
        fun onRemoveCardAction(card: Card)
    }

    /**
     * This is read in both the edit and remove click handlers, so reading it before setCard has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var card: Card
    /**
     * If no callback is set, the edit and remove buttons only dismiss the dialog.
     */
    private var callback: SheetMenuDialogActions? = null

    fun setCard(card: Card) {
        this.card = card
    }

    fun setCallback(callback: SheetMenuDialogActions) {
        this.callback = callback
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_ADD_OR_REMOVE_MESSAGE = "arg_add_or_remove_text"
        private const val ARG_REMOVE_TEXT = "arg_remove_text"
        private const val ARG_CANCEL_TEXT = "arg_cancel_text"

        /**
         * The keys written here are the same ones onViewCreated uses to read the strings back.
         */
        @JvmStatic
        fun getInstance(
            accountsAnalyticsService: AccountsAnalyticsService,
            title: String,
            addOrEditText: String,
            removeText: String,
            cancelText: String,
        ) = EditingOrUnlinkingCardSheetMenuDialog(accountsAnalyticsService).apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_ADD_OR_REMOVE_MESSAGE, addOrEditText)
                putString(ARG_REMOVE_TEXT, removeText)
                putString(ARG_CANCEL_TEXT, cancelText)
            }
        }

        /**
         * The class simple name, available as a tag when showing the dialog.
         */
        val TAG = EditingOrUnlinkingCardSheetMenuDialog::class.java.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(
            R.layout.editing_or_unlinking_card_sheet_menu,
            container,
            false,
        )
        // The window background is cleared so only what the inflated layout draws is visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window is resized here in onStart, once the dialog window exists, so the layout
        // fills the screen, including the scrim view whose tap dismisses the sheet.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = EditingOrUnlinkingCardSheetMenuBinding.bind(view).apply {
            title.setTextColor { primary }
            title.setTypeface(PoweredByDoshFontStyle.Medium)

            // Edit and remove get a transparent background, while cancel gets a white one.
            editCardNicknameButton.applyStyle(EditDeleteCardStyle(PoweredByDoshCommonColors.TRANSPARENT))
            removeCardButton.applyStyle(EditDeleteCardStyle(PoweredByDoshCommonColors.TRANSPARENT))
            cancelButtonText.applyStyle(EditDeleteCardStyle(PoweredByDoshCommonColors.WHITE))

            separator1.setBackgroundColor { primary }
            separator2.setBackgroundColor { primary }

            // If there are no arguments, each view keeps the text the layout gives it.
            arguments?.run {
                title.text = getString(ARG_TITLE)
                editCardNicknameButton.text = getString(ARG_ADD_OR_REMOVE_MESSAGE)
                removeCardButton.text = getString(ARG_REMOVE_TEXT)
                cancelButtonText.text = getString(ARG_CANCEL_TEXT)
            }
        }
        binding.run {
            editCardNicknameButton.setOnClickListener {
                callback?.onAddOrEditNicknameAction(card)
                // The callback runs first and the dialog then closes, and no analytics event is
                // tracked for this action.
                dismiss()
            }
            removeCardButton.setOnClickListener {
                callback?.onRemoveCardAction(card)
                dismiss()
                // "delink" is tracked only after the callback and dismiss have run.
                accountsAnalyticsService.track("delink")
            }
            closeButton.setOnClickListener {
                dismiss()
                accountsAnalyticsService.track("cancel")
            }
            // Tapping the scrim does the same as the close button: it dismisses and tracks
            // "cancel".
            scrim.setOnClickListener {
                dismiss()
                accountsAnalyticsService.track("cancel")
            }
        }
    }

    /**
     * This button style takes its background color as a parameter and adds a medium typeface and a
     * generated background to the base style.
     */
    private class EditDeleteCardStyle(val color: PoweredByDoshColor) : ButtonStyle() {
        override fun apply(view: TextView) {
            // The base style is applied first, so the typeface and background set below take
            // precedence over it.
            super.apply(view)
            view.setTypeface(PoweredByDoshFontStyle.Medium)
            view.background = PoweredByDoshIconFactory.getButtonBackground(
                view.context,
                color = color,
            )
        }
    }
}
