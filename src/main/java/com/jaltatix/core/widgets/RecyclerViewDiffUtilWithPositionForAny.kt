package com.jaltatix.core.widgets

/**
 * Like RecyclerViewDiffUtilForAny, but a row keeps its identity by position, so a changed item is
 * rebound in place instead of moved.
 */
class RecyclerViewDiffUtilWithPositionForAny<T>(
    oldList: List<T>,
    newList: List<T>
) : RecyclerViewDiffUtilForAny<T>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItemPosition == newItemPosition
}
