/*
 * Shows a full-height bottom-sheet dialog with support contact text whose wording and buttons
 * depend on a driver flag kept in the fragment arguments. The view binding is inflated in
 * onCreateView, and setupView then fills the toolbar and body and wires the buttons, so it must
 * run after inflation. getSpannableStringForBody builds the body text as a bulleted list of
 * string-array items plus a formatted help line with the help URL underlined. onCreateDialog sets
 * the sheet to open fully expanded once the dialog is shown.
 */
package com.jaltatix.lyft.ui.help

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.exception.openInDefaultBrowser
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetContactLyftDirectBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.MenuActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactLyftDirectSupportBottomSheet() :
    LyftMvpBottomSheetDialogFragment() {

    /**
     * The flag goes into arguments rather than a field so that it survives when the framework
     * recreates the fragment through the no-argument constructor.
     */
    constructor(isForLyftDriver: Boolean) : this() {
        arguments = bundleOf(IS_FOR_LYFT_DRIVER to isForLyftDriver)
    }

    companion object {
        const val tag = "ContactLyftDirectSupportBottomSheet"
        private const val IS_FOR_LYFT_DRIVER = "isForLyftDriver"
    }

    /**
     * Reads the argument on first use and falls back to false when the sheet was built without
     * arguments, which gives the non-driver layout.
     */
    private val isForLyftDriver by lazy { arguments?.getBoolean(IS_FOR_LYFT_DRIVER) ?: false }

    /**
     * Assigned in onCreateView; every use comes later in the lifecycle.
     */
    private lateinit var binding: BottomSheetContactLyftDirectBinding

    override fun getTheme(): Int {
        return R.style.Theme_LyftApp_BottomSheetDialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    private fun setupView() {

        val toolbarBinding = binding.toolbar
        toolbarBinding.tvToolbarScreenTitle.setVisible()
        toolbarBinding.tvToolbarScreenTitle.setText(if (isForLyftDriver) R.string.lyft_contact_us else R.string.contact_lyft_direct)
        toolbarBinding.imvToolbarClose.setVisible()

        // Each click flow is collected in lifecycleScope, so collection stops when the fragment is
        // destroyed.
        toolbarBinding.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        val spannableTextForBody = getSpannableStringForBody()


        val tvContent = binding.content
        tvContent.text = spannableTextForBody

        // The whole body text view is one click target, so tapping anywhere in it opens the help
        // URL in the browser.
        tvContent.scopedClickAndDebounce().onEach {
            openInDefaultBrowser(requireContext(), "https://help.lyft.com/hc/en-us")
        }.launchIn(lifecycleScope)


        // Only the non-driver variant shows a back button, and it leaves the sheet for the
        // dashboard.
        if (!isForLyftDriver) {
            val tvBack = binding.buttonBack
            tvBack.setVisible()
            tvBack.scopedClickAndDebounce().onEach {
                dismiss()
                goToDashboard()
            }.launchIn(lifecycleScope)
        }

        val btnCall = binding.buttonCall

        // For drivers the call button becomes a plain OK that closes the sheet and goes to the
        // dashboard. For others it stacks a second sheet on top of this one.
        if (isForLyftDriver) {
            btnCall.text = getString(R.string.ok)
            btnCall.scopedClickAndDebounce().onEach {
                dismiss()
                goToDashboard()
            }.launchIn(lifecycleScope)
        } else {
            btnCall.scopedClickAndDebounce().onEach {
                ContactMeBottomSheet().show(requireActivity().supportFragmentManager, "ContactMeBottomSheet")
            }.launchIn(lifecycleScope)
        }

    }

    private fun getSpannableStringForBody(): SpannableString {
        // Collects one line per help point. For points ["A", "B"] it becomes "\n  •  A\n  •  B".
        var orMessage = ""
        if (isForLyftDriver) {

            val helpPoints = resources.getStringArray(R.array.contact_lyft_help_points_for_driver)

            for (helpPoint: String in helpPoints) {
                orMessage += "\n  •  $helpPoint"
            }

            val formattedString = String.format(
                getString(R.string.contact_lyft_help_for_drivers),
                "https://help.lyft.com/hc/en-us"
            )

            // The driver text puts the formatted help line first and the bullet lines after it.
            val spannableString = SpannableString(formattedString + "\n " + orMessage)

            for (i in helpPoints.indices) {
                val parsePoint = helpPoints[i]
                // indexOf finds the first occurrence, so if a point's text also appears earlier in
                // the string, the span lands on that earlier copy.
                val startingIndex = spannableString.indexOf(parsePoint)
                spannableString.setSpan(
                    BulletSpan(),
                    startingIndex,
                    startingIndex + parsePoint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The help line's format result contains the URL, so its first occurrence is the one
            // underlined.
            val startURL = spannableString.indexOf("https://help.lyft.com/hc/en-us")
            val endURL = startURL + "https://help.lyft.com/hc/en-us".length
            spannableString.setSpan(
                UnderlineSpan(),
                startURL,
                endURL,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )


            return spannableString

        } else {

            val helpPoints = resources.getStringArray(R.array.contact_lyft_help_points_for_others)

            for (helpPoint: String in helpPoints) {
                orMessage += "\n  •  $helpPoint"
            }

            val formattedString = String.format(
                getString(R.string.contact_lyft_help_for_others),
                "https://help.lyft.com/hc/en-us"
            )

            // For everyone else the order is the guide heading, then the bullet lines, then the
            // formatted help line after a blank line.
            val spannableString =
                SpannableString("${getString(R.string.contact_lyft_help_guide_for_other)}\n $orMessage \n\n$formattedString")


            for (i in helpPoints.indices) {
                val parsePoint = helpPoints[i]
                val startingIndex = spannableString.indexOf(parsePoint)
                spannableString.setSpan(
                    BulletSpan(),
                    startingIndex,
                    startingIndex + parsePoint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val startURL = spannableString.indexOf("https://help.lyft.com/hc/en-us")
            val endURL = startURL + "https://help.lyft.com/hc/en-us".length
            spannableString.setSpan(
                UnderlineSpan(),
                startURL,
                endURL,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannableString
        }

    }

    private fun goToDashboard() {
        // Starts the menu activity on top of the current one using the intent built by its
        // factory.
        requireActivity().startActivity(MenuActivity.getIntent(requireContext()))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(
            requireContext(), theme
        )
        // The sheet container only exists once the dialog is shown, so the resizing is done in the
        // show listener.
        dialog.setOnShowListener { dialog ->
            val bottomDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {

                val bottomSheetBehavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                // Opens fully expanded. With skipCollapsed set, dragging down dismisses the sheet
                // instead of stopping at the collapsed height.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior.skipCollapsed = true
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetContactLyftDirectBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun setupFullHeight(bottomSheet: View) {
        // setMargins takes pixels, so the 20 leaves a 20-pixel gap above the full-height sheet.
        val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(0, 20, 0, 0)
        bottomSheet.layoutParams = layoutParams
    }

}
