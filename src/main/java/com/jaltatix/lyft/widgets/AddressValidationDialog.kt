/*
 * Shows the address the user entered next to a suggested one in a full-height bottom sheet, lets
 * the user pick one and confirm, and reports each choice through callbacks. Both strings go into
 * the fragment arguments bundle and are read lazily once the view exists. onCreateView sets
 * binding before onViewCreated fills the text fields and wires the click flows, so every other
 * method relies on that order. Each selection path runs through setUpBackground and
 * updateCheckBox, which together leave exactly one of the two rows highlighted and checked.
 */
package com.jaltatix.lyft.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.content.res.AppCompatResources
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogAddressValidationBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The empty primary constructor lets the framework recreate the fragment. The callback fields
 * below are not saved, so they are null after recreation until the host sets them again.
 */
class AddressValidationDialog() : LyftMvpBottomSheetDialogFragment() {

    /**
     * The strings are stored in the arguments bundle so they survive recreation, unlike plain
     * fields.
     */
    constructor(addressEntered: String, suggestedAddress: String) : this() {
        arguments = bundleOf(ADDRESS_ENTERED to addressEntered, SUGGESTED_ADDRESS to suggestedAddress)
    }

    /**
     * Read on first use. requireArguments throws if the fragment was built without the secondary
     * constructor and no bundle was set.
     */
    private val addressEntered by lazy { requireArguments().getString(ADDRESS_ENTERED) }
    private val suggestedAddress by lazy { requireArguments().getString(SUGGESTED_ADDRESS) }
    
    /**
     * Assigned in onCreateView. Any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogAddressValidationBinding
    
    override fun getTheme(): Int = R.style.LyftTransactionSheetTheme

    /**
     * Each click flow is launched in lifecycleScope and is cancelled when the fragment's lifecycle
     * is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fillFields()

        checkBoxSelector()

        binding.llToolbar.tvToolbarScreenTitle.setVisible()

        binding.llToolbar.tvToolbarScreenTitle.text =
            getString(R.string.lbl_address_verification)

        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        binding.llToolbar.imvToolbarClose.scopedClickAndDebounce().onEach {
            dismiss()
        }.launchIn(lifecycleScope)

        binding.btnEnteredAddress.scopedClickAndDebounce().onEach {
            onAddressEnteredClicked?.invoke()
        }.launchIn(lifecycleScope)

        binding.btnSuggestedAddress.scopedClickAndDebounce().onEach {
            onAddressSuggestedClicked?.invoke()
        }.launchIn(lifecycleScope)

        // The host callback runs before dismiss, so the host acts while the sheet is still
        // showing.
        binding.btnConfirm.scopedClickAndDebounce().onEach {
            onConfirmClicked?.invoke()
            dismiss()
        }.launchIn(lifecycleScope)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // Sizing waits until the dialog is shown, because the internal sheet container is looked
        // up inside the shown dialog. If it is not found, the sheet keeps its default size.
        dialog.setOnShowListener { di ->
            di as BottomSheetDialog
            val bottomSheetInternal =
                di.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheetInternal?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed, a downward drag hides the sheet instead of stopping at the
                // peek height.
                behavior.skipCollapsed = true
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddressValidationBinding.inflate(inflater, container, false)
        // Removes the title area from the dialog window. If the window is null, this step is
        // skipped.
        requireDialog().window?.run { requestFeature(Window.FEATURE_NO_TITLE) }
        return binding.root
    }

    private fun fillFields() {
        binding.textViewAddressEntered.setText(addressEntered)
        binding.textViewAddressSuggested.setText(suggestedAddress)
    }

    /**
     * A check button and a tap on its row lead to the same selection. The listeners act only when
     * a button becomes checked. Example: checking btnSuggestedAddress calls updateCheckBox(true),
     * which unchecks btnEnteredAddress; that listener sees false and does nothing, so there is no
     * loop.
     */
    private fun checkBoxSelector() {
        binding.btnEnteredAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setUpBackground(false)
                updateCheckBox(false)
            }
        }

        binding.btnSuggestedAddress.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                setUpBackground(true)
                updateCheckBox(true)
            }
        }

        binding.llViewAddressTitleSuggested.scopedClickAndDebounce().onEach {
            setUpBackground(true)
            updateCheckBox(true)
        }.launchIn(lifecycleScope)

        binding.llViewAddressTitle.scopedClickAndDebounce().onEach {
            setUpBackground(false)
            updateCheckBox(false)
        }.launchIn(lifecycleScope)
    }

    private fun setUpBackground(isSuggestedChecked: Boolean) {
        // The suggested row's padding is captured before the backgrounds change, and both rows get
        // this same padding afterwards.
        val initPaddingLeft = binding.llViewAddressTitleSuggested.paddingLeft
        val initPaddingTop = binding.llViewAddressTitleSuggested.paddingTop
        val initPaddingRight = binding.llViewAddressTitleSuggested.paddingRight
        val initPaddingBottom = binding.llViewAddressTitleSuggested.paddingBottom

        // The same drawable instance goes to one row as selected and to the other as deselected,
        // so the two rows are always opposite.
        val notSelectedBg = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_address_deselect)
        val selectedBg = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_address_select)

        binding.llViewAddressTitleSuggested.background =
            when (isSuggestedChecked) {
                true -> selectedBg
                false -> notSelectedBg
            }

        binding.llViewAddressTitle.background =
            when (isSuggestedChecked) {
                true -> notSelectedBg
                false -> selectedBg
            }

        // Setting a background drawable resets the padding, so restore it
        binding.llViewAddressTitleSuggested.setPadding(initPaddingLeft, initPaddingTop, initPaddingRight, initPaddingBottom)
        binding.llViewAddressTitle.setPadding(initPaddingLeft, initPaddingTop, initPaddingRight, initPaddingBottom)

    }

    /**
     * Swaps the check icons, then sets the checked states. Setting a button to the state it
     * already has fires no listener.
     */
    private fun updateCheckBox(isSuggestedChecked: Boolean) {
        val checkBoxNotChecked = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_circle_black_outline_unchecked_16
        )
        val checkBoxChecked = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_circle_black_checked_16
        )

        binding.btnSuggestedAddress.buttonDrawable = when (isSuggestedChecked) {
            true -> checkBoxChecked
            false -> checkBoxNotChecked
        }

        binding.btnEnteredAddress.buttonDrawable = when (isSuggestedChecked) {
            true -> checkBoxNotChecked
            false -> checkBoxChecked
        }

        binding.btnEnteredAddress.isChecked = !isSuggestedChecked
        binding.btnSuggestedAddress.isChecked = isSuggestedChecked

    }

    /**
     * Makes the sheet fill its parent's height, less a top margin of 20 pixels. The cast throws if
     * the sheet's parent is not a CoordinatorLayout.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams =
            bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
        layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT
        layoutParams.setMargins(
            0,
            20,
            0,
            0
        )

        bottomSheet.layoutParams = layoutParams
    }

    /**
     * The callbacks are null until the host sets them. A null callback means the click only
     * changes the selection, or only dismisses the sheet.
     */
    var onAddressEnteredClicked: (() -> Unit)? = null
    /**
     * The setter generated for the property already has the JVM name setOnAddressEnteredClicked
     * with a Function0 parameter, so this function is renamed to avoid a signature clash.
     */
    @JvmName("setOnAddressEnteredClickedAction")
    fun setOnAddressEnteredClicked(onAddressEnteredClicked: () -> Unit) { this.onAddressEnteredClicked = onAddressEnteredClicked }
    var onAddressSuggestedClicked: (() -> Unit)? = null
    @JvmName("setOnAddressSuggestedClickedAction")
    fun setOnAddressSuggestedClicked(onAddressSuggestedClicked: () -> Unit) { this.onAddressSuggestedClicked = onAddressSuggestedClicked }
    var onConfirmClicked: (() -> Unit)? = null
    @JvmName("setOnConfirmClickedAction")
    fun setOnConfirmClicked(onConfirmClicked: () -> Unit) { this.onConfirmClicked = onConfirmClicked }

    companion object {
        const val tag = "AddressDialog"
        /**
         * The argument keys must match between the secondary constructor and the lazy reads.
         */
        private const val ADDRESS_ENTERED = "addressEntered"
        private const val SUGGESTED_ADDRESS = "suggestedAddress"
    }
}
