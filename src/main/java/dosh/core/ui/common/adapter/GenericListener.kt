package dosh.core.ui.common.adapter

/** Told when a row of a generic list is tapped. */
interface GenericListener<in WRAPPER> {
    fun onItemClicked(wrapperItem: WRAPPER)
}
