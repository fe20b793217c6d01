/*
 * Shows a full-screen, transparent progress dialog whose layout contains an animation view. The
 * window setup follows the same order as in LyftFullScreenDialog: the title is removed in
 * onCreateView, the flags and background are set in onViewCreated, and the window is sized to the
 * display in onResume. The binding is kept nullable, so startAnimation and stopAnimation can be
 * called at any time.
 */
package com.jaltatix.lyft.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.jaltatix.lyft.databinding.DialogProgressLyftBinding

class LyftProgressDialog : AppCompatDialogFragment() {

    /**
     * This stays null until onCreateView runs, which makes the animation methods no-ops before
     * then.
     */
    private var binding: DialogProgressLyftBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must happen before the dialog receives its content view.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        binding = DialogProgressLyftBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        val display =
            (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).getDefaultDisplay()
        val outMetrics = Point()
        display.getSize(outMetrics)
        // The window takes the default display's full width and height in pixels.
        requireDialog().getWindow()?.setLayout(outMetrics.x, outMetrics.y)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        requireDialog().window?.clearFlags(
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    /**
     * Callers start and stop the animation explicitly; nothing in this class starts it by itself.
     */
    fun startAnimation() {
        binding?.animationView?.playAnimation()
    }

    fun stopAnimation() {
        binding?.animationView?.cancelAnimation()

    }
}
