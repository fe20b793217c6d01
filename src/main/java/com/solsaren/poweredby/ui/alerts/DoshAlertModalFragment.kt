package com.solsaren.poweredby.ui.alerts

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.solsaren.poweredby.R
import com.solsaren.poweredby.databinding.AlertModalBinding
import com.solsaren.poweredby.ui.common.ActionButtonsView
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.common.extensions.visible
import com.solsaren.poweredby.ui.common.modals.ModalFragment
import dosh.core.extensions.secondLastOrNull
import dosh.core.theme.PoweredByDoshFontStyle
import w7.NavDestination
import w7.Voyage
import kotlinx.parcelize.Parcelize

/**
 * An alert modal fragment you can use to inform a user of something.
 */
@Keep
open class DoshAlertModalFragment : ModalFragment<AlertModalBinding>() {

    @Keep
    private var addSystemBarInsets = false
    @Keep
    private var alertModalCallback: AlertModalCallback? = null
    @Keep
    private var onDismissCallback: (() -> Unit)? = null
    @Keep
    private var onPrimaryButtonClick: (() -> Unit)? = null
    @Keep
    private var onSecondaryButtonClick: (() -> Unit)? = null
    @Keep
    private var onTertiaryButtonButtonClick: (() -> Unit)? = null
    @Keep
    private var dismissibleType: AlertDismissibleType = AlertDismissibleType.Dismissible

    /**
     * An interface the user of the alert modal fragment binds to in order to receive callback information.
     */
    interface AlertModalCallback {
        fun onAlertDismissed()
        fun onAlertPrimaryButtonClicked()
        fun onAlertSecondaryButtonClicked()
        fun onAlertTertiaryButtonClicked()
    }

    /**
     * An object you can provide to the builder to set the image for the alert modal as a Drawable
     */
    interface DrawableDelegate : Parcelable {
        fun getDrawable(context: Context): Drawable?
    }

    override val contentLayout: Int
        get() = R.layout.alert_modal

    override fun bindView(view: View): AlertModalBinding = AlertModalBinding.bind(view)

    /* region UI */

    private fun initImage(alertModalData: AlertModalData) {
        // Only the first matching branch applies, in this order: hidden, delegate, URL, resource.
        // Because the builder's resource defaults to ic_info_alert, an image is shown unless
        // hideImage() was called.
        when {
            alertModalData.shouldHideImage ->
                // Hide the image view
                binding.icon.gone()

            alertModalData.imageDelegate != null -> {
                // The delegate resolves the drawable against the icon's own context, so theme
                // attributes match the view.
                binding.icon.setImageDrawable(alertModalData.imageDelegate!!.getDrawable(binding.icon.context))
            }

            // A blank URL falls through to the resource branch instead of starting a Glide load.
            !alertModalData.imageUrl.isNullOrBlank() ->
                // Set the alert image.
                Glide.with(binding.icon).load(alertModalData.imageUrl).into(binding.icon)

            alertModalData.imageResId != null ->
                // Set the alert image.
                binding.icon.setImageResource(alertModalData.imageResId!!)
        }
    }

    private fun initMessage(alertModalData: AlertModalData) {
        // A blank message leaves the view as the layout defines it; it is only made visible when
        // there is text.
        if (!alertModalData.message.isNullOrBlank()) {
            // Set the message label.
            binding.message.text = alertModalData.message
            binding.message.visible()
        }
    }

    private fun initMessageGravity(alertModalData: AlertModalData) {
        // The gravity is applied even when the message is hidden; the builder defaults to
        // Gravity.START.
        binding.message.gravity = alertModalData.messageGravity
    }

    private fun initOrientation(args: AlertModalData) {
        // With no orientation given, the action buttons keep whatever orientation the view already
        // has.
        args.orientation?.let {
            binding.actionButtons.setOrientation(it)
        }
    }

    private fun initPrimaryButton(alertModalData: AlertModalData) {
        // The click handler is only attached when the label is non-blank, so a hidden button never
        // routes clicks.
        if (!alertModalData.primaryButtonText.isNullOrBlank()) {
            // Set the primary button label.
            binding.actionButtons.primaryButtonText = alertModalData.primaryButtonText
            binding.actionButtons.setOnPrimaryButtonClick {
                this.onPrimaryButtonClick()
            }
        }
    }

    private fun initSecondaryButton(alertModalData: AlertModalData) {
        if (!alertModalData.secondaryButtonText.isNullOrBlank()) {
            // Set the secondary button label.
            binding.actionButtons.secondaryButtonText = alertModalData.secondaryButtonText
            binding.actionButtons.setOnSecondaryButtonClick {
                this.onSecondaryButtonClick()
            }
        }
    }

    private fun initTertiaryButton(alertModalData: AlertModalData) {
        if (!alertModalData.tertiaryButtonText.isNullOrBlank()) {
            // Set the tertiary button label.
            binding.actionButtons.tertiaryButtonText = alertModalData.tertiaryButtonText
            binding.actionButtons.setOnTertiaryButtonClick {
                this.onTertiaryButtonButtonClick()
            }
        }
    }

    private fun initTitle(alertModalData: AlertModalData) {
        if (!alertModalData.title.isNullOrBlank()) {
            // Set the title label.
            binding.title.text = alertModalData.title
            binding.title.visible()
        }
    }
    /* endregion */

    /* region Presentation */

    /**
     * Called when the user clicks the primary button. Dismisses the dialog and notifies the click listener,
     * or the callback if no listener is set. Subclasses may override this method to customize the button action.
     */
    protected open fun onPrimaryButtonClick() {
        // The modal is dismissed before the click is reported, so the dismiss path (onDismissed)
        // also runs for button clicks. A listener set through the builder takes precedence, and
        // the AlertModalCallback is told only when no listener exists.
        dismiss()
        if (this.onPrimaryButtonClick != null) {
            this.onPrimaryButtonClick!!.invoke()
        } else {
            alertModalCallback?.onAlertPrimaryButtonClicked()
        }
    }

    /**
     * Called when the user clicks the secondary button. Dismisses the dialog and notifies the click listener,
     * or the callback if no listener is set. Subclasses may override this method to customize the button action.
     */
    protected open fun onSecondaryButtonClick() {
        // Same order as the primary button: dismiss first, then the listener, or else the
        // callback.
        dismiss()
        if (this.onSecondaryButtonClick != null) {
            this.onSecondaryButtonClick!!.invoke()
        } else {
            alertModalCallback?.onAlertSecondaryButtonClicked()
        }
    }

    /**
     * Called when the user clicks the tertiary button. Dismisses the dialog and notifies the click listener,
     * or the callback if no listener is set. Subclasses may override this method to customize the button action.
     */
    protected open fun onTertiaryButtonButtonClick() {
        // Same order as the primary button: dismiss first, then the listener, or else the
        // callback.
        dismiss()
        if (this.onTertiaryButtonButtonClick != null) {
            this.onTertiaryButtonButtonClick!!.invoke()
        } else {
            alertModalCallback?.onAlertTertiaryButtonClicked()
        }
    }
    /* endregion */

    /* region Lifecycle */
    override fun onAttach(context: Context) {
        // The fragment found by secondLastOrNull in the parent manager is preferred over the host
        // activity. The activity is used only when that fragment does not implement
        // AlertModalCallback.
        super.onAttach(context)

        // Get the last previous fragment to attach the callback.
        if (parentFragmentManager.fragments.secondLastOrNull() is AlertModalCallback) {
            this.alertModalCallback =
                parentFragmentManager.fragments.secondLastOrNull() as AlertModalCallback
        } else if (context is AlertModalCallback) {
            alertModalCallback = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The reference is dropped on detach so the alert never holds on to a host it is no longer
        // attached to.
        alertModalCallback = null
    }

    override fun onDismissed() {
        super.onDismissed()
        // As with the buttons, a dismiss listener replaces the callback rather than running
        // alongside it.
        if (this.onDismissCallback != null) {
            this.onDismissCallback!!.invoke()
        } else {
            alertModalCallback?.onAlertDismissed()
        }
    }

    /**
     * This only applies when the arguments asked for system insets. The bottom system inset is
     * added to the container's existing bottom margin. When no insets have been recorded yet, the
     * margin is left unchanged.
     */
    override fun onInsetsSet(view: View) {
        // Bottom insets
        if (addSystemBarInsets) {
            (binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                insetsHelper.lastInsets?.let { insets ->
                    params.bottomMargin += WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsetBottom
                }
                // The params are reassigned so the view picks up the changed margin.
                binding.container.layoutParams = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //-- Styles ------------------------------------------------------
        binding.message.setTextColor { darkGray }
        binding.message.setTypeface(PoweredByDoshFontStyle.Regular)

        binding.title.setTextColor { darkText }
        binding.title.setTypeface(PoweredByDoshFontStyle.Bold)

        //-- Parse arguments --------------------------------------------
        arguments?.let { args ->
            val alertModalData = DoshAlertModalFragmentArgs.fromBundle(args).alertModalData

            // These values come from the arguments bundle, which Android restores when it
            // recreates the fragment. The lambda listeners set in build() are plain fields and are
            // not restored, so after recreation events reach only the AlertModalCallback.
            this.addSystemBarInsets = alertModalData.addSystemInsets

            // The dismissible flag in the data is derived from dismissibleType.value, so these two
            // settings agree.
            this.dismissable = alertModalData.dismissible
            this.dismissibleType = alertModalData.dismissibleType

            //-- Orientation ------------------------------------------------
            initOrientation(alertModalData)

            //-- Image ------------------------------------------------------
            initImage(alertModalData)

            //-- Title ------------------------------------------------------
            initTitle(alertModalData)

            //-- Message ----------------------------------------------------
            initMessage(alertModalData)

            //-- Message Gravity ----------------------------------------------------
            initMessageGravity(alertModalData)

            //-- Primary Action Button --------------------------------------
            initPrimaryButton(alertModalData)

            //-- Secondary Action Button -------------------------------------------------
            initSecondaryButton(alertModalData)

            //-- Tertiary Action Button -------------------------------------------------
            initTertiaryButton(alertModalData)

            shouldPopWhenDismissed = alertModalData.shouldPopWhenDismissed

            // Refreshed once, after all three buttons have their labels, so the layout reflects
            // the final set of buttons.
            binding.actionButtons.refreshUI()

            onContentSetupFinished(view)
        } ?: dismiss()
    }
    /* endregion */

    /**
     * A builder you can use to create the alert modal fragment.
     */
    @Keep
    open class Builder {

        @Keep
        private var addSystemBarInsets = false
        @Keep
        private var imageResourceDelegate: DrawableDelegate? = null
        @Keep
        private var onDismissCallback: (() -> Unit)? = null
        @Keep
        private var onPrimaryButtonClick: (() -> Unit)? = null
        @Keep
        private var onSecondaryButtonClick: (() -> Unit)? = null
        @Keep
        private var onTertiaryButtonClick: (() -> Unit)? = null
        @Keep
        private var orientation: ActionButtonsView.Orientation? = null

        // Internal variables

        @Keep
        private var shouldHideImage = false
        @Keep
        private var imageUrl = "" // A URL of the image to show in the alert modal
        @Keep
        private var imageRes = R.drawable.ic_info_alert // An Android drawable of the image to show in the alert modal
        @Keep
        private var title = "" // The title of the alert modal
        @Keep
        private var message = "" // The message of the alert modal
        @Keep
        private var gravity: Int = Gravity.START // The gravity of the message text view
        @Keep
        private var primaryButtonText = "" // The primary button text of the alert modal
        @Keep
        private var secondaryButtonText = "" // The secondary button text of the alert modal
        @Keep
        private var tertiaryButtonText = "" // The tertiary button text of the alert modal
        @Keep
        private var isDismissible = true // Whether the alert modal can be dismissed

        @Keep
        private var shouldPopWhenDismissed = true // Whether the fragment should pop when dismissed
        @Keep
        private var dismissibleType: AlertDismissibleType = AlertDismissibleType.Dismissible

        /**
         * The data is stored under ARG_ALERT_MODAL_DATA, which
         * DoshAlertModalFragmentArgs.fromBundle is expected to read back in onViewCreated.
         */
        protected open fun createArguments(): Bundle {
            return Bundle().apply {
                putParcelable(DoshAlertModalFragment.ARG_ALERT_MODAL_DATA, alertModalData)
            }
        }

        /**
         * Subclasses may override this to return their own subclass; build() then configures
         * whatever instance is returned.
         */
        protected open fun createDialog(): DoshAlertModalFragment {
            return DoshAlertModalFragment()
        }

        /**
         * A fresh AlertModalData is built on every access, and the arguments are positional, so
         * their order must match the constructor. The dismissible flag is passed as
         * dismissibleType.value, keeping it consistent with the type.
         */
        protected val alertModalData: AlertModalData
            get() = AlertModalData(this.imageUrl, this.imageRes, imageResourceDelegate, this.shouldHideImage, this.title, this.message, this.gravity,
                this.primaryButtonText, this.secondaryButtonText, this.tertiaryButtonText, this.dismissibleType.value, this.dismissibleType, this.addSystemBarInsets, orientation,
                shouldPopWhenDismissed)

        protected open fun build(): DoshAlertModalFragment {
            val dialog = createDialog()

            // Only the data goes into the bundle. The listeners below are set directly on the
            // instance.
            dialog.arguments = createArguments()

            dialog.onPrimaryButtonClick = this.onPrimaryButtonClick
            dialog.onSecondaryButtonClick = this.onSecondaryButtonClick
            dialog.onTertiaryButtonButtonClick = this.onTertiaryButtonClick
            dialog.dismissable = this.dismissibleType.value
            dialog.onDismissCallback = this.onDismissCallback
            dialog.addSystemBarInsets = this.addSystemBarInsets

            return dialog
        }

        protected open fun showWithVoyage() {
            val navigator = Voyage.getInstance()
            // If no navigator instance is available, nothing is shown and no error is raised.
            navigator?.navigate(NavDestination.AlertModal(alertModalData))
        }

        /**
         * Hides the image.
         */
        fun hideImage(): Builder {
            this.shouldHideImage = true
            return this
        }

        fun setAddSystemBarInsets(addSystemBarInsets: Boolean): Builder {
            this.addSystemBarInsets = addSystemBarInsets
            return this
        }

        /**
         * Sets a listener that is invoked when the alert is dismissed.
         *
         * @param onDismissCallback A listener that is invoked when the alert is dismissed.
         */
        fun setDismissListener(onDismissCallback: () -> Unit): Builder {
            this.onDismissCallback = onDismissCallback
            return this
        }

        fun setDismissibleType(type: AlertDismissibleType): Builder {
            this.dismissibleType = type
            return this
        }

        fun setImageDelegate(imageResourceDelegate: DrawableDelegate): Builder {
            this.imageResourceDelegate = imageResourceDelegate
            return this
        }

        /**
         * A drawable to show in the alert.
         *
         * @param imageRes An Android drawable of a image to display in the alert
         */
        fun setImageRes(@DrawableRes imageRes: Int): Builder {
            this.imageRes = imageRes
            return this
        }

        /**
         * A URL to load an image to show in the alert. If blank, the drawable resource is used instead.
         *
         * @param imageUrl A URL of a image to display in the alert
         */
        fun setImageUrl(imageUrl: String): Builder {
            this.imageUrl = imageUrl
            return this
        }

        /**
         * A message to display to the user.  If blank, then no message is shown.
         *
         * @param message A message to display to the user
         */
        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        /**
         * Sets the gravity of the text view
         *
         * @param gravity An gravity rule.  Examples Gravity.CENTER or Gravity.START
         */
        fun setMessageGravity(gravity: Int): Builder {
            this.gravity = gravity
            return this
        }

        /**
         * Set the alignment of the action buttons
         */
        fun setOrientation(orientation: ActionButtonsView.Orientation): Builder {
            this.orientation = orientation
            return this
        }

        /**
         * A text to display for the primary button in the alert.  If blank, then no button is shown.
         *
         * @param text A text to display for the primary button
         */
        fun setPrimaryButton(text: String, onPrimaryButtonClick: (() -> Unit)? = null): Builder {
            this.primaryButtonText = text
            this.onPrimaryButtonClick = onPrimaryButtonClick
            return this
        }

        /**
         * A text to display for the secondary button in the alert.  If blank, then no button is shown.
         *
         * @param text A text to display for the secondary button
         */
        fun setSecondaryButton(text: String, onSecondaryButtonClick: (() -> Unit)? = null): Builder {
            this.secondaryButtonText = text
            this.onSecondaryButtonClick = onSecondaryButtonClick
            return this
        }

        /**
         * If the fragment should pop when dismissed from a 'remove when dismissed' modal
         */
        fun setShouldPopWhenDismissed(shouldPop: Boolean): Builder {
            this.shouldPopWhenDismissed = shouldPop
            return this
        }

        /**
         * A text to display for the tertiary button in the alert.  If blank, then no button is shown.
         *
         * @param text A text to display for the tertiary button
         */
        fun setTertiaryButton(text: String, onTertiaryButtonClick: (() -> Unit)? = null): Builder {
            this.tertiaryButtonText = text
            this.onTertiaryButtonClick = onTertiaryButtonClick
            return this
        }

        /**
         * The title of the alert modal. If blank, then no title is shown.
         *
         * @param title The title to display
         */
        fun setTitle(title: String): Builder {
            this.title = title
            return this
        }

        /**
         * Creates and shows the alert modal.
         *
         * @param activity The activity used to launch the alert
         * @param forceShowingWithVoyage Whether to always show the alert through Voyage
         * @return A callback that forwards alert events to the listeners set on this builder.
         */
        fun show(activity: FragmentActivity, forceShowingWithVoyage: Boolean = false): AlertModalCallback {
            // This object forwards events to the builder's listeners. It matters for the Voyage
            // path, because that path passes only the AlertModalData and never attaches the
            // listeners to a fragment.
            var callback = object : AlertModalCallback {
                override fun onAlertDismissed() {
                    this@Builder.onDismissCallback?.invoke()
                }

                override fun onAlertPrimaryButtonClicked() {
                    this@Builder.onPrimaryButtonClick?.invoke()
                }

                override fun onAlertSecondaryButtonClicked() {
                    this@Builder.onSecondaryButtonClick?.invoke()
                }

                override fun onAlertTertiaryButtonClicked() {
                    this@Builder.onTertiaryButtonClick?.invoke()
                }
            }

            // Voyage is used either when forced or when the activity is not a
            // DoshModalFragmentLauncher. Only the launcher path uses build(), which attaches the
            // listeners directly.
            if (forceShowingWithVoyage) {
                showWithVoyage()
            } else {
                val launcher = activity as? DoshModalFragmentLauncher

                if (launcher != null) {
                    // Try to show with fragment launcher
                    launcher.show(build())
                } else {
                    // Try with Voyage as a fallback action
                    showWithVoyage()
                }
            }

            // The callback is returned in both paths. The caller decides whether to register it
            // where the alert can find it.
            return callback
        }
    }

    /**
     * Determines how the alert modal can be dismissed
     */
    @Keep
    sealed class AlertDismissibleType(val value: Boolean) : Parcelable {
        /**
         * The Boolean value is what setDismissable receives.
         */
        @Keep
        @Parcelize object NotDismissible : AlertDismissibleType(false)

        @Keep
        @Parcelize object Dismissible : AlertDismissibleType(true)
    }

    @Keep
    companion object {

        @Keep
        private const val ARG_ALERT_MODAL_DATA = "alertModalData"
        /**
         * This is a public tag for identifying the alert fragment.
         */
        @Keep
        const val TAG: String = "DoshAlertModalFragment"
    }
}
