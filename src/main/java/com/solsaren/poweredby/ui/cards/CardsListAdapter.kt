/*
 * Shows the connected cards in a RecyclerView with one CardListViewHolder per card, and turns row
 * gestures into EditOrRemoveCardCallback calls. setItems swaps the list and redraws every row.
 * Each bind fills in the digits, the nickname and the network styling, and sets fresh listeners
 * that capture that row's card. The nickname field edits in place and reports the trimmed text,
 * but the adapter never changes a Card itself.
 */
package com.solsaren.poweredby.ui.cards

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dosh.core.model.Card
import dosh.core.model.DoshCardNetwork
import s7.ColorRes
import s7.DrawableRes
import s7.LayoutRes
import s7.StringRes

internal class CardsListAdapter(
    val context: Context,
    val callback: EditOrRemoveCardCallback
) : RecyclerView.Adapter<CardListViewHolder>() {

    /**
     * Created on first use from the adapter's context and reused for every row inflation.
     */
    private val layoutInflater by lazy { LayoutInflater.from(context) }

    private var connectedCardsList = listOf<Card>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardListViewHolder {
        return createCardItemViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return connectedCardsList.size
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CardListViewHolder, position: Int) {
        bindCardItemViewHolder(holder, position)
    }

    /**
     * Keeps the given list by reference and redraws all rows, since no per-item difference is
     * computed.
     */
    fun setItems(connectedCardsList: List<Card>) {
        this.connectedCardsList = connectedCardsList
        notifyDataSetChanged()
    }

    /**
     * Implemented by the adapter's owner. Each method receives the Card bound to the row where the
     * gesture happened.
     */
    interface EditOrRemoveCardCallback {
        fun onAddOrEditNicknameActionFromClick(card: Card)
        fun onSelectedForEditingOrUnlinking(card: Card)
        fun onFinishEditingNickname(card: Card, newNickname: String)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindCardItemViewHolder(holder: CardListViewHolder, position: Int) {
        if (connectedCardsList.isNotEmpty()) {
            val card = connectedCardsList[position]
            holder.apply {
                itemView.tag = card.cardId
                cardDigits.text = card.last4
                setDrawableForEditText(holder = this, card.cardName)
                nickname.setText(card.cardName)
                // A filled nickname clears the hint and an empty one shows the add hint, because a
                // recycled row may still carry the other state.
                if (nickname.text.isNotEmpty()) nickname.hint = "" else nickname.setHint(StringRes.addNicknameHint)
                nickname.setHintTextColor(ContextCompat.getColor(nickname.context, ColorRes.colorDefaultText))

                // Every bind replaces the listeners, so a recycled row always reports the card it
                // now shows. On finger lift the click is performed for accessibility and then the
                // callback fires. Returning false lets the EditText still take focus and place the
                // cursor.
                nickname.setOnTouchListener { view, event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        view.performClick()
                        callback.onAddOrEditNicknameActionFromClick(card)
                    }
                    false
                }

                // Runs on any IME action. It trims surrounding whitespace, clears focus (which
                // runs the unfocused branch below) and passes the trimmed text, so "  Work " is
                // reported as "Work". Returning true consumes the action.
                nickname.setOnEditorActionListener { _, _, _ ->
                    nickname.apply {
                        setText(text.trim())
                        clearFocus()
                        callback.onFinishEditingNickname(card, text.toString())
                    }
                    true
                }

                // While focused, the end icon is removed and the edit hint shows in the focused
                // color. On losing focus the default color returns, and the hint and icon follow
                // the current text, not the card's stored name.
                nickname.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        nickname.setHintTextColor(
                            ContextCompat.getColor(
                                nickname.context,
                                ColorRes.colorFocusedHint
                            )
                        )
                        nickname.setHint(StringRes.editNicknameHint)
                        nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    } else {
                        nickname.setHintTextColor(
                            ContextCompat.getColor(
                                nickname.context,
                                ColorRes.colorDefaultText
                            )
                        )
                        if (nickname.text.isNotEmpty()) nickname.hint =
                            "" else nickname.setHint(StringRes.addNicknameHint)
                        setDrawableForEditText(
                            holder = this,
                            info = nickname.text.toString()
                        )
                    }
                }
                // Cleared first because a recycled row may still show the unknown-network
                // background from an earlier card. Only the else branch sets it again.
                unknownCardTypeBackground.setImageDrawable(null)
                when (card.cardNetwork) {
                    DoshCardNetwork.MASTERCARD -> {
                        cardBackground.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.colorMastercard
                            )
                        )
                        cardImage.setImageResource(DrawableRes.mastercard)
                    }
                    DoshCardNetwork.VISA -> {
                        cardBackground.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.colorVisa
                            )
                        )
                        cardImage.setImageResource(DrawableRes.visa)
                    }
                    DoshCardNetwork.AMEX -> {
                        cardBackground.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorRes.colorAmex
                            )
                        )
                        cardImage.setImageResource(DrawableRes.amex)
                    }
                    else -> {
                        // Any network not listed above gets back the color saved when the holder
                        // was created, since a recycled row may still carry a brand color.
                        cardBackground.setCardBackgroundColor(defaultCardBackgroundColor)
                        unknownCardTypeBackground.setImageResource(DrawableRes.unknownCardTypeBackground)
                        cardImage.setImageResource(DrawableRes.unknownCardImage)
                    }
                }

                itemView.setOnClickListener {
                    callback.onSelectedForEditingOrUnlinking(card)
                }
            }
        }
    }

    private fun createCardItemViewHolder(parent: ViewGroup): CardListViewHolder {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        val view = layoutInflater.inflate(LayoutRes.cardListItem, parent, false)
        return CardListViewHolder(view)
    }

    /**
     * Puts a filled or empty nickname icon at the end of the field, tinted with the default text
     * color, and clears the start, top and bottom drawables. Null and "" both give the empty icon,
     * while "Work" gives the filled one.
     */
    private fun setDrawableForEditText(holder: CardListViewHolder, info: String?) {
        val drawableEnd = getEditTextDrawableBasedOnText(
            info,
        )
        drawableEnd?.setTint(ContextCompat.getColor(context, ColorRes.colorDefaultText))
        holder.nickname.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawableEnd, null)
    }

    private fun getEditTextDrawableBasedOnText(info: String?): Drawable? {
        return if (!info.isNullOrEmpty()) {
            ContextCompat.getDrawable(context, DrawableRes.nicknameFilled)
        } else {
            ContextCompat.getDrawable(context, DrawableRes.nicknameEmpty)
        }
    }
}
