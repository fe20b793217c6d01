package u7

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Scrolls lists. */
object RecyclerViewScrollHelper {
    /** Scrolls [recyclerView] so that the item at [position] starts [offset] pixels from its top. */
    fun scrollToPositionWithOffset(recyclerView: RecyclerView, position: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) layoutManager.scrollToPositionWithOffset(position, offset)
        else recyclerView.scrollToPosition(position)
    }
}
