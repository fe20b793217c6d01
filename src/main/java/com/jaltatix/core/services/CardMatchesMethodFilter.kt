/*
 * Accepts a card whose ting equals the method's ting; a null method matches only cards with a null
 * ting.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.AutoMethod
import com.jaltatix.api.client.model.Card

class CardMatchesMethodFilter(private val method: AutoMethod?) : Function1<Card, Boolean> {
  override operator fun invoke(c: Card): Boolean = c.ting == method?.ting
}
