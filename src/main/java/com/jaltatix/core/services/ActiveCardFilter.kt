/*
 * Predicate that accepts a card only when its active field equals 1.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.Card

object ActiveCardFilter : Function1<Card, Boolean> {
  override operator fun invoke(it: Card): Boolean = it.active == 1
}
