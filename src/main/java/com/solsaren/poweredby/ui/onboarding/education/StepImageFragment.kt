/*
 * Shows one step image in its own fragment. newInstance stores the image in the arguments bundle,
 * and onViewCreated reads it back lazily and loads it with Glide into the layout's image view,
 * applying its accessibility text and scaling mode.
 */
package com.solsaren.poweredby.ui.onboarding.education

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.solsaren.poweredby.ui.common.extensions.setAccessibilityText

import dosh.core.model.Image

import s7.R

import u7.applyScalingMode

class StepImageFragment : Fragment(R.layout.fragment_step_image) {

    companion object {
        const val ARG_IMAGE = "image"

        fun newInstance(image: Image?) = StepImageFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_IMAGE, image) }
        }
    }

    private val imageArg: Image? by lazy { arguments?.getParcelable(ARG_IMAGE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imageView = view.findViewById<ImageView>(R.id.imageView)

        // With no image argument the image view is left as the layout defines it.
        imageArg?.let { image ->
            imageView.setAccessibilityText(image.accessibilityText)

            Glide.with(view)
                .load(image.url)
                .applyScalingMode(image.scalingMode)
                .into(imageView)
        }
    }
}
