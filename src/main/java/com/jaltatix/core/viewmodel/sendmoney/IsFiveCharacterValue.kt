package com.jaltatix.core.viewmodel.sendmoney

/**
 * Predicate describing any string whose length is 5
 *
 * This is a helper class for testing the length of a string.
 */
class IsFiveCharacterValue : (String) -> Boolean {
    /**
     * Counts characters, not digits, so "12 34" also passes.
     */
    operator override fun invoke(it: String): Boolean = it.length == 5
}
