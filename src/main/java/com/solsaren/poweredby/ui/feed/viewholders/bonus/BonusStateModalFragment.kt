/*
 * Shows a modal describing one feed bonus and its current state. `onCreate` logs a view event.
 * Once the view exists, `bind` applies fixed styling, then builds a `StateAwardResources` from the
 * bonus's metadata state and its concrete `Bonus` subtype, and the `update*` helpers push that set
 * and the alert metadata onto the layout's views. The bonus and section id come lazily from the
 * fragment arguments. When the alert defines an action button, a click passes both to the
 * activity-scoped `BonusViewModel` and then dismisses the modal.
 */
package com.solsaren.poweredby.ui.feed.viewholders.bonus

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.FragmentBonusStateModalBinding
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.invisible
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.common.textviews.FormattedDateTimePillView
import dosh.core.SectionContentItem
import dosh.core.model.feed.Bonus
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardReward
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardShare
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardStart
import dosh.core.model.feed.Bonus.ContentFeedItemBonusAwardTransact
import dosh.core.model.feed.Bonus.ContentFeedItemBonusBrand
import dosh.core.model.feed.BonusMetadata
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import lf.FeedAnalyticsService

/**
 * The analytics service arrives through the constructor and is used only to record the view event
 * in `onCreate`.
 */
class BonusStateModalFragment(private val feedAnalyticsService: FeedAnalyticsService) :
    ModalFragment<FragmentBonusStateModalBinding>() {

    /**
     * Scoped to the hosting activity, so the activation click reaches the same `BonusViewModel`
     * instance the activity and its other fragments use.
     */
    private val bonusViewModel: BonusViewModel by activityViewModels()

    /**
     * Read on first access, which happens inside `bind`; a missing argument throws
     * `IllegalArgumentException` while the view is being set up.
     */
    private val contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus by lazy {
        arguments?.getParcelable(ARG_CONTENT_FEED_ITEM_BONUS)
            ?: throw IllegalArgumentException("No bonus sent as part of the fragment initialization")
    }

    /**
     * Read only inside the action button's click listener, so a missing section id throws only
     * when the user taps the button, not when the modal opens.
     */
    private val contentFeedSectionId: String by lazy {
        arguments?.getString(ARG_CONTENT_FEED_SECTION_ID)
            ?: throw IllegalArgumentException("No bonus sent as part of the fragment initialization")
    }

    override val contentLayout: Int
        get() = R.layout.fragment_bonus_state_modal

    override val topLeftLabelString: String
        get() = getString(R.string.dosh_close)

    override fun bindView(view: View): FragmentBonusStateModalBinding {
        return FragmentBonusStateModalBinding.bind(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in `onCreate` rather than `onViewCreated`, so the event is not sent again when
        // only the view is recreated for the same fragment instance.
        feedAnalyticsService.trackBonusStateModalViewed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind()
        // The content is fully bound before it is handed to `onContentSetupFinished`, so that step
        // sees the final texts and visibilities.
        onContentSetupFinished(view)
    }

    private fun bind() {
        with(binding) {

            // Styling that is the same for every state is applied first; `updateTitle` later
            // replaces this title color with the state-specific one.
            title.setTextColor { header }
            title.setTypeface(PoweredByDoshFontStyle.Bold)

            subtitle.setTextColor { darkText }
            subtitle.setTypeface(PoweredByDoshFontStyle.Regular)

            actionButton.applyStyle(PrimaryButtonStyle())

            reward.setTypeface(PoweredByDoshFontStyle.Bold)

            expiration.setTypeface(PoweredByDoshFontStyle.Bold)
            // The expiration pill reuses the primary button's palette entry for its background
            // drawable.
            expiration.background = PoweredByDoshIconFactory.getButtonBackground(
                root.context, paletteDelegate = { it.primaryButton }
            )

            // A null bonus leaves only the static styling. A state other than `LOCKED`, `UNLOCKED`
            // or `COMPLETED` gives null, so every `update*` call is skipped and the views keep
            // their layout defaults.
            contentFeedItemBonus.bonus?.let { bonus ->
                val stateAwardResources = when (bonus.metadata.state) {
                    ContentFeedItemBonusState.LOCKED -> createLockedStateResources(bonus)
                    ContentFeedItemBonusState.UNLOCKED -> createUnlockedStateResources(bonus)
                    ContentFeedItemBonusState.COMPLETED -> createCompletedStateResources(bonus)
                    else -> null
                }

                if (stateAwardResources != null) {
                    updateBackground(stateAwardResources)
                    updateActionIcon(stateAwardResources)
                    updateReward(stateAwardResources)
                    updateSparkle(stateAwardResources)
                    updateLock(stateAwardResources)
                    updateExpiration(bonus.metadata)
                    updateTitle(bonus.metadata, stateAwardResources)
                    updateSubtitle(bonus.metadata)
                    updateActionButton(bonus.metadata)
                }
            }
        }
    }

    private fun updateReward(stateAwardResources: StateAwardResources) {
        with(binding.reward) {
            // Only reward bonuses pass a reward text; every other subtype gets the default `""`,
            // so this label shows nothing.
            text = stateAwardResources.rewardText
            setTextColor(
                ContextCompat.getColor(context, stateAwardResources.rewardTextColorResId)
            )
        }
    }

    private fun updateBackground(stateAwardResources: StateAwardResources) {
        binding.background.setImageResource(stateAwardResources.bgResId)
    }

    private fun updateSparkle(stateAwardResources: StateAwardResources) {
        with(binding.sparkle) {
            if (stateAwardResources.showSparkles) {
                visible()
            } else {
                invisible()
            }
        }
    }

    private fun updateExpiration(metadata: BonusMetadata) {
        with(binding.expiration) {
            // Passes null when there is no alert; how a null expiration is shown is left to
            // `FormattedDateTimePillView`.
            bindExpiration(metadata.alert?.expiration, FormattedDateTimePillView.ExpirationFormat.BRAND_DETAILS)
        }
    }

    private fun updateTitle(metadata: BonusMetadata, stateAwardResources: StateAwardResources) {
        with(binding.title) {
            // With no alert the title text becomes null, but its state color is still applied.
            text = metadata.alert?.title
            setTextColor(stateAwardResources.titleTextColor(context))
        }
    }

    private fun updateSubtitle(metadata: BonusMetadata) {
        with(binding.subtitle) {
            // The subtitle is gone rather than invisible when there is no alert, so it does not
            // take up space.
            if (metadata.alert != null) {
                visible()
                setFormattedText(metadata.alert!!.body)
            } else {
                gone()
            }
        }
    }

    private fun updateLock(stateAwardResources: StateAwardResources) {
        with(binding.lock) {
            // Locked and completed sets carry a lock drawable; the unlocked set has null, which
            // hides the view.
            if (stateAwardResources.lockResId != null) {
                visible()
                setImageResource(stateAwardResources.lockResId!!)
            } else {
                gone()
            }
        }
    }

    private fun updateActionButton(metadata: BonusMetadata) {
        with(binding.actionButton) {
            // With an alert action, a tap activates the bonus and then dismisses. Otherwise the
            // button is relabelled with the close string and only dismisses.
            if (metadata.alert?.actionButton != null) {
                visible()
                setActionButtonText(metadata.alert!!.actionButton)
                setOnClickListener {
                    bonusViewModel.activationClicked(
                        contentFeedSectionId,
                        contentFeedItemBonus,
                    )
                    dismiss()
                }
            } else {
                setText(getString(R.string.dosh_close))
                setOnClickListener {
                    dismiss()
                }
            }
        }
    }

    private fun updateActionIcon(stateAwardResources: StateAwardResources) {
        with(binding.actionIcon) {
            setImageResource(stateAwardResources.actionIconResId)
            // The cast requires the icon's parent to be a `ConstraintLayout`. A bias of 0.5
            // centers the icon vertically; 0.64 or 0.55 moves it lower.
            val favParams = layoutParams as ConstraintLayout.LayoutParams
            favParams.verticalBias = stateAwardResources.actionIconVerticalBias
        }
    }

    /**
     * The `when` has no `else`, so it compiles only because these five cases cover every `Bonus`
     * subtype. A start bonus has no locked look and is shown with the unlocked set: sparkles and
     * no lock.
     */
    private fun createLockedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is ContentFeedItemBonusAwardReward -> LockedStateAwardResources(
                R.drawable.locked_reward_icon,
                0.64f,
                bonus.cashBack.getDetailsDisplay()
            )

            is ContentFeedItemBonusAwardShare -> LockedStateAwardResources(R.drawable.locked_share_icon)
            is ContentFeedItemBonusAwardTransact -> LockedStateAwardResources(R.drawable.locked_transact_icon)
            is ContentFeedItemBonusBrand -> LockedStateAwardResources(R.drawable.locked_transact_icon)
            is ContentFeedItemBonusAwardStart -> createUnlockedStateResources(bonus)
        }
    }

    /**
     * Reward bonuses get a lowered icon (bias 0.64) and their cash-back details as the reward
     * text; every other subtype uses the defaults.
     */
    private fun createUnlockedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is ContentFeedItemBonusAwardReward -> UnlockedStateAwardResources(
                R.drawable.unlocked_reward_icon,
                0.64f,
                bonus.cashBack.getDetailsDisplay()
            )

            is ContentFeedItemBonusAwardShare -> UnlockedStateAwardResources(R.drawable.unlocked_share_icon)
            is ContentFeedItemBonusAwardTransact -> UnlockedStateAwardResources(R.drawable.unlocked_transact_icon)
            is ContentFeedItemBonusBrand -> UnlockedStateAwardResources(R.drawable.unlocked_transact_icon)
            is ContentFeedItemBonusAwardStart -> UnlockedStateAwardResources(R.drawable.unlocked_start_icon)
        }
    }

    /**
     * Only a completed reward bonus swaps in its own background and uses bias 0.55. The other
     * subtypes keep `completed_default_bg` and a centered icon.
     */
    private fun createCompletedStateResources(bonus: Bonus): StateAwardResources {
        return when (bonus) {
            is ContentFeedItemBonusAwardReward -> CompletedStateAwardResources(
                R.drawable.completed_reward_icon,
                R.drawable.completed_reward_bg,
                0.55f,
                bonus.cashBack.getDetailsDisplay()
            )

            is ContentFeedItemBonusAwardShare -> CompletedStateAwardResources(R.drawable.completed_share_icon)
            is ContentFeedItemBonusAwardTransact -> CompletedStateAwardResources(R.drawable.completed_transact_icon)
            is ContentFeedItemBonusBrand -> CompletedStateAwardResources(R.drawable.completed_transact_icon)
            is ContentFeedItemBonusAwardStart -> CompletedStateAwardResources(R.drawable.completed_start_icon)
        }
    }

    companion object {
        /**
         * Bundle keys for the two values read by the lazy properties above; whoever creates the
         * fragment must put values under these keys.
         */
        private const val ARG_CONTENT_FEED_ITEM_BONUS = "contentFeedItemBonus"
        private const val ARG_CONTENT_FEED_SECTION_ID = "contentFeedSectionId"
    }

    /**
     * Holds every visual choice for one state. Each subclass fixes the background, lock, reward
     * color and sparkles, while callers supply the icon, the vertical bias and the reward text.
     */
    private abstract class StateAwardResources(
        val actionIconResId: Int,
        val bgResId: Int,
        val lockResId: Int?,
        val rewardTextColorResId: Int,
        val actionIconVerticalBias: Float = 0.5f,
        val showSparkles: Boolean,
        val rewardText: String
    ) {
        /**
         * Abstract because the locked title uses a fixed color resource, whereas the other states
         * read the header color from the runtime theme palette.
         */
        abstract fun titleTextColor(context: Context): Int
    }

    /**
     * Locked look: a lock icon and no sparkles.
     */
    private class LockedStateAwardResources(
        actionIconResId: Int,
        actionIconVerticalBias: Float = 0.5f,
        rewardText: String = ""
    ) : StateAwardResources(
        actionIconResId = actionIconResId,
        bgResId = R.drawable.locked_bg,
        lockResId = R.drawable.locked_lock_icon,
        rewardTextColorResId = R.color.locked_reward_text_color,
        actionIconVerticalBias = actionIconVerticalBias,
        showSparkles = false,
        rewardText = rewardText
    ) {
        override fun titleTextColor(context: Context): Int {
            return ContextCompat.getColor(context, R.color.locked_title_color)
        }
    }

    /**
     * Unlocked look: no lock, with the sparkle view visible.
     */
    private class UnlockedStateAwardResources(
        actionIconResId: Int,
        actionIconVerticalBias: Float = 0.5f,
        rewardText: String = ""
    ) : StateAwardResources(
        actionIconResId = actionIconResId,
        bgResId = R.drawable.unlocked_bg,
        lockResId = null,
        rewardTextColorResId = R.color.unlocked_reward_text_color,
        actionIconVerticalBias = actionIconVerticalBias,
        showSparkles = true,
        rewardText = rewardText
    ) {
        override fun titleTextColor(context: Context): Int {
            return PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.header.nativeColor
        }
    }

    /**
     * Completed look: white reward text, a completed lock icon, and a background that callers may
     * override.
     */
    private class CompletedStateAwardResources(
        actionIconResId: Int,
        bgResId: Int = R.drawable.completed_default_bg,
        actionIconVerticalBias: Float = 0.5f,
        rewardText: String = ""
    ) : StateAwardResources(
        actionIconResId = actionIconResId,
        bgResId = bgResId,
        lockResId = R.drawable.completed_lock_icon,
        rewardTextColorResId = android.R.color.white,
        actionIconVerticalBias = actionIconVerticalBias,
        showSparkles = false,
        rewardText = rewardText
    ) {
        override fun titleTextColor(context: Context): Int {
            return PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.header.nativeColor
        }
    }
}
