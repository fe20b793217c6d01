package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A list that asks its loader for more rows when it is scrolled near its end. */
class EndLessRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var loader: (() -> Unit)? = null
    private var requestedAt = -1

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val count = adapter?.itemCount ?: return
                val last = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
                // Once per length of the list: the next request waits for the rows it brings.
                if (count > 0 && last >= count - THRESHOLD && requestedAt != count) {
                    requestedAt = count
                    loader?.invoke()
                }
            }
        })
    }

    fun setLoader(loader: () -> Unit) {
        this.loader = loader
    }

    /** Starts over: the next end reached asks for more again. */
    fun reset() {
        requestedAt = -1
    }

    private companion object {
        const val THRESHOLD = 3
    }
}
