/*
 * Base for one item type in a delegating RecyclerView adapter: a subclass says which positions it
 * handles, creates its view holder and binds items from the shared list. The lifecycle hooks only
 * log at verbose level, and the delegate carries a coroutine scope for work tied to it.
 */
package com.jaltatix.core.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

abstract class RecyclerViewAdapterDelegate<T> {

  /**
   * Failures in child coroutines are logged by the handler, and SupervisorJob keeps them from
   * cancelling sibling coroutines.
   */
  val delegateScope =
          CoroutineScope(
                  SupervisorJob() +
                                  Dispatchers.Main +
                                  Dispatchers.IO +
                                  CoroutineExceptionHandler { _, exception -> Timber.e(exception) }
          )

  abstract fun isForViewType(items: List<T>, position: Int): Boolean

  /**
   * payloads holds partial-change data from the adapter and is empty for a full bind.
   */
  abstract fun onBindViewHolder(
          items: List<T>,
          position: Int,
          holder: RecyclerView.ViewHolder,
          payloads: List<Any>
  )

  abstract fun onCreateViewHolder(
          layoutInflater: LayoutInflater,
          parent: ViewGroup
  ): RecyclerView.ViewHolder

  fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    Timber.tag("RecyclerViewAdapterDlg").v("onViewRecycled ${holder.itemId}")
  }

  fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    Timber.tag("RecyclerViewAdapterDlg").v("onViewAttachedToWindow ${holder.itemId}")
  }

  fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    Timber.tag("RecyclerViewAdapterDlg").v("onViewDetachedFromWindow ${holder.itemId}")
  }

  /**
   * Returning false leaves the holder unrecycled after a transient-state failure.
   */
  fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
    Timber.tag("RecyclerViewAdapterDlg").v("onFailedToRecycleView ${holder.itemId}")

    return false
  }
}
