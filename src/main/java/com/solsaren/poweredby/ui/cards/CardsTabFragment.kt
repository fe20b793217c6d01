/*
 * Shows the user's linked cards in a tab and switches between bouncing loading dots, an error
 * view, an empty-state layout and the card list, driven by LiveData from CardsTabViewModel. Setup
 * runs from onViewCreated. It styles the views, attaches a CardsListAdapter that calls back into
 * this fragment, starts the load, and then registers the observers and the retry listener.
 * Selecting a card opens a bottom sheet menu whose actions come back here to edit the nickname or
 * confirm removal. Those paths end in viewModel.editNickname or viewModel.delinkCard. Subclasses
 * may override the top padding and accent color.
 */
package com.solsaren.poweredby.ui.cards

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.alerts.delegators.AlertOctagonDrawableDelegate
import com.solsaren.poweredby.ui.common.dialogs.LoadingDialogUtil
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.styles.AccountCardsEmptySubtitleStyle
import com.solsaren.poweredby.ui.common.styles.AccountCardsEmptyTitleStyle
import com.solsaren.poweredby.ui.common.styles.AccountCardsItemSubtitleStyle
import com.solsaren.poweredby.ui.common.styles.AccountCardsItemTitleStyle
import com.solsaren.poweredby.ui.common.styles.AccountCardsSectionHeaderStyle
import com.solsaren.poweredby.ui.utils.UiUtil
import dosh.core.model.Card
import dosh.core.model.CardLinkContext
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshTheme
import lf.AccountsAnalyticsService
import lf.StateAnalyticsService
import w7.NavDestination
import w7.Voyage
import x7.CardsTabBinding

open class CardsTabFragment(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val accountsAnalyticsService: AccountsAnalyticsService,
    private val stateAnalyticsService: StateAnalyticsService
) : Fragment(), CardsListAdapter.EditOrRemoveCardCallback,
    EditingOrUnlinkingCardSheetMenuDialog.SheetMenuDialogActions {

    /**
     * Scoped to this fragment and built by the injected factory. accountsViewModel, by contrast,
     * is shared with the host activity, uses the default factory, and only receives the
     * pull-to-refresh state.
     */
    private val viewModel: CardsTabViewModel by viewModels { viewModelFactory }
    private val accountsViewModel: AccountsViewModel by activityViewModels()
    private val loadingDialogUtil = LoadingDialogUtil()

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window, so
     * no callback may touch it after the view is destroyed.
     */
    protected var _binding: CardsTabBinding? = null
    protected val binding get() = _binding!!

    private lateinit var adapter: CardsListAdapter
    private lateinit var removeCardConfirmationDialog: AlertDialog

    /**
     * Row of the card whose nickname is being edited, found by its tag, which equals cardId. It is
     * null if no row with that tag is attached, and it is kept so a later selection can clear
     * focus from its nickname field.
     */
    private var cardViewInEdit: View? = null

    /**
     * Null keeps the layout's own top padding; a value replaces the top padding and also forces
     * the bottom padding to 0.
     */
    protected open val cardLayoutExtraTopPadding: Int? = null

    /**
     * Null falls back to the common green for both plus-sign icons.
     */
    protected open val themeColor: Int? = null

    /**
     * The row is looked up now, but the keyboard is requested 100 ms later on the main looper, so
     * the delayed call uses the view found at this moment (possibly null).
     */
    override fun onAddOrEditNicknameAction(card: Card) {
        cardViewInEdit = binding.cardListRecyclerView.findViewWithTag<View>(card.cardId)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                UiUtil.showKeyboard(
                    cardViewInEdit?.findViewById(R.id.nickname_edit_text)
                )
            },
            100
        )
        accountsAnalyticsService.trackEditNickname(card.cardId)
    }

    /**
     * Same as onAddOrEditNicknameAction, except the keyboard is requested immediately instead of
     * after a delay.
     */
    override fun onAddOrEditNicknameActionFromClick(card: Card) {
        cardViewInEdit = binding.cardListRecyclerView.findViewWithTag<View>(card.cardId)
        UiUtil.showKeyboard(
            cardViewInEdit?.findViewById(R.id.nickname_edit_text)
        )
        accountsAnalyticsService.trackEditNickname(card.cardId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CardsTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Analytics is logged before the save request. A failed save comes back later through
     * setCardNameModalError and showError.
     */
    override fun onFinishEditingNickname(card: Card, newNickname: String) {
        activity?.let { UiUtil.hideKeyboard(it) }

        accountsAnalyticsService.trackNicknameSaved(card.cardId)

        viewModel.editNickname(card, newNickname)
    }

    /**
     * Builds a new dialog on each call and stores it in the lateinit field that the back-key
     * listener reads. The positive button carries the cancel label and the negative button
     * deletes. finishConfirmation dismisses rather than cancels, so the cancel listener does not
     * also fire and "cancel" is logged once per tap.
     */
    override fun onRemoveCardAction(card: Card) {
        removeCardConfirmationDialog =
            AlertDialog.Builder(activity, R.style.DoshCardDialogTheme)
                .setCancelable(true)
                .setTitle(getString(R.string.dosh_concierge_are_you_sure))
                .setMessage(
                    formatDialogMessage(
                        getString(R.string.dosh_card_delete_warning), card
                    ).toString()
                )
                .setPositiveButton(getString(R.string.dosh_cancel)) { dialog, _ ->
                    accountsAnalyticsService.logRemoveCardAction("cancel")
                    finishConfirmation(dialog)
                }
                .setOnCancelListener {
                    accountsAnalyticsService.logRemoveCardAction("cancel")
                }
                .setNegativeButton(getString(R.string.dosh_select_delete)) { dialog, _ ->
                    viewModel.delinkCard(card)
                    accountsAnalyticsService.logRemoveCardAction("delink")
                    finishConfirmation(dialog)
                }
                .show()
        // Called after show(), when the dialog has a window; if the window is null, no key
        // listener is attached.
        overrideOnBackPressed(removeCardConfirmationDialog.window?.decorView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this tab from another screen is counted again.
        stateAnalyticsService.trackScreenView()
    }

    override fun onSelectedForEditingOrUnlinking(card: Card) {
        stateAnalyticsService.trackEditOrUnlinkOpened()

        // Drops focus from the row edited earlier, if any, so its field is not left active behind
        // the sheet.
        cardViewInEdit?.findViewById<EditText>(R.id.nickname_edit_text)?.clearFocus()

        activity?.let { activity ->
            UiUtil.hideKeyboard(activity)

            // For example, network text + the pre-digits string + "1234". This uses toString() on
            // cardNetwork, while the removal dialog uses name.
            val cardDescription =
                card.cardNetwork.toString() + getString(R.string.dosh_select_CARD_LAST_FOUR_PRE_DIGITS) + card.last4

            // The sheet is shown only while attached to an activity. It receives this fragment as
            // its callback plus the card, so its choices can route back to the nickname and
            // removal handlers.
            EditingOrUnlinkingCardSheetMenuDialog.getInstance(
                accountsAnalyticsService,
                cardDescription,
                getString(R.string.dosh_add_or_edit_card_nick_name),
                getString(R.string.dosh_remove_card),
                getString(R.string.dosh_cancel)
            ).apply {
                setCallback(this@CardsTabFragment)
                setCard(card)
            }.show(
                activity.supportFragmentManager,
                "EDIT_NICKNAME_OR_DELETE_CARD"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(view)
    }

    /**
     * The adapter must be assigned before observeEvents, because the cards observer calls
     * adapter.setItems. load() runs before any observer is registered, which still works because
     * LiveData hands its latest value to an observer when it becomes active.
     */
    private fun setup(view: View) {
        with(binding) {
            connectCardEmptyTitle.applyStyle(AccountCardsEmptyTitleStyle)
            connectCardEmptySubtitle.applyStyle(AccountCardsEmptySubtitleStyle)
            cardListRecyclerView.layoutManager = LinearLayoutManager(view.context)
            adapter = CardsListAdapter(view.context, this@CardsTabFragment)
            cardListRecyclerView.adapter = adapter
            cardListRecyclerView.isNestedScrollingEnabled = false
            viewModel.load()

            // The credit and debit buttons open the same LinkCard destination with
            // CardLinkContext.NORMAL; only the analytics call differs. Navigation is skipped when
            // getInstance returns null.
            addCreditCardButton.setOnClickListener {
                accountsAnalyticsService.trackAddCreditCard()

                Voyage.getInstance()?.navigate(
                    NavDestination.LinkCard(
                        CardLinkContext.NORMAL
                    )
                )
            }
            addDebitCardButton.setOnClickListener {
                accountsAnalyticsService.trackAddDebitCard()

                Voyage.getInstance()?.navigate(
                    NavDestination.LinkCard(
                        CardLinkContext.NORMAL
                    )
                )
            }

            // Example: with 24 set, the top padding becomes 24 and the bottom becomes 0, while
            // left and right keep their layout values.
            cardLayoutExtraTopPadding?.let {
                cardsLayout.setPadding(
                    cardsLayout.paddingLeft, it, cardsLayout.paddingRight, 0
                )
            }

            val color = themeColor ?: PoweredByDoshCommonColors.GREEN.nativeColor

            creditCardPlusSign.setImageDrawable(
                PoweredByDoshIconFactory.getPlusSign(root.context, color)
            )

            debitCardPlusSign.setImageDrawable(
                PoweredByDoshIconFactory.getPlusSign(root.context, color)
            )

            // The dimension resource is resolved to whole pixels for the dot size.
            val pixelSize = view.context.resources.getDimensionPixelSize(
                R.dimen.big_dot_size
            )

            val dotColor = PoweredByDoshTheme
                .getPoweredByDoshTheme(view.context)
                .palette.primary.nativeColor

            bouncingDots.setup(pixelSize, dotColor, true)
            accountsTitle.applyStyle(AccountCardsSectionHeaderStyle)
            connectCardTitle.applyStyle(AccountCardsSectionHeaderStyle)
            creditCardTitle.applyStyle(AccountCardsItemTitleStyle)
            creditCardSubtitle.applyStyle(AccountCardsItemSubtitleStyle)
            debitCardTitle.applyStyle(AccountCardsItemTitleStyle)
            debitCardSubtitle.applyStyle(AccountCardsItemSubtitleStyle)
            debitCardNote.applyStyle(AccountCardsItemSubtitleStyle)
            debitCardNote.setTextColor(PoweredByDoshCommonColors.ORANGE)
        }

        observeEvents()
        sendEvents()
    }

    /**
     * Every observer ignores null emissions. A non-empty list hides the dots. An empty list leaves
     * the dots as they are and shows the empty layout instead of the list and its title.
     */
    private fun observeEvents() {
        viewModel.cards.observe(viewLifecycleOwner) { cardsList ->
            cardsList?.let { cards ->
                with(binding) {
                    gone(errorView)
                    adapter.setItems(cards)
                    visible(cardsLayout)

                    if (cards.isEmpty()) {
                        gone(accountsTitle)
                        gone(cardListRecyclerView)
                        visible(cardsEmptyLayout)
                    } else {
                        gone(bouncingDots)
                        visible(accountsTitle)
                        visible(cardListRecyclerView)
                        gone(cardsEmptyLayout)
                    }
                }
            }
        }

        // The full-screen loading dialog is shown or hidden only while attached to an activity;
        // TAG identifies it in LoadingDialogUtil.
        viewModel.fullScreenLoading.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                activity?.let { activity ->
                    loadingDialogUtil.updateLoading(isLoading, activity, TAG)
                }
            }
        }

        // Only true hides the list, error and empty layouts. False hides just the dots and leaves
        // the other layouts to the cards and error observers.
        viewModel.dotsLoading.observe(viewLifecycleOwner) {
            it?.let {
                with(binding) {
                    when (it) {
                        true -> {
                            visible(bouncingDots)
                            gone(cardsLayout)
                            gone(errorView)
                            gone(cardsEmptyLayout)
                        }
                        else -> gone(bouncingDots)
                    }
                }
            }
        }
        // Each value is forwarded to the activity-scoped model. If the error view is showing, it
        // is replaced by the dots, so a refresh after a failure shows progress.
        viewModel.pullToRefreshLoading.observe(viewLifecycleOwner) {
            it?.let {
                with(binding) {
                    accountsViewModel.setPullToRefresh(it)
                    if (errorView.visibility == View.VISIBLE) {
                        gone(errorView)
                        visible(bouncingDots)
                        gone(cardsEmptyLayout)
                    }
                }
            }
        }
        // Any non-null value shows the error view, whatever it contains.
        viewModel.fullScreenError.observe(viewLifecycleOwner) {
            it?.let {
                with(binding) {
                    gone(bouncingDots)
                    visible(errorView)
                    gone(cardsLayout)
                }
            }
        }
        // Values that are not a Throwable are ignored, here and for setCardNameModalError.
        viewModel.delinkModalError.observe(viewLifecycleOwner) {
            (it as? Throwable)?.let { showError(it) }
        }

        viewModel.setCardNameModalError.observe(viewLifecycleOwner) {
            (it as? Throwable)?.let { showError(it) }
        }
    }

    private fun sendEvents() {
        // The retry button lives inside the included error layout, so it is found by id on
        // errorView rather than through the binding.
        binding.errorView.findViewById<View>(R.id.errorRetryButton).setOnClickListener {
            viewModel.retry()
        }
    }

    /**
     * Public entry for the host to start a pull-to-refresh; its progress returns through
     * pullToRefreshLoading.
     */
    fun refresh() {
        viewModel.pullToRefresh()
    }

    companion object {
        val TAG: String = CardsTabFragment::class.java.simpleName
    }

    private fun showError(error: Throwable) {
        // The message is empty when the fragment has no context.
        val message = context?.run { j8.ErrorMapper.message(this, error) }.orEmpty()
        val data = ErrorAlertData(
            true,
            null,
            message,
            null,
            null,
            getString(R.string.dosh_ok),
            null,
            imageDelegate = AlertOctagonDrawableDelegate()
        )
        Voyage.getInstance()?.navigate(NavDestination.ErrorAlert(data))

        // Called even when getInstance returned null and nothing was shown.
        viewModel.errorModalHandled()
    }

    private fun finishConfirmation(dialog: DialogInterface?) {
        // A null dialog is ignored.
        dialog?.dismiss()
    }

    // Dismisses the confirmation dialog on the back key; every key event is consumed.
    private fun overrideOnBackPressed(view: View?) {
        // The listener reads the field when a key arrives, so it acts on the most recent
        // confirmation dialog. The isShowing check makes a back press after dismissal do nothing.
        view?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (removeCardConfirmationDialog.isShowing) {
                    removeCardConfirmationDialog.dismiss()
                }
            }
            true
        }
    }

    /**
     * The card text goes after two line breaks, right-aligned in at least 10 characters, followed
     * by a line break. An 8-character text gets 2 leading spaces; longer text is not cut.
     */
    private fun formatDialogMessage(messageContent: String, card: Card) =
        StringBuilder()
            .append(messageContent)
            .append(
                String.format(
                    "%n%n%10s%n",
                    card.cardNetwork.name + getString(R.string.dosh_select_CARD_LAST_FOUR_PRE_DIGITS) + card.last4
                )
            )
}
