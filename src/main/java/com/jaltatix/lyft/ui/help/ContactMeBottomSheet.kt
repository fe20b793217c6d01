/*
 * Shows a bottom sheet that lets the user phone support. When the view is created, the fragment
 * injects its view model, asks it for the support number, and wires the call button to a click
 * flow. A tap asks for CALL_PHONE through Dexter. If it is granted and the SIM is ready, the
 * fragment dials the number held in the view model's current state and reports PHONE through
 * onDismiss. A SIM that is not ready, or a permanent denial, shows an InfoDialog instead.
 */
package com.jaltatix.lyft.ui.help

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.SheetContactMeBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ext.trackEvent
import com.jaltatix.lyft.widgets.InfoDialog
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactMeBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        const val tag = "ContactMeBottomSheet"
    }

    private lateinit var binding: SheetContactMeBinding

    @Inject
    lateinit var viewModel: HelpScreenBottomSheetViewModel

    /**
     * Defaults to a no-op. In this class only callSupport invokes it, and always with PHONE, so
     * CHAT is never passed from here.
     */
    var onDismiss: ( result: Result ) -> Unit = {}
    /**
     * The var property already generates a JVM setter named setOnDismiss with the same signature,
     * so this function needs another JVM name to avoid a clash.
     */
    @JvmName("setOnDismissAction")
    fun setOnDismiss(onDismiss: (Result) -> Unit) { this.onDismiss = onDismiss }

    enum class Result {
        PHONE, CHAT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SheetContactMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before setupView, because viewModel is lateinit and setupView uses it at once;
        // reversing the order would throw UninitializedPropertyAccessException.
        App.instance().applicationComponent.viewModelComponentBuilder().build().inject(this)
        setupView()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    fun setupView() {
        // The tap handler does not wait for this request; callSupport reads whatever
        // customerNumber the view model's state holds at the moment of the tap.
        viewModel.getSupportNumberFromServer("1Uso5liwTa3WaTVIg6VmP5")
        // The flow is launched in lifecycleScope, so collecting clicks ends when the fragment's
        // lifecycle is destroyed.
        binding.btnCall.scopedClickAndDebounce()
            .onEach {
                checkPermission()
            }.launchIn(lifecycleScope)
    }

    private fun checkPermission() {
        Dexter.withContext(requireActivity())
            .withPermission(Manifest.permission.CALL_PHONE)
            .withListener(object : PermissionListener {
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    getSimState()
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    // A denial that is not permanent does nothing, so a later tap asks for the
                    // permission again.
                    if (response.isPermanentlyDenied) {
                        showDialogWhenPermissionPermanentlyDenied()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // Continuing without a custom rationale lets the system permission prompt
                    // appear straight away.
                    token?.continuePermissionRequest()
                }
            }).check()
    }

    @SuppressLint("MissingPermission")
    private fun getSimState() {
        val telephonyManager =
            App.instance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Every state other than SIM_STATE_READY goes to the alert, for example a missing or
        // locked SIM.
        if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
            callSupport()
        }else{
            showAlertPopup()
        }
    }

    private fun callSupport() {
        try {
            requireContext().trackEvent("Contact Support")
            // The number comes straight from the view model's current state and is placed after
            // "tel:". NEW_TASK is added to the intent.
            val callIntent = Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:${getCurrentState(viewModel).customerNumber}"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(callIntent)
            // This runs only after startActivity returns. If it throws, the catch skips the
            // callback, and the sheet is not dismissed on this path.
            onDismiss.invoke(Result.PHONE)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showAlertPopup() {
        val message = String.format(
            getString(R.string.unable_to_call)
        )
        // The sheet is dismissed before the dialog is created. The dialog is shown on the
        // activity's fragment manager rather than on this sheet.
        dismiss()

        val dialog = InfoDialog.newInstance(message, App.instance().getString(R.string.ok))

        this@ContactMeBottomSheet.checkIfFragmentAttached {
            dialog.show(
                requireActivity().supportFragmentManager,
                "InfoDialog"
            )
        }
    }

    private fun showDialogWhenPermissionPermanentlyDenied() {
        val msgText =
            App.instance().getString(com.jaltatix.lyft.R.string.ask_app_permission_from_settings)
        val dialog =
            InfoDialog.newInstance(msgText, App.instance().getString(R.string.ok))
        // The yes action is an empty lambda.
        dialog.setOnYes {}
        this@ContactMeBottomSheet.checkIfFragmentAttached {
            dialog.show(requireActivity().supportFragmentManager, "InfoDialog")
        }
    }

}
