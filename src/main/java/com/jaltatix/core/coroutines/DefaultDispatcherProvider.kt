/*
 * Implements DispatcherProvider with no overrides, so every dispatcher is the interface default.
 */
package com.jaltatix.core.coroutines

class DefaultDispatcherProvider : DispatcherProvider
