package com.jaltatix.core.custom

/** A feature that a flow goes on to once it is done; the screen that starts the flow names it. */
interface GoToFeature
