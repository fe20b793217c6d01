/*
 * Shows a static information bottom sheet with no view model or injection. The subtitle is set
 * from a string resource, and a link is made from the URL string that opens it in a viewer through
 * ACTION_VIEW. Four included note rows are filled from their own strings, and the thanks button
 * dismisses the sheet.
 */
package com.jaltatix.lyft.ui.help

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.jaltatix.core.ext.makeLinks
import com.jaltatix.lyft.R
import com.jaltatix.lyft.databinding.BottomSheetNewLyftDriverBinding
import com.jaltatix.lyft.ext.LyftMvpBottomSheetDialogFragment
import com.jaltatix.lyft.ext.scopedClickAndDebounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ContactMeLyftDriverBottomSheet : LyftMvpBottomSheetDialogFragment() {

    companion object {
        const val tag = "ContactMeLyftDriverBottomSheet"
    }

    private lateinit var binding: BottomSheetNewLyftDriverBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNewLyftDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    fun setupView() {
        // Clicks are collected in lifecycleScope, so the handler stops with the fragment's
        // lifecycle.
        binding.btnThanks.scopedClickAndDebounce()
            .onEach {
                dismiss()
            }.launchIn(lifecycleScope)
        val subTitleText = getString(R.string.lyft_driver_subtitle)
        binding.tvSubTitle.text = subTitleText
        val subTitleLink = getString(R.string.lyft_driver_subtitle_url)
        // The same lyft_driver_subtitle_url string is passed to makeLinks as the link entry and is
        // also parsed as the URI to open on click.
        binding.tvSubTitle.makeLinks(
            "#523BE4",
            Pair(subTitleLink, View.OnClickListener {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.lyft_driver_subtitle_url))
                    )
                )
            }))

        // Each included row exposes its own tvNote view, so the four rows share one layout but get
        // separate texts.
        binding.llNote1.tvNote.text = getString(R.string.lyft_driver_note1)
        binding.llNote2.tvNote.text = getString(R.string.lyft_driver_note2)
        binding.llNote3.tvNote.text = getString(R.string.lyft_driver_note3)
        binding.llNote4.tvNote.text = getString(R.string.lyft_driver_note4)
    }

}
