/*
 * Shows one welcome carousel page with a background image, an optional heading and a coming-soon
 * badge. The page data travels as fragment arguments built by newInstance. It is read back in
 * onViewCreated, after onCreateView has inflated the binding.
 */
package com.jaltatix.lyft.ui.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jaltatix.core.ext.setGone
import com.jaltatix.core.ext.setVisible
import com.jaltatix.lyft.databinding.FragmentWelcomeBinding
import com.jaltatix.lyft.ext.LyftMvpFragment
import androidx.appcompat.content.res.AppCompatResources

class WelcomeCarouselFragment : LyftMvpFragment() {

    private lateinit var binding: FragmentWelcomeBinding

    companion object {
        private const val IMAGE_RESOURCES = "imageResources"
        private const val HEADING_CONTENT = "headingContent"
        private const val COMING_SOON_FLAG = "comingSoonFlag"
    }

    /**
     * Creates and returns a separate fragment, and the receiver is only used to make the call and
     * stays unchanged. The triple holds the image resource, the heading text and the badge flag,
     * in that order.
     */
    fun newInstance(
        data: Triple<Int, String, Boolean>
    ): WelcomeCarouselFragment {
        val fragment = WelcomeCarouselFragment()
        val args = Bundle()
        args.apply {
            putInt(IMAGE_RESOURCES, data.first)
            putString(HEADING_CONTENT, data.second)
            putBoolean(COMING_SOON_FLAG, data.third)
        }
        fragment.arguments = args
        return fragment
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the layout's default image, text and badge visibility stay in place.
        arguments?.let { arg ->
            val imageResources = arg.getInt(IMAGE_RESOURCES)
            binding.ivWelcome.background = AppCompatResources.getDrawable(requireContext(), imageResources)
            val headingContent = arg.getString(HEADING_CONTENT)
            // A missing heading leaves the layout's own text as it is.
            headingContent?.let { heading -> binding.tvHeading.text = heading }
            val comingSoonFlag = arg.getBoolean(COMING_SOON_FLAG, false)
            // The badge is hidden when the flag is absent or false.
            if (comingSoonFlag) binding.tvComingSoon.setVisible() else binding.tvComingSoon.setGone()
        }
    }
}
