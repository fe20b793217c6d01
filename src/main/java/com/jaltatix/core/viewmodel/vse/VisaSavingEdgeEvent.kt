/*
 * Sealed base type for Visa saving edge events, carrying no data.
 */
package com.jaltatix.core.viewmodel.vse

sealed class VisaSavingEdgeEvent
