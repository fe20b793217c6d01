/*
 * A bottom sheet that lets the user phone support. When the view is created it injects its view
 * model, asks it to fetch a support number and wires debounced click flows. Tapping Call runs a
 * CALL_PHONE permission check through Dexter. If permission is granted, a ready SIM places a call
 * to the number in the view model's current state; any other SIM state dismisses the sheet and
 * shows an error dialog. A permanently denied permission shows an explanatory dialog, and Back
 * opens the menu activity.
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
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.lyft.App
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetNewContactMeBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.checkIfFragmentAttached
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import com.jaltatix.lyft.ui.MenuActivity
import com.jaltatix.lyft.widgets.InfoDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.lifecycleScope

class ContactMeNewBottomSheet :
  LyftMvpBottomSheetDialogFragment() {

  companion object {
    const val tag = "ContactMeNewBottomSheet"
  }

  lateinit var viewModel: HelpScreenBottomSheetViewModel

  /**
   * The default does nothing, so callers must replace it to learn the outcome. Here it is invoked
   * only with PHONE, and only after startActivity for the call returns without throwing.
   */
  var onDismiss: (ContactMeNewBottomSheet.Result) -> Unit = {

  }
  enum class Result {
    PHONE, CHAT
  }
  private lateinit var binding: BottomSheetNewContactMeBinding

  override fun onCreateView(
     inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    this.binding = BottomSheetNewContactMeBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Injection must finish before setupView, because viewModel is lateinit and reading it earlier
    // throws UninitializedPropertyAccessException.
    App.instance().applicationComponent
      .viewModelComponentBuilder()
      .build()
      .inject(this)
    setupView()
  }

   fun setupView() {
    // This only starts the fetch. callSupport reads customerNumber from the current state at tap
    // time, so a tap before the fetch completes dials whatever value the state holds then.
    viewModel.getSupportNumberFromServer("1Uso5liwTa3WaTVIg6VmP5")

    binding.btnCall.scopedClickAndDebounce()
      .onEach {
        checkPermission()
      }.launchIn(lifecycleScope)

    binding.btnBack.scopedClickAndDebounce()
      .onEach {
        startActivity(
          MenuActivity.getIntent(
            requireContext()
          )
        )
      }.launchIn(lifecycleScope)
  }
  private fun callSupport() {
    // Failures from startActivity are caught and printed here. In that case onDismiss is not
    // called and the sheet stays open.
    try {
      // The URI is "tel:" plus the raw number, so a number of 5551234 becomes "tel:5551234".
      val callIntent = Intent(
        Intent.ACTION_CALL,
        Uri.parse("tel:" + viewModel.getCurrentState().customerNumber)
      ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      startActivity(callIntent)
      onDismiss(Result.PHONE)
    } catch (e: java.lang.Exception) {
      e.printStackTrace()
    }
  }

  private fun checkPermission() {
    Dexter.withContext(requireActivity())
      .withPermission(Manifest.permission.CALL_PHONE)
      .withListener(object : PermissionListener {

        override fun onPermissionRationaleShouldBeShown(
          permission: PermissionRequest?,
          token: PermissionToken?
        ) {
          // Continuing the request lets the system prompt appear again instead of leaving the
          // request pending.
          token?.continuePermissionRequest()
        }

        @SuppressLint("MissingPermission")
        override fun onPermissionGranted(response: PermissionGrantedResponse) {
          getSimState()
        }

        override fun onPermissionDenied(response: PermissionDeniedResponse) {
          // A plain denial does nothing, so the user can tap Call again and be prompted again.
          // Only a permanent denial gets an explanatory dialog.
          if (response.isPermanentlyDenied) {
            showDialogWhenPermissionPermanentlyDenied()
          }
        }
      }).check()
  }

  @SuppressLint("MissingPermission")
  private fun getSimState() {
    // Only SIM_STATE_READY places the call. Absent, locked, unknown and every other state go to
    // the alert.
    when ((App.instance()
      .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState) {
      TelephonyManager.SIM_STATE_READY -> {
        callSupport()
      }

      else -> {
        showAlertPopup()
      }
    }
  }

  private fun showAlertPopup() {
    val stringResource =
      String.format(getString(R.string.insert_sim_to_placce_call_to_support))
    // The sheet closes before the error is shown. requireActivity throws once the fragment is
    // detached, and the dialog uses the activity's fragment manager rather than this sheet's.
    dismiss()
    val infoDialog = InfoDialog.newInstance(
      message = stringResource,
      title = App.instance()
        .getString(R.string.error)
    )

    checkIfFragmentAttached {
      infoDialog.show(
        requireActivity().supportFragmentManager,
        "InfoDialog"
      )
    }
  }

  private fun showDialogWhenPermissionPermanentlyDenied() {
    val stringResource =
      App.instance().getString(R.string.call_permission_denied_msg)
    val dialog = InfoDialog.newInstance(
      message = stringResource,
      title = App.instance()
        .getString(R.string.error)
    )
    // The Yes handler is empty. Unlike showAlertPopup, this path leaves the sheet open behind the
    // dialog.
    dialog.setOnYes {
    }
    checkIfFragmentAttached {
      dialog.show(
        requireActivity().supportFragmentManager,
        "InfoDialog"
      )
    }
  }

}
