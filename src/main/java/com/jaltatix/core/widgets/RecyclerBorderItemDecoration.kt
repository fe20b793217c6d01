/*
 * Spaces RecyclerView items so that each gets sideOffset on the left and right and bottomOffset
 * below. The first item also gets bottomOffset above, and the last gets bottomParentOffset extra
 * below.
 */
package com.jaltatix.core.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerBorderItemDecoration(private val bottomOffset:Int,
                                   private val sideOffset:Int,
                                   private val bottomParentOffset:Int = 0): RecyclerView.ItemDecoration(){

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)

    if(parent.getChildAdapterPosition(view) == 0){
      outRect.top = bottomOffset
      outRect.right = sideOffset
      outRect.left = sideOffset
      outRect.bottom = bottomOffset
    }else if(parent.getChildAdapterPosition(view) == state.itemCount-1){
      outRect.bottom = bottomOffset + bottomParentOffset
      outRect.top = 0
      outRect.right= sideOffset
      outRect.left = sideOffset
    }else{
      outRect.top = 0
      outRect.right= sideOffset
      outRect.left = sideOffset
      outRect.bottom = bottomOffset
    }
  }
}
