/*
 * Shows a dialog that loads an educational alert by id and renders it: a left nav action, a
 * primary button, a title, a subtitle, additional info and a list. Arguments from newInstance
 * supply the alert id and optional animations. onViewCreated styles the views, creates the list
 * adapter, observes the activity-scoped view model and asks it to fetch the alert. UI models flow
 * into renderUiModel and errors into showErrorData, which stacks an error modal in the child
 * fragment manager. Button taps go through handleDeepLinkFor, which may open a route and then
 * dismisses the dialog.
 */
package com.solsaren.poweredby.ui.programeducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.solsaren.poweredby.ui.PoweredByDoshIconFactory
import com.solsaren.poweredby.ui.PoweredByUiOptions
import com.solsaren.poweredby.ui.common.extensions.applyStyle
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setActionButtonText
import com.solsaren.poweredby.ui.common.extensions.setBackgroundColor
import com.solsaren.poweredby.ui.common.extensions.setFormattedText
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ErrorAlertData
import com.solsaren.poweredby.ui.common.modals.ErrorModalFragment
import com.solsaren.poweredby.ui.common.styles.NavigationBarTextOptionStyle
import com.solsaren.poweredby.ui.onboarding.education.EducationalAlertUiModel
import com.solsaren.poweredby.ui.program_education.EducationAlertListContentAdapter
import com.solsaren.poweredby.ui.widget.OffersWidgetViewModelProvider
import dosh.core.DoshAnimation
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.ActionButton
import dosh.core.model.getUriWithPoweredByDoshScheme
import dosh.core.theme.PoweredByDoshCommonColors
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.theme.PoweredByDoshTheme
import s7.PoweredByDosh
import s7.R
import x7.ProgramEducationBinding
import y7.DeepLinkRoute

internal class ProgramEducationFragment : DialogFragment(),
    ErrorModalFragment.ErrorModalCallback {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: ProgramEducationBinding? = null
    private val binding get() = _binding!!

    /**
     * Throws on first access if the argument is missing, though newInstance always stores one,
     * falling back to the default id.
     */
    private val alertId: String by lazy {
        arguments?.getString("alertId") ?: throw IllegalStateException("No alertId found.")
    }

    /**
     * newInstance leaves the key out when no animation is given; Bundle.getInt then returns 0, so
     * this is null only when arguments itself is null.
     */
    private val enterAnimationId: Int? by lazy {
        arguments?.getInt(ARG_ENTER_ANIM)
    }

    private val exitAnimationId: Int? by lazy {
        arguments?.getInt(ARG_EXIT_ANIM)
    }

    /**
     * Throws when the SDK component has no factory. Yields null when the fragment has no context,
     * and the later call is then skipped. The model is scoped to the host activity, so it outlives
     * this dialog and is shared with other users of that activity.
     */
    private val viewModel: ProgramEducationViewModel? by lazy {
        val viewModelFactory = getPoweredByDosh()?.component()?.programEducationViewModelFactory()
            ?: throw IllegalStateException("Ensure PoweredByDosh is initialized before rendering ProgramEducation")
        context?.let {
            val provider = OffersWidgetViewModelProvider(it, viewModelFactory)
            when (provider.context) {
                is FragmentActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(ProgramEducationViewModel::class.java)
                is AppCompatActivity -> ViewModelProviders.of(provider.context as FragmentActivity, provider.factory)
                    .get(ProgramEducationViewModel::class.java)
                else -> throw ClassCastException("Please ensure that the OffersWidget or ProgramEducation Context is a valid AppCompatActivity, FragmentActivity or Fragment")
            }
        }
    }

    /**
     * Kept as fields so the same observer instances are registered each time a view is created.
     */
    private val uiModelObserver = Observer<EducationalAlertUiModel> {
        renderUiModel(it)
    }

    private val errorDataObserver = Observer<ErrorAlertData> {
        showErrorData(it)
    }

    private lateinit var alertListContentAdapter: EducationAlertListContentAdapter

    /**
     * A null value is ignored. The modal is added over this dialog's own container with a back
     * stack entry, so popping it returns to the education content.
     */
    private fun showErrorData(errorAlertData: ErrorAlertData?) {
        errorAlertData?.let {
            errorAlertData.isInChildFragmentManager = true
            val errorModalFragment = ErrorModalFragment.newInstance(errorAlertData)
            childFragmentManager.beginTransaction().apply {
                setReorderingAllowed(true)
                setCustomAnimations(
                    DoshAnimation.TRANSFER.enter,
                    DoshAnimation.TRANSFER.exit,
                    DoshAnimation.TRANSFER.popEnter,
                    DoshAnimation.TRANSFER.popExit,
                )
                addToBackStack(errorModalFragment::class.java.name)
                add(R.id.fragmentContainer, errorModalFragment)
            }.commit()
        }
    }

    private fun getPoweredByDosh() = PoweredByDosh.getInstance()

    /**
     * Opens the route behind the button's deep link, then dismisses the dialog.
     * Returns without dismissing when the action has no usable URI.
     */
    internal fun handleDeepLinkFor(actionButton: ActionButton?) {
        // A null button, a null action, a NoOp action or a URI that DeepLinkRoute cannot parse
        // opens nothing, but each of these still reaches dismiss below.
        actionButton?.let {
            actionButton.action?.let { action ->
                if (action.deepLinkAction !is DeepLinkAction.NoOp) {
                    val internalActionUri = getUriWithPoweredByDoshScheme(action) ?: return
                    val route = DeepLinkRoute.fromUri(internalActionUri)
                    // Passes this fragment's animation arguments through, so the opened route uses
                    // the same enter and exit animations as the dialog.
                    val poweredByUiOptions = PoweredByUiOptions(
                        feedTitle = getString(R.string.dosh_default_feed_title),
                        enterAnimationId = enterAnimationId,
                        exitAnimationId = exitAnimationId,
                    )
                    route?.let {
                        getPoweredByDosh()?.openRoute(requireActivity(), it, poweredByUiOptions)
                    }
                }
            }
        }

        dismiss()
    }

    private fun renderUiModel(educationUiModel: EducationalAlertUiModel?) {
        // A null model changes nothing, and the loading dots keep showing.
        educationUiModel?.let { uiModel ->
            binding.alertLoadingDotsView.gone()
            val actionButtonLeft = uiModel.leftNavActionButton
            binding.navBarLeftActionTextView.setActionButtonText(actionButtonLeft)
            // Each render replaces the left click handler, so a tap always acts on the latest
            // model's button.
            binding.navBar.leftContainerClickListener = { handleDeepLinkFor(actionButtonLeft) }

            val actionButtonPrimaryCTA = uiModel.primaryNavActionButton
            // setActionButtonText returns null when there is nothing to show, and the button is
            // then hidden. For example, a model with no primary button leaves only the title, text
            // and list.
            binding.programEducationPrimaryBtn.setActionButtonText(actionButtonPrimaryCTA)?.run {
                visible()
            } ?: binding.programEducationPrimaryBtn.gone()

            // The listener is set even while the button is hidden; it captures this model's
            // button.
            binding.programEducationPrimaryBtn.setOnClickListener {
                handleDeepLinkFor(actionButtonPrimaryCTA)
            }
            uiModel.title?.let {
                binding.programEducationTitle.visible()
                binding.programEducationTitle.text = it
            } ?: binding.programEducationTitle.gone()

            uiModel.subTitle?.let {
                binding.programEducationSubTitle.visible()
                binding.programEducationSubTitle.text = it
            } ?: binding.programEducationSubTitle.gone()

            uiModel.additionalInfo?.let {
                binding.additionalInfo.setFormattedText(it)
                binding.additionalInfo.visible()
            } ?: binding.additionalInfo.gone()

            // The adapter is lateinit and is only assigned in onViewCreated, before the observers
            // are registered, so this line runs after it exists.
            alertListContentAdapter.updateData(uiModel.alertListContent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built; later calls do not affect the
        // window.
        setStyle(STYLE_NO_TITLE, R.style.programEducation)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ProgramEducationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. The observers are tied to
        // viewLifecycleOwner, so no render reaches a null binding.
        _binding = null
    }

    /**
     * Both error modal buttons close the whole education dialog, not just the modal.
     */
    override fun onPrimaryButtonClicked() {
        dismiss()
    }

    override fun onSecondaryButtonClicked() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val size = view.resources.getDimensionPixelSize(R.dimen.loadingDotsSize)
        val color = PoweredByDoshTheme.getPoweredByDoshTheme(view.context).palette.primary.nativeColor
        // Starts empty until the first UI model arrives through updateData.
        alertListContentAdapter = EducationAlertListContentAdapter(requireContext(), listOf())

        binding.navBar.setBackgroundColor(PoweredByDoshCommonColors.TRANSPARENT)
        binding.navBar.hideSeparator()
        binding.programEducationPrimaryBtn.setTypeface(PoweredByDoshFontStyle.Medium)
        val drawable = PoweredByDoshIconFactory.getPrimaryButtonBackground(binding.programEducationPrimaryBtn.context)
        binding.programEducationPrimaryBtn.background = drawable
        binding.alertLoadingDotsView.setup(size, color)
        binding.alertListRecyclerView.adapter = alertListContentAdapter
        binding.programEducationTitle.setTextColor { primary }
        binding.programEducationTitle.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.additionalInfo.setTypeface(PoweredByDoshFontStyle.Bold)
        binding.programEducationSubTitle.setTypeface(PoweredByDoshFontStyle.Regular)
        binding.navBarLeftActionTextView.applyStyle(NavigationBarTextOptionStyle(isPoweredByDoshThemed = false))

        // The order matters: observers are attached before fetchAlertFor, so a result set during
        // the fetch is still delivered. Because the view model is activity-scoped, a value it
        // already holds is replayed when the view is recreated.
        viewModel?.let {
            it.uiModel.observe(viewLifecycleOwner, uiModelObserver)
            it.errorData.observe(viewLifecycleOwner, errorDataObserver)
            it.fetchAlertFor(alertId)
        }
    }

    companion object {
        private const val ARG_ENTER_ANIM = "ARG_ENTER_ANIM"
        private const val ARG_EXIT_ANIM = "ARG_EXIT_ANIM"

        /**
         * Public so callers can tag the transaction that shows this dialog.
         */
        const val TAG = "DoshProgramEducationFragment"

        private const val OFFERS_WIDGET_ALERT_ID = "sdk-how-cash-back-offers-work"

        /**
         * The alert id defaults to the offers widget alert. Null animations are left out of the
         * bundle rather than stored.
         */
        fun newInstance(
            alertId: String = OFFERS_WIDGET_ALERT_ID,
            @AnimRes entranceAnim: Int?,
            @AnimRes exitAnim: Int?,
        ) = ProgramEducationFragment().apply {
            arguments = Bundle().apply {
                putString("alertId", alertId)
                entranceAnim?.let { putInt(ARG_ENTER_ANIM, it) }
                exitAnim?.let { putInt(ARG_EXIT_ANIM, it) }
            }
        }
    }
}
