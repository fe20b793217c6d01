/*
 * Shows a feed header with a looping video played from a packaged raw resource, plus a styled
 * title and subtitle. The video source and styling are set once in init. Playback then follows the
 * callbacks: onStart resumes and starts the video, onStop and recycle stop it, and bind starts it
 * when an item is attached. The header reports no impressions.
 */
package com.solsaren.poweredby.ui.feed.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView

import com.solsaren.poweredby.ui.common.extensions.setTextColor
import com.solsaren.poweredby.ui.common.extensions.setTypeface
import com.solsaren.poweredby.ui.feed.FeedItemWrapper
import com.solsaren.poweredby.ui.feed.FeedListener
import com.solsaren.poweredby.ui.feed.ImpressionTrackingViewHolder

import dosh.cae.event.ImpressionMetadata
import dosh.core.theme.PoweredByDoshFontStyle

import s7.m_2 as LayoutRes
import s7.p_2 as RawRes

import x7.FeedVideoHeaderBinding

class VideoHeaderViewHolder(
    itemView: View
) : ImpressionTrackingViewHolder<FeedItemWrapper.VideoHeader, FeedListener>(itemView), ViewHolderLifeCycleListener {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup): VideoHeaderViewHolder {
            val view = layoutInflater.inflate(LayoutRes.O0, parent, false)
            return VideoHeaderViewHolder(view)
        }
    }

    private val binding = FeedVideoHeaderBinding.bind(itemView)

    private val videoView: VideoView = binding.feedVideo

    init {
        // The android.resource scheme lets VideoView load a raw file packaged in this app by
        // package name and resource.
        val videoPath = "android.resource://${itemView.context.packageName}/raw/${RawRes.a}"
        videoView.setVideoURI(Uri.parse(videoPath))
        // VideoView calls this each time a MediaPlayer is prepared, so looping is reapplied after
        // every reopen, including the one triggered by resume in onStart.
        videoView.setOnPreparedListener { mp ->
            mp.isLooping = true
        }

        // title
        binding.feedVideoTitle.apply {
            setTextColor { darkText }
            setTypeface(PoweredByDoshFontStyle.Medium)
        }
        // message
        binding.feedVideoSubtitle.apply {
            setTypeface(PoweredByDoshFontStyle.Regular)
        }
    }

    override fun onStart() {
        // stopPlayback in onStop releases the player, so resume must reopen the video before start
        // can play it. start then takes effect once preparation finishes.
        videoView.resume()
        videoView.start()
    }

    override fun onStop() {
        videoView.stopPlayback()
    }

    override fun recycle() {
        super.recycle()
        // Stopping here ends playback for a holder that is leaving the list, so a recycled header
        // does not keep playing.
        videoView.stopPlayback()
    }

    override fun bind(wrapperItem: FeedItemWrapper.VideoHeader, listener: FeedListener) {
        super.bind(wrapperItem, listener)
        videoView.start()
    }

    override fun getVisibleImpressions(): List<ImpressionMetadata>? {
        // The video header contributes no impression events.
        return null
    }
}
