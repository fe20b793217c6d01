/*
 * Declares an empty class with no state or behaviour; only its type matters.
 */
package com.jaltatix.lyft.model

class DividerItem
