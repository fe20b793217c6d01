/*
 * Hosts a camera QR scanner for card activation and returns the first non-blank decoded text to
 * the calling screen. onCreate inflates the layout and, through setupView, builds the
 * ZXingScannerView, wires its result handler and the two exit buttons. The camera runs only
 * between onResume and onPause: each resume asks Dexter for the CAMERA permission and starts the
 * camera once it is granted, and each pause stops it. A non-blank decode goes to completeScanning,
 * which finishes with a result code and the text. A denied permission goes to cancelScanning.
 */
package com.jaltatix.lyft.ui.card

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.jaltatix.core.ext.finishCancelled
import com.jaltatix.core.ext.finishSuccessfullyWithResultCode
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.ActivityCardActivationQrCodeBinding
import com.jaltatix.lyft.ext.LyftMvpActivity
import com.jaltatix.lyft.ext.trackEventWithSource
import com.jaltatix.lyft.widgets.YesNoDialog
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.LazyThreadSafetyMode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.jaltatix.lyft.custom.Constants
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CardActivationQrCodeActivity: LyftMvpActivity() {

    companion object {
        /**
         * Extra key under which completeScanning puts the decoded text, so the caller reads the
         * scan back with this same constant.
         */
        const val QR_CODE_VALUE = "QR_CODE_VALUE"
        fun getIntent(context: Context): Intent {
            return Intent(context, CardActivationQrCodeActivity::class.java)
        }
    }

    /**
     * Inflated on first access, in onCreate. NONE skips locking because the binding is only
     * touched from lifecycle and UI callbacks.
     */
    private val binding: ActivityCardActivationQrCodeBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityCardActivationQrCodeBinding.inflate(layoutInflater) }

    /**
     * Assigned in setupView during onCreate; onPause, onResume and the result handler all rely on
     * that having happened first.
     */
    lateinit var scannerView: ZXingScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupView()
    }

    override fun onPause() {
        super.onPause()
        // Paired with scannerView.startCamera() in onResume. scannerView is assigned in setupView from
        // onCreate, which runs before onPause, so the lateinit is set here.
        scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        // The check runs on every resume, so camera access is checked again before scannerView.startCamera()
        // whenever the user comes back to this screen.
        Dexter.withContext(this)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {

                // Only reached after Dexter reports CAMERA as granted, so the lint check for a
                // missing permission does not apply to startCamera.
                @SuppressLint("MissingPermission")
                override fun onPermissionGranted(p: PermissionGrantedResponse?) {
                    scannerView.startCamera()
                }

                override fun onPermissionDenied(p: PermissionDeniedResponse?) {
                    // A denied permission ends the screen instead of leaving a preview that has no
                    // camera.
                    cancelScanning(true)
                }

                override fun onPermissionRationaleShouldBeShown(
                    p: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    // When a rationale is due, the request stays pending on the token until the
                    // user answers. Yes resumes the system prompt and No cancels it.
                    YesNoDialog.newInstance(
                        getString(R.string.QrCodeTitle),
                        getString(R.string.qrScanningPermissionRequest),
                        getString(R.string.caActivationCameraPermissionMessage),
                        true
                    ).apply {
                        setOnYes { token?.continuePermissionRequest() }
                        setOnNo { token?.cancelPermissionRequest() }
                    }.show(supportFragmentManager, "YesNoDialog")
                }
            }).check()
    }

    private fun cancelScanning(displayToast: Boolean) {
        if (displayToast) {
            // The toast text is the R.string.QrCodeTitle resource.
            showMessage(getString(R.string.QrCodeTitle))
        }
        finishCancelled()
    }

    private fun completeScanning(result: String) {
        // The analytics event is sent before finishing, so it fires once for each successful scan.
        trackEventWithSource("Activate Card", "QR")

        val intent = Intent()
        intent.putExtra(QR_CODE_VALUE, result)

        // The result goes back through the shared Constants result code rather than a plain OK
        // code, so the caller must match on CARD_ACTIVATION_QR_CODE_ACTIVITY_RESULT_CODE.
        finishSuccessfullyWithResultCode(Constants.CARD_ACTIVATION_QR_CODE_ACTIVITY_RESULT_CODE, intent)
    }

    private fun setupView() {
        binding.toolbarQr.imvBack.setGone()
        binding.toolbarQr.imvClose.setVisible()
        // Close and "enter manually" both call plain finish(), and this code sets no result first,
        // so the caller gets no QR_CODE_VALUE extra.
        binding.toolbarQr.imvClose.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)

        // The scanner is built from the application context and placed inside the layout container
        // at the end of setupView.
        scannerView = ZXingScannerView(this.applicationContext)
        // Restricting decoding to QR codes means other barcode types in view produce no result.
        scannerView.setFormats(listOf(BarcodeFormat.QR_CODE))

        scannerView.setResultHandler(object : ZXingScannerView.ResultHandler {
            override fun handleResult(out: Result?) {
                val text = out?.text
                // For example, a QR that decodes to "   " is blank, so it is not returned.
                // resumeCameraPreview re-arms this same handler so that scanning continues.
                if (!text.isNullOrBlank()) {
                    completeScanning(result = text)
                } else {
                    scannerView.resumeCameraPreview(this)
                }
            }
        })
        binding.viewCardActivationQrCodeContainer.addView(scannerView)

        binding.viewCardActivationQrCodeEnterManuallyButton.scopedClickAndDebounce().onEach {
            finish()
        }.launchIn(lifecycleScope)
    }
}
