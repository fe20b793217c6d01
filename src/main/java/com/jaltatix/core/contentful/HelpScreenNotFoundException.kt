package com.jaltatix.core.contentful

/**
 * No help screen entry carries the given screen name.
 */
class HelpScreenNotFoundException(screenName: HelpScreenName) :
    Exception("No help screen found for ${screenName.value}")
