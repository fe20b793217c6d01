/*
 * Holds an integer id and a name; data-class equality compares both values.
 */
package com.jaltatix.lyft.model

data class MoreCategoryList(val id: Int,val name: String)
