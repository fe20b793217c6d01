/*
 * Sorts cards oldest createdAt first, and compareValues ranks a null createdAt below every
 * non-null one.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.Card
import java.util.Comparator

class CreatedAtComparatorSecond : Comparator<Card> {
  override fun compare(a: Card, b: Card): Int = compareValues(a.createdAt, b.createdAt)
}
