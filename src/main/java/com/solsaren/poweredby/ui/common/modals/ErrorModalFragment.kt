/*
 * Shows an error modal whose image, title, message, button labels and drag and cancel behaviour
 * come from an ErrorAlertData that the companion puts into the fragment arguments. On attach it
 * looks for a host that implements ErrorModalCallback. onViewCreated then binds the data, wires
 * the buttons and finishes content setup, and button clicks, label clicks and dismissal are passed
 * on to that host. An image URL that fails the web-URL pattern is reported through
 * ErrorModalViewModel instead of being loaded.
 */
package com.solsaren.poweredby.ui.common.modals

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.utils.getPreviousFragment
import dosh.core.extensions.secondLastOrNull
import dosh.core.theme.PoweredByDoshFontStyle
import dosh.core.utils.noOp
import kotlin.jvm.JvmStatic
import com.bumptech.glide.manager.SupportRequestManagerFragment
import x7.ErrorModalContentBinding

/**
 * A fully customizable fragment-based error modal.
 * The instantiating Fragment must implement ErrorModalCallback to listen for button interactions.
 * Necessary error modal properties are provided via the [ErrorAlertData] class.
 */
class ErrorModalFragment : ModalFragment<ErrorModalContentBinding>() {

    /**
     * Read on first use from the arguments. Any instance created without newInstance or
     * getArguments throws as soon as bind or topLeftLabelString runs.
     */
    private val errorData: ErrorAlertData by lazy {
        arguments?.getParcelable(ARG_DATA) ?: throw IllegalStateException(
            "${javaClass.name} has been initialized without calling the newInstance() method"
        )
    }

    /**
     * Built only when an invalid image URL is found, so viewModelFactory only has to be assigned
     * before that path runs.
     */
    private val viewModel: ErrorModalViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ErrorModalViewModel::class.java)
    }

    /**
     * Must be set by whoever creates the fragment; reading it unassigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Set in onAttach and cleared in onDetach, so any event outside that window is silently
     * dropped.
     */
    private var errorModalCallback: ErrorModalCallback? = null

    override val contentLayout: Int get() = s7.m_2.Q

    override fun bindView(view: View): ErrorModalContentBinding = ErrorModalContentBinding.bind(view)

    override val topLeftLabelString: String get() {
        // A null label text becomes an empty string.
        return errorData.topLeftLabelText ?: ""
    }

/**
 * Tries to use the following (in order):
 * - parentFragment: a fragment launched from another fragment via childFragmentManager.
 * - previousFragment: a fragment launched from another fragment via supportFragmentManager.
 * - navHostFragmentChild: the current fragment inside the second-last navigation host fragment.
 * - context: an Activity instance.
 */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The first matching candidate wins; if none matches, the callback stays null and the
        // buttons only close the modal.
        val parentFragment = parentFragment
        val previousFragment = activity?.supportFragmentManager?.getPreviousFragment()
        val listOfFragments =
            activity?.supportFragmentManager?.fragments?.filterNot{ fragment -> fragment is SupportRequestManagerFragment }
        // The as? cast yields null when the second-last remaining fragment is not a NavHostFragment, so the
        // third branch below cannot match.
        val secondLastFragment= listOfFragments?.secondLastOrNull() as? NavHostFragment
        // Only the last child of that host is checked.
        val navHostFragmentChild = secondLastFragment?.childFragmentManager?.fragments?.lastOrNull()
        when {
            parentFragment is ErrorModalCallback -> errorModalCallback = parentFragment
            previousFragment is ErrorModalCallback -> errorModalCallback = previousFragment
            navHostFragmentChild is ErrorModalCallback -> errorModalCallback = navHostFragmentChild
            context is ErrorModalCallback -> errorModalCallback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Stops the detached modal from holding a reference to its host.
        errorModalCallback = null
    }

    override fun onDismissed() {
        super.onDismissed()
        // Hosts that don't override onErrorModalDismissed get the no-op default.
        errorModalCallback?.onErrorModalDismissed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setup(view)
        rootBinding.topLeftLabel.apply {
            setOnClickListener {
                errorModalCallback?.onTopLeftLabelButtonClicked()
            }
        }
    }

    /**
     * Content must be bound and listeners wired before onContentSetupFinished is told the view is
     * ready.
     */
    private fun setup(view: View) {
        bind(view)
        clickListeners()
        onContentSetupFinished(view)
    }

    private fun bind(view: View) {
        draggable = errorData.draggable
        dismissable = errorData.cancelable

        val imageUrl = errorData.imageUrl
        val imageDelegate = errorData.imageDelegate

        // The image source is chosen by priority: resource id, then delegate, then URL; if none is
        // set, the view is hidden. For example, with both imageResId and imageUrl set, the URL is
        // never loaded.
        if (errorData.imageResId != null) {
            binding.errorModalImage.setImageResource(errorData.imageResId!!)
        } else if (imageDelegate != null) {
            binding.errorModalImage.apply {
                setImageDrawable(imageDelegate.getDrawable(context))
            }
        } else if (imageUrl != null) {
            // A URL such as "not a url" fails this pattern and is reported instead of loaded; the
            // image view stays visible but empty.
            if (Patterns.WEB_URL.matcher(imageUrl).matches()) {
                com.bumptech.glide.Glide.with(view)
                    .load(errorData.imageUrl)
                    .into(binding.errorModalImage)
            } else if (errorData.imageUrl != null) {
                viewModel.onImageURLInvalid(imageUrl)
            }
        } else {
            binding.errorModalImage.gone()
        }

        binding.errorModalTitle.apply {
            text = errorData.title
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Bold)
        }

        binding.errorModalMessage.apply {
            text = errorData.message
            setTextColor { darkGray }
            setTypeface(PoweredByDoshFontStyle.Regular)
        }

        binding.errorModalButtons.apply {
            // Button texts are overridden only when provided, and refreshUI applies them to the
            // view.
            errorData.primaryButtonText?.let { primaryButtonText = it }
            errorData.secondaryButtonText?.let {
                secondaryButtonText = it
            }
            refreshUI()
        }
    }

    private fun clickListeners() {
        binding.errorModalButtons.apply {
            // The modal is closed first and then the host is notified, for both buttons.
            setOnPrimaryButtonClick {
                // detach the fragment from the parent fragment or dismiss the modal based on fragment nesting
                if (errorData.isInChildFragmentManager) {
                    pop()
                } else {
                    dismiss()
                }
                errorModalCallback?.onPrimaryButtonClicked()
            }
            setOnSecondaryButtonClick {
                // detach the fragment from the parent fragment or dismiss the modal based on fragment nesting
                if (errorData.isInChildFragmentManager) {
                    pop()
                } else {
                    dismiss()
                }
                errorModalCallback?.onSecondaryButtonClicked()
            }
        }
    }

    /**
     * Pops the top back-stack entry of the manager that holds this fragment.
     */
    private fun pop() {
        parentFragmentManager.popBackStack()
    }

    /*
    ====================================================================================================================
       FRAGMENT INTERACTION CALLBACK
    ====================================================================================================================
     */

    interface ErrorModalCallback {
        /**
         * Primary and secondary handlers are required; dismissal and label clicks default to
         * no-op.
         */
        fun onPrimaryButtonClicked()
        fun onSecondaryButtonClicked()
        fun onErrorModalDismissed() = noOp()
        fun onTopLeftLabelButtonClicked() = noOp()
    }

    companion object {
        /**
         * Key shared by getArguments and the errorData reader; the two must match.
         */
        private const val ARG_DATA = "errorAlertData"

        @JvmStatic
        fun getArguments(errorData: ErrorAlertData): Bundle = Bundle().apply {
            putParcelable(ARG_DATA, errorData)
        }

        @JvmStatic
        fun newInstance(errorData: ErrorAlertData): ErrorModalFragment {
            return ErrorModalFragment().apply {
                arguments = getArguments(errorData)
            }
        }
    }
}
