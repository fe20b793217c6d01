/*
 * Names a mutable map from each string key to a list of string values.
 */
package com.jaltatix.api.client.api

typealias MultiValueMap = MutableMap<String, List<String>>
