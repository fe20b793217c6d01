/*
 * Shows an educational alert, loaded by the id in the fragment's arguments, as either a paged
 * walkthrough or a scrolling list, depending on the alert type. onViewCreated styles the views,
 * sizes the pager from its container's height, asks the view model to fetch the alert, and then
 * observes three LiveData streams. Each new ui model shows either the pager container or the list
 * container and fills it. Primary button, nav bar and last-page actions go to the view model with
 * a dismiss callback that reaches the listener found in onAttach.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.common.extensions.*
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.pager.PagerFragment
import com.solsaren.poweredby.ui.common.styles.NavigationBarTextOptionStyle
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter

import dosh.core.model.EducationAlertType
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme

import s7.i_2
import s7.m_2

import w7.NavDestination
import w7.Voyage

import x7.EducationalAlertBinding

internal class EducationalAlertFragment(
    private val viewModelFactory: ViewModelProvider.Factory
) : PagerFragment(m_2.U0) {

    /**
     * Implemented by the parent fragment or the host context; onShouldDismiss runs only when the
     * view model invokes the dismiss lambda it is handed.
     */
    interface EducationalAlertListener {
        fun onShouldDismiss()
    }

    /**
     * Read lazily on first use, in onViewCreated or onPageSelected, so a missing "alertId"
     * argument throws there rather than at construction.
     */
    private val alertId by lazy {
        arguments?.getString("alertId")
            ?: throw IllegalStateException("No alertId found.")
    }

    /**
     * Set in onAttach and cleared in onDetach; every call goes through ?., so a null listener just
     * skips dismissal.
     */
    var listener: EducationalAlertListener? = null

    /**
     * The owner is this fragment itself, so the view model is not shared with the parent and is
     * built with the injected factory.
     */
    private val viewModel: EducationalAlertViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Null models are ignored, so the screen keeps whatever it currently shows until a real model
     * arrives.
     */
    private val uiModelObserver = Observer<EducationalAlertUiModel?> { uiModel -> uiModel?.let { showUiModel(it) } }
    private val errorDataObserver = Observer<ErrorAlertData> { showErrorData(it) }
    private val showContentPagerObserver = Observer<Boolean> { showContentPager(it) }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: EducationalAlertBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before the observers are registered, so showUiModel can always use
     * it.
     */
    private lateinit var alertListContentListAdapter: EducationAlertListContentAdapter

    private fun showErrorData(data: ErrorAlertData?) {
        // Null data does nothing; navigation is also skipped when Voyage.getInstance() returns
        // null.
        data?.apply {
            Voyage.getInstance()
                ?.navigate(NavDestination.ErrorAlert(this))
        }
    }

    private fun showContentPager(showContentPager: Boolean) {
        if (showContentPager) binding.educationalAlertPager.pagerContent.visible() else binding.educationalAlertPager.pagerContent.gone()
    }

    private fun showUiModel(uiModel: EducationalAlertUiModel) {
        with(binding) {
            // Only PAGINATION uses the pager; every other type uses the list layout. The nav
            // actions and the primary button below apply to both.
            if (uiModel.type == EducationAlertType.PAGINATION) {
                educationalAlertListContainer.gone()
                educationalAlertPagerContainer.visible()
                educationalAlertLoading.gone()

                educationalAlertPager.pagerTitle.text = uiModel.title

                // Each content item gives one image to the content pager and one title/description
                // pair to the description pager, so both have the same page count and their
                // indexes line up.
                setContentAdapter(ContentAdapter(childFragmentManager, uiModel.alertListContent.map { it.image }))
                setDescriptionAdapter(DescriptionAdapter(requireContext(), uiModel.alertListContent.map { it.title to it.description }))
                setButtonTitles(uiModel.buttonTitles)
            } else {
                educationalAlertPagerContainer.gone()
                educationalAlertListContainer.visible()

                // apply returns its receiver, so the ?: branch runs only when the value is null:
                // shown and filled when present, hidden otherwise.
                uiModel.title?.apply {
                    educationalAlertTitle.visible()
                    educationalAlertTitle.text = this
                    educationalAlertTitle.setTextColor { primary }
                } ?: educationalAlertTitle.gone()

                uiModel.subTitle?.apply {
                    educationalAlertSubtitle.visible()
                    educationalAlertSubtitle.text = this
                } ?: educationalAlertSubtitle.gone()

                uiModel.additionalInfo?.apply {
                    educationalAlertInfo.visible()
                    educationalAlertInfo.setFormattedText(this)
                } ?: educationalAlertInfo.gone()

                // Replaces the data of the adapter that was created empty in onViewCreated.
                alertListContentListAdapter.updateData(uiModel.alertListContent)
            }

            uiModel.rightNavActionButton?.let {
                educationalAlertRightAction.visible()
                educationalAlertRightAction.setActionButtonText(it)
            } ?: educationalAlertRightAction.gone()

            uiModel.leftNavActionButton?.let {
                educationalAlertLeftAction.visible()
                educationalAlertLeftAction.setActionButtonText(it)
            } ?: educationalAlertLeftAction.gone()

            // The button is shown only when setActionButtonText returns non-null; a null result
            // hides it.
            educationalAlertPrimaryButton.setActionButtonText(uiModel.primaryNavActionButton)?.visible() ?: educationalAlertPrimaryButton.gone()

            // setOnClickListener replaces any earlier listener, so repeated ui models do not stack
            // handlers.
            educationalAlertPrimaryButton.setOnClickListener { onPrimaryButtonClick() }
        }
    }

    private fun onPrimaryButtonClick() {
        // The view model decides whether to call dismiss; this fragment only supplies the
        // callback.
        viewModel.onPrimaryActionClick(
            dismiss = { listener?.onShouldDismiss() }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes precedence over the activity; if neither implements the
        // interface, listener stays null.
        if (parentFragment is EducationalAlertListener) {
            listener = parentFragment as EducationalAlertListener
        } else if (context is EducationalAlertListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = EducationalAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding stops the destroyed hierarchy
        // from being held.
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onNextPage(position: Int, isLastPage: Boolean) {
        super.onNextPage(position, isLastPage)
        // Going past the last page, or going forward on any page when buttonTitlesSize from
        // PagerFragment is 1, acts like a primary button press. For example, a one-button
        // walkthrough finishes on the first forward tap.
        if (isLastPage || buttonTitlesSize == 1) {
            viewModel.onPrimaryActionClick(
                dismiss = { listener?.onShouldDismiss() }
            )
        }
    }

    override fun onPageSelected(position: Int) {
        // Reports every selected index with the alert id.
        viewModel.onPageSelected(alertId, position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty; showUiModel fills it once a list-type model arrives.
        alertListContentListAdapter = EducationAlertListContentAdapter(requireContext(), emptyList())
        with(binding) {
            educationalAlertList.adapter = alertListContentListAdapter

            educationalAlertTitle.setTypeface(PoweredByDoshFontStyle.Bold)

            educationalAlertPrimaryButton.apply {
                setTypeface(PoweredByDoshFontStyle.Medium)
                background = PoweredByDoshIconFactory.getButtonBackground(context)
            }

            educationalAlertSubtitle.setTypeface(PoweredByDoshFontStyle.Regular)

            educationalAlertNavBar.apply {
                // Nav bar taps are routed through the view model, which gets the same dismiss
                // callback as the primary button.
                leftContainerClickListener = {
                    viewModel.onLeftNavActionClick(dismiss = { listener?.onShouldDismiss() })
                }
                leftContainer.makeItFocusable()
                rightContainerClickListener = {
                    viewModel.onRightNavActionClick(dismiss = { listener?.onShouldDismiss() })
                }
                rightContainer.makeItFocusable()
                setBackgroundColor(PoweredByDoshCommonColors.TRANSPARENT)
                hideSeparator()
            }

            // Size the pagers relative to the card once its height is known
            if (educationalAlertPagerContainer.isLaidOut && !educationalAlertPagerContainer.isLayoutRequested) {
                // Layout is already valid here, so the height can be used at once. For example, a
                // 1000px container gives the content pager 400px and the descriptions 300px, and
                // the container then switches to wrap_content so it shrinks to fit its children.
                educationalAlertPagerContainer.let { v ->
                    val parentHeight = v.height

                    educationalAlertPager.pagerContent.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = (parentHeight * 0.4).toInt()
                    }
                    educationalAlertPager.pagerDescriptions.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = (parentHeight * 0.3).toInt()
                    }
                    educationalAlertPagerContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
            } else {
                // Otherwise the sizing waits for the container's first layout pass.
                educationalAlertPagerContainer.addOnLayoutChangeListener(
                    object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            // Removed first so the sizing runs once. Otherwise the layout
                            // triggered by these param changes would rerun it against the new
                            // wrap_content height.
                            view.removeOnLayoutChangeListener(this)
                            binding.educationalAlertPagerContainer.let {
                                val parentHeight = it.height
                                binding.educationalAlertPager.pagerContent.updateLayoutParams<ViewGroup.LayoutParams> {
                                    height = (parentHeight * 0.4).toInt()
                                }
                                binding.educationalAlertPager.pagerDescriptions.updateLayoutParams<ViewGroup.LayoutParams> {
                                    height = (parentHeight * 0.3).toInt()
                                }
                                binding.educationalAlertPagerContainer.updateLayoutParams<ViewGroup.LayoutParams> {
                                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                                }
                            }
                        }
                    }
                )
            }
            // The spinner is sized from a dimension resource and tinted with the theme palette's
            // primary color.
            educationalAlertLoading.setup(educationalAlertLoading.context.resources.getDimensionPixelSize(i_2.f), PoweredByDoshTheme.Companion.getPoweredByDoshTheme(educationalAlertLoading.context).palette.primary.nativeColor, true)
            educationalAlertInfo.setTypeface(PoweredByDoshFontStyle.Bold)
            educationalAlertRightAction.applyStyle(NavigationBarTextOptionStyle(false))
            educationalAlertLeftAction.applyStyle(NavigationBarTextOptionStyle(false))
        }

        // Fetching before observing loses nothing, because LiveData delivers its latest value when
        // an observer is added. viewLifecycleOwner ties the observers to the binding's lifetime.
        viewModel.fetchAlertFor(alertId)
        viewModel.uiModel.observe(viewLifecycleOwner, uiModelObserver)
        viewModel.errorData.observe(viewLifecycleOwner, errorDataObserver)
        viewModel.showContentPager.observe(viewLifecycleOwner, showContentPagerObserver)
    }

    /**
     * Each access builds a new transformer instance.
     */
    override val pageTransformer: ContentTransformer
        get() = ContentTransformer()
}
