/*
 * Shows an offer interstitial screen whose content comes from OfferInterstitialViewModel through
 * three LiveData streams: one fills the header, logos and body, one closes the screen, and one
 * hands deep links to Voyage. When the model carries rules, loadContent inflates one row per rule.
 * The first time this happens it also builds a sequential reveal animation and reports its end
 * back to the view model. Reading the view binding before onCreateView throws. The status bar is
 * updated through SystemUiHelper in onResume and onPause.
 */
package com.solsaren.poweredby.ui.brand.interstitials

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import c8.SystemUiHelper
import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.DoshLogoImageView
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setColorFilter
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.logo.LogoImageLoader
import com.solsaren.poweredby.ui.common.styles.PrimaryButtonStyle
import com.solsaren.poweredby.ui.common.styles.TextViewStyle
import com.solsaren.poweredby.ui.utils.AbstractAnimatorListener
import com.solsaren.poweredby.ui.utils.PendingTaskManager
import com.solsaren.poweredby.ui.utils.SpringInterpolator
import com.solsaren.poweredby.ui.utils.WindowInsetsHelper
import dosh.core.extensions.isSDK
import dosh.core.model.UrlAction
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import w7.NavDestination
import w7.Voyage
import x7.OfferInterstitialBinding
import x7.RuleBinding

/**
 * The view model factory arrives through the constructor and is first used when viewModel is read
 * lazily, so the fragment must be created with an instance of it.
 */
internal class OfferInterstitialFragment(private val factory: ViewModelProvider.Factory) : Fragment(R.layout.offer_interstitial) {

    private var _binding: OfferInterstitialBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read before onCreateView has set
     * it.
     */
    private val binding get() = checkNotNull(_binding)

    private val viewModel by lazy { ViewModelProvider(this, factory).get(OfferInterstitialViewModel::class.java) }
    /**
     * Collects the running reveal animator so onDestroyView can cancel it together with anything
     * else queued here.
     */
    private val pendingTaskManager = PendingTaskManager()

    /**
     * Also serves as a guard: once it is non-null, later Rules models rebuild their rows but do
     * not replay the reveal.
     */
    private var outAnimator: Animator? = null

    /**
     * Holds the decor view's system UI visibility flags as they were in onCreate; stays null when
     * there is no activity or window yet.
     */
    private var oldFlags: Int? = null

    /**
     * Cloned lazily on the first setupLogosLayout call, before any change is applied, so every
     * later layout starts from the constraints as inflated.
     */
    private val initialHeaderConstraints by lazy { ConstraintSet().apply { clone(binding.headerLayout) } }

    /**
     * Stays null when the fragment has no activity or window at first access.
     */
    private val systemUiHelper by lazy { this.activity?.window?.let { SystemUiHelper(it) } }

    /**
     * Ignores null models. Each non-null model restyles the whole screen, because the LiveData may
     * emit more than once.
     */
    private val uiModelObserver = Observer<OfferInterstitialUIModel?> { model ->
        if (model == null) return@Observer

        with(binding) {
            if (model.displayBackArrow) backButton.visible()
            else backButton.gone()

            titleTV.text = model.title

            setupLogosLayout(model)
            loadLogo(model.leftLogo, leftLogo)
            // When there is no right logo, the view is not loaded here; setupLogosLayout hides it
            // instead.
            model.rightLogo?.let { loadLogo(it, rightLogo) }

            contentPrefix.text = model.prefix
            // also returns the non-null suffix, so the elvis branch runs only when the suffix is
            // null.
            model.suffix?.also {
                contentSuffix.visible()
                contentSuffix.text = it
            } ?: contentSuffix.gone()

            model.buttonText?.also {
                confirmButton.visible()
                confirmButton.text = it
            } ?: confirmButton.gone()

            loadContent(model.content)
        }
    }

    /**
     * Reacts only to an explicit true. Posting defers the back press to a later main-thread
     * message, so it runs after this LiveData dispatch has finished.
     */
    private val closeObserver = Observer<Boolean?> { shouldClose ->
        if (shouldClose != true) return@Observer

        binding.backButton.post {
            activity?.onBackPressed()
        }
    }

    /**
     * Handles only DeepLink destinations while attached, then tells the view model the navigation
     * was handled.
     */
    private val destinationObserver = Observer<InterstitialDestination?> { destination ->
        if (activity != null && destination is InterstitialDestination.DeepLink) {
            Voyage.getInstance()?.navigate(NavDestination.DeepLink(UrlAction(destination.deepLinkAction, null)))
            viewModel.onNavigationHandled()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        oldFlags = activity?.window?.decorView?.let { ViewCompat.getWindowSystemUiVisibility(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = OfferInterstitialBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Cancelling first stops the reveal animator, whose listener calls the view model, from
     * running on views that are being torn down.
     */
    override fun onDestroyView() {
        pendingTaskManager.cancelPendingTasks()
        super.onDestroyView()
    }

    /**
     * Pairs with onResume: the status bar gets isOnTop true only while this fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        setupStatusBar(false)
    }

    override fun onResume() {
        super.onResume()
        setupStatusBar(true)
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A clickable root consumes touches, so taps do not reach views stacked beneath the
        // interstitial.
        view.isClickable = true

        // Observers use viewLifecycleOwner, so values are delivered only once the view is started,
        // after the styling below has been applied.
        setupObservers()

        binding.apply {
            navBarLayout.leftContainerClickListener = {
                activity?.onBackPressed()
            }
            navBarLayout.setBackgroundColor(PoweredByDoshCommonColors.TRANSPARENT)
            navBarLayout.hideSeparator()
            confirmButton.setOnClickListener {
                viewModel.onAckButtonClicked()
            }
            backButton.setColorFilter { it.primary }
            titleTV.setTextColor { primary }
            titleTV.setTypeface(PoweredByDoshFontStyle.Bold)
            termsOfService.setTypeface(PoweredByDoshFontStyle.Medium)
            termsOfService.setTextColor { primary }

            with(PoweredByDoshIconFactory) {
                backButton.setImageDrawable(getNavBackButton(backButton.context, true))
                headerArrow.setImageDrawable(getBrandInterstitialHeaderArrow(headerArrow.context))
            }

            contentPrefix.applyStyle(RulesStyle)
            contentSuffix.applyStyle(RulesStyle)
            confirmButton.applyStyle(PrimaryButtonStyle())
            // Set after applyStyle so the button style cannot force uppercase text.
            confirmButton.isAllCaps = false
        }

        // The nav bar is registered as the top view before insets are handled on the root.
        with(WindowInsetsHelper()) {
            setTopViewForInsets(binding.navBarLayout)
            handleInsets(view, false)
        }
    }

    private fun setupStatusBar(isOnTop: Boolean) {
        systemUiHelper?.updateSystemUi(0, isOnTop)
    }

    private fun setupObservers() {
        with(viewModel) {
            uiModelLiveData.observe(viewLifecycleOwner, uiModelObserver)
            closeScreenLiveData.observe(viewLifecycleOwner, closeObserver)
            destinationLiveData.observe(viewLifecycleOwner, destinationObserver)
        }
    }

    /**
     * Switches the body between the checklist of rules and the terms text. Only the visible
     * branch's view is updated.
     */
    private fun loadContent(content: Content) = with(binding) {
        when (content) {
            is Content.Rules -> {
                rulesContainer.visible()
                termsOfService.gone()

                // Clears the old rows first, so a model delivered again does not duplicate them.
                rulesContainer.removeAllViews()
                // Every row, the first included, gets a 10 dp top margin.
                val marginTop = 10.dp
                content.rules.forEach { rule ->
                    RuleBinding.inflate(layoutInflater, rulesContainer, false).apply {
                        val ruleView = root
                        // The holder is stored in the tag so createRuleCheckAnimator can reach
                        // each row's checkbox and text later.
                        ruleView.tag = RuleCheckViewHolder(
                            text = text.apply {
                                setTextColor { primary }
                                setTypeface(PoweredByDoshFontStyle.Medium)
                            },
                            checkBox = checkbox
                        ).apply {
                            text.text = rule
                        }
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = marginTop
                        }
                        rulesContainer.addView(ruleView, params)
                    }
                }

                // The animator is created after the rows are added because createOutAnimator
                // counts the children of rulesContainer.
                if (outAnimator == null) {
                    outAnimator = createOutAnimator().also {
                        // It is registered before start so that onDestroyView can cancel it even
                        // mid-run.
                        pendingTaskManager.addPendingAnimator(it)
                        it.addListener(outAnimatorListener)
                        it.start()
                    }
                }
            }

            is Content.TermsOfService -> {
                rulesContainer.gone()
                termsOfService.visible()
                termsOfService.text = content.text
            }
        }
    }

    /**
     * Resource logos are shown centred inside, without padding, over a background tinted with the
     * theme's primary colour. Image logos go to the view's own loadLogo overload.
     */
    private fun loadLogo(source: LogoSource, view: DoshLogoImageView) = with(view) {
        when (source) {
            is LogoSource.FromResource -> {
                with(logo) {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                    setPadding(0, 0, 0, 0)

                    setImageResource(source.drawableResId)

                    // Tint a mutated copy of the current logo background with the theme's primary color
                    val background = LogoImageLoader.currentBackgrounds[LogoImageLoader.LogoTarget.LOGO]?.first?.let {
                        // mutate keeps the tint from spreading to other users of the same cached
                        // drawable state.
                        ContextCompat.getDrawable(context, it)?.mutate()?.apply {
                            DrawableCompat.setTint(this, PoweredByDoshTheme.getPoweredByDoshTheme(context).palette.primary.nativeColor)
                        }
                    }

                    // The background becomes null when LogoImageLoader has no current LOGO
                    // background, which clears any earlier one.
                    this.background = background
                }
            }
            is LogoSource.FromImage -> {
                // A null image leaves the view as it was.
                source.image?.also { loadLogo(it) }
            }
        }
    }

    /**
     * Starts from a clone of the header's initial constraints so only the logo and arrow links
     * change. Without a right logo, the left logo is centred in header_container. Otherwise it is
     * pinned to arrow_anchor's start and its end link is dropped.
     */
    private fun setupLogosLayout(uiModel: OfferInterstitialUIModel) = with(binding) {
        val constraints = ConstraintSet()
        constraints.clone(initialHeaderConstraints)
        if (uiModel.rightLogo == null) {
            constraints.clear(R.id.header_arrow)
            headerArrow.gone()

            constraints.clear(R.id.right_logo)
            rightLogo.gone()

            constraints.connect(R.id.left_logo, ConstraintSet.START, R.id.header_container, ConstraintSet.START)
            constraints.connect(R.id.left_logo, ConstraintSet.END, R.id.header_container, ConstraintSet.END)
        } else {
            headerArrow.visible()
            rightLogo.visible()

            constraints.connect(R.id.left_logo, ConstraintSet.START, R.id.arrow_anchor, ConstraintSet.START)
            constraints.clear(R.id.left_logo, ConstraintSet.END)
        }
        // Applying the constraints replaces the header's previous constraints, so toggling the
        // right logo on and off does not build up stale links.
        constraints.applyTo(headerLayout)
    }

    /**
     * Reports the end of the whole reveal sequence to the view model.
     */
    private val outAnimatorListener = object : AbstractAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            viewModel.onOutAnimationFinished()
        }
    }

    /**
     * The steps play one after another, and each child's startDelay counts from the end of the
     * previous step. For example, with two rules and a visible button: prefix 400+300, rule one
     * 300+300, rule two 700+300, suffix 520+400, button 200+200, which gives 3620 ms in total.
     */
    private fun createOutAnimator(): Animator {
        val animators = arrayListOf<Animator>().apply {
            add(createPrefixAnimator())
            (0 until binding.rulesContainer.childCount).forEach { index ->
                val ruleView = binding.rulesContainer.getChildAt(index)
                // The first rule waits 300 ms and every later rule waits 700 ms.
                add(createRuleCheckAnimator(ruleView, if (index == 0) 300 else 700))
            }
            add(createSuffixAnimator())
            // Reads the visibility set by uiModelObserver before loadContent ran. Without a
            // button, a plain delay holds the end instead.
            if (binding.confirmButton.visibility == View.VISIBLE) {
                add(createAckButtonAnimator())
            } else {
                add(createDelayExitAnimation())
            }
        }
        return AnimatorSet().apply {
            playSequentially(animators)
        }
    }

    private fun createPrefixAnimator(): Animator {
        return AnimatorSet().apply {
            // The start values are set right away, so the prefix stays hidden and offset until its
            // turn in the sequence.
            binding.contentPrefix.translationY = 30.dp.toFloat()
            binding.contentPrefix.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(binding.contentPrefix, View.ALPHA, binding.contentPrefix.alpha, 1f)
            val moveUpAnimator = ObjectAnimator.ofFloat(binding.contentPrefix, View.TRANSLATION_Y, binding.contentPrefix.translationY, 0f)

            startDelay = 400L
            duration = 300L
            // An interpolator set on the AnimatorSet applies to both child animators.
            interpolator = SpringInterpolator(0.4f)
            playTogether(alphaAnimator, moveUpAnimator)
        }
    }

    private fun createSuffixAnimator(): Animator {
        return AnimatorSet().apply {
            binding.contentSuffix.translationY = 30.dp.toFloat()
            // The start values are taken from contentPrefix at build time, while the target view
            // is contentSuffix.
            val moveUpAnimator = ObjectAnimator.ofFloat(binding.contentSuffix, View.TRANSLATION_Y, binding.contentPrefix.translationY, 0f)
            binding.contentSuffix.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(binding.contentSuffix, View.ALPHA, binding.contentPrefix.alpha, 1f)
            duration = 400
            startDelay = 520
            interpolator = SpringInterpolator(0.4f)
            playTogether(moveUpAnimator, alphaAnimator)
        }
    }

    /**
     * Expects a row built by loadContent; any other tag makes this cast throw ClassCastException.
     */
    private fun createRuleCheckAnimator(ruleView: View, startDelay: Long): Animator {
        return AnimatorSet().apply {
            val holder = ruleView.tag as RuleCheckViewHolder

            holder.checkBox.scaleX = 0.5f
            holder.checkBox.scaleY = 0.5f
            // A single animated value drives both scale axes, so the checkbox grows uniformly from
            // half size to full size.
            val checkboxScaleUpAnimator = ValueAnimator.ofFloat(holder.checkBox.scaleX, 1f).apply {
                addUpdateListener {
                    val value = it.animatedValue as Float
                    holder.checkBox.scaleX = value
                    holder.checkBox.scaleY = value
                }
            }
            holder.checkBox.alpha = 0f
            val checkboxAlphaAnimator = ObjectAnimator.ofFloat(holder.checkBox, View.ALPHA, holder.checkBox.alpha, 1f)

            holder.text.translationX = 30.dp.toFloat()
            val moveRightAnimator = ObjectAnimator.ofFloat(holder.text, View.TRANSLATION_X, holder.text.translationX, 0f)
            holder.text.alpha = 0f
            val alphaAnimator = ObjectAnimator.ofFloat(holder.text, View.ALPHA, holder.text.alpha, 1f)
            // The set's duration overrides the duration of all four child animators.
            duration = 300
            this.startDelay = startDelay
            playTogether(checkboxScaleUpAnimator, checkboxAlphaAnimator, moveRightAnimator, alphaAnimator)
        }
    }

    private fun createAckButtonAnimator(): Animator {
        // The button starts 100 dp below its resting place and slides up into view.
        binding.confirmButton.translationY = 100.dp.toFloat()
        return ObjectAnimator.ofFloat(binding.confirmButton, View.TRANSLATION_Y, binding.confirmButton.translationY, 0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            startDelay = 200
        }
    }

    /**
     * Animates no property. It only adds a 1.2 s wait before the sequence ends and
     * onOutAnimationFinished fires.
     */
    private fun createDelayExitAnimation(): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = 1200L
        }
    }

    private data class RuleCheckViewHolder(
        val checkBox: ImageView,
        val text: TextView,
    )

    /**
     * Rule text gets the theme's primary colour when isSDK() returns true, and PURPLE_DARK
     * otherwise. It is always bold, on top of the base TextViewStyle.
     */
    object RulesStyle : TextViewStyle {
        override fun apply(view: TextView) {
            super.apply(view)
            if (isSDK()) {
                view.setTextColor { primary }
            } else {
                view.setTextColor(PoweredByDoshCommonColors.PURPLE_DARK)
            }
            view.setTypeface(PoweredByDoshFontStyle.Bold)
        }
    }
}
