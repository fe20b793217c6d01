package com.jaltatix.core.viewmodel.card

import com.jaltatix.api.client.model.LinkCardResponseData

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector stage of a `mapNotNull { it.ting }` over [LinkCardResponseData]: forwards each
 * non-null `ting` downstream and skips null ones.
 */
class MappedCardLinkCollector<T>(private val downstream: FlowCollector<String>) :
    FlowCollector<T> {
    /**
     * T is unchecked; a value that isn't LinkCardResponseData throws ClassCastException here.
     */
    override suspend fun emit(value: T) {
        (value as LinkCardResponseData).ting?.let { downstream.emit(it) }
    }
}
