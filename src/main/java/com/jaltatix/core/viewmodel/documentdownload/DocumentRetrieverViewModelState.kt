/*
 * Holds a loading flag, an optional file and a title that starts empty.
 */
package com.jaltatix.core.viewmodel.documentdownload

import com.jaltatix.core.viewmodel.MviBaseViewState
import java.io.File

data class DocumentRetrieverViewModelState(
    val loading: Boolean = false,
    val file: File? = null,
    val title: String = "",
) : MviBaseViewState
