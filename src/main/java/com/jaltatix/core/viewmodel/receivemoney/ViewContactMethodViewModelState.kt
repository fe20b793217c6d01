/*
 * Holds only the loading flag set around the deletion request; it starts false.
 */
package com.jaltatix.core.viewmodel.receivemoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class ViewContactMethodViewModelState(val isLoading: Boolean = false): MviBaseViewState
