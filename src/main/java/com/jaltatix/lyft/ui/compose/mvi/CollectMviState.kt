package com.jaltatix.lyft.ui.compose.mvi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * The view model's state as Compose state: each new state recomposes the readers of value.
 */
@Composable
fun <S : MviBaseViewState, E> MviBaseViewModel<S, E>.collectMviState(): State<S> = state.collectAsState()
