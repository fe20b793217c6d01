/*
 * Orders cards by ascending createdAt, and compareValues places a null createdAt before any value.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.Card
import java.util.Comparator

class CreatedAtComparatorFirst : Comparator<Card> {
  override fun compare(a: Card, b: Card): Int = compareValues(a.createdAt, b.createdAt)
}
