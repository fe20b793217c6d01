/*
 * Casts each upstream value to LinkCardResponse and forwards only its data field downstream, so a
 * value of another type throws ClassCastException.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.LinkCardResponse
import kotlinx.coroutines.flow.FlowCollector

class LinkCardMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    downstream.emit((value as LinkCardResponse).data)
  }
}
