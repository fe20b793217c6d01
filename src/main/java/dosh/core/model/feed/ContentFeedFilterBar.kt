package dosh.core.model.feed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** The filters of a feed: the button that opens them and the options chosen so far. */
data class ContentFeedFilterBar(
    val title: String?,
    val showByOptions: List<Selector>,
    val selectedOptions: List<SelectedOption>?
) : Serializable {

    /** A group of options; [Mode.SINGLE] lets one be chosen, [Mode.MULTIPLE] any. */
    @Parcelize
    data class Selector(val id: String, val title: String?, val mode: Mode, val options: List<Option>) : Parcelable, Serializable {
        enum class Mode { SINGLE, MULTIPLE }

        @Parcelize
        data class Option(val id: String, val title: String?, val isSelected: Boolean) : Parcelable, Serializable
    }

    /** An option chosen in the selector [selectorId]. */
    data class SelectedOption(val selectorId: String, val id: String, val title: String?) : Serializable
}
