/*
 * Shows a one-button information dialog whose title, message, button label and cancelability come
 * from the bundle that newInstance builds. onCreateView inflates the binding and prepares the
 * window, and onViewCreated then reads the bundle to fill the views. It also collects debounced
 * clicks on the primary button in lifecycleScope; each click runs onYes if it is set and then
 * dismisses the dialog. onYes is not in the arguments, so it has to be assigned on this instance,
 * directly or through setOnYes, before a click can reach it.
 */
package com.jaltatix.lyft.widgets

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.BaseJaltatixDialogFragment
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.DialogInfoBinding
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.launch

@SuppressLint("ValidFragment")
class InfoDialog : BaseJaltatixDialogFragment() {
  /**
   * Assigned in onCreateView, so it can be read only from onViewCreated onward.
   */
  private lateinit var binding: DialogInfoBinding

  var onYes: (() -> Unit)? = null
  /**
   * The JvmName avoids a JVM signature clash with the setter generated for the onYes property,
   * which takes the same function type.
   */
  @JvmName("setOnYesAction")
  fun setOnYes(onYes: () -> Unit) { this.onYes = onYes }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = DialogInfoBinding.inflate(inflater, container, false)

    requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Window features must be requested before the dialog's content is set, which DialogFragment
    // does only after onCreateView returns.
    requireDialog().window?.requestFeature(Window.FEATURE_NO_TITLE)
    // Cancelable defaults to true only when there are no arguments at all; a bundle without the
    // key makes getBoolean return false.
    isCancelable = arguments?.getBoolean(IS_CANCELABLE) ?: true

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val message = arguments?.getString(MESSAGE)
    val primaryLabel = arguments?.getString(PRIMARY_LABEL)

    // The title view is set and shown only when a title was stored; newInstance stores null by
    // default, which leaves the view as the layout defines it.
    arguments?.getString(TITLE)?.let { title ->
      binding.root.findViewById<TextView>(R.id.dialog_info_title).apply { text = title }.setVisible()
    }

    message?.let {
      binding.dialogInfoMessage.text = message
    }

    // A null label keeps the layout's text; newInstance defaults to "Ok" but stores an explicit
    // null as given.
    primaryLabel?.let { binding.dialogInfoButtonPrimary.text = primaryLabel }

    lifecycleScope.launch {
      // collect suspends until lifecycleScope is cancelled, so the click handler stays active for
      // the fragment's lifetime.
      binding.dialogInfoButtonPrimary.scopedClickAndDebounce().collect {
        onYes?.invoke()
        dismiss()
      }
    }
  }

  companion object {
    const val tag = "InfoDialog"
    private const val TITLE = "title"
    private const val MESSAGE = "message"
    private const val PRIMARY_LABEL = "primaryLabel"
    private const val IS_CANCELABLE = "isCancelable"

    /**
     * JvmStatic exposes this as a static method to Java, where the default arguments are not
     * available and all four must be passed.
     */
    @JvmStatic
    fun newInstance(
      message: String,
      primaryLabel: String? = "Ok",
      isCancel: Boolean = true,
      title: String? = null
    ): InfoDialog {
      val fragment = InfoDialog()
      val bundle = Bundle()
      bundle.putString(TITLE, title)
      bundle.putString(MESSAGE, message)
      bundle.putString(PRIMARY_LABEL, primaryLabel)
      bundle.putBoolean(IS_CANCELABLE, isCancel)
      fragment.arguments = bundle
      return fragment
    }
  }
}
