/*
 * Shows a full-screen black overlay with a small looping Lottie animation centered in it while
 * loading is requested. When loading is not requested it emits nothing, so callers can place it
 * unconditionally and toggle it with a flag.
 */
package com.jaltatix.lyft.ui.compose.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.jaltatix.lyft.R

@Composable
fun LyftLoader(isLoading: Boolean) {
    if (isLoading) {
        // The LOADER tag lets UI tests find the overlay, and the tag is absent whenever isLoading
        // is false.
        val loaderModifier = Modifier
            .testTag("LOADER")
            .fillMaxSize()

        Column(modifier = loaderModifier.background(Color.Black).padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // The raw loader resource is parsed asynchronously, and the composition stays null
            // until it is ready; until then only the black backdrop shows.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))
            // This branch runs only with isLoading true, so the animation plays and repeats until
            // the flag flips and the whole column leaves composition.
            LottieAnimation(
                composition,
                modifier = Modifier.size(24.dp),
                isPlaying = isLoading,
                iterations = if (isLoading) LottieConstants.IterateForever else 1
            )
        }
    }
}
