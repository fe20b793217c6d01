/*
 * An abstract class with no members, so it cannot be instantiated itself and passes nothing on to
 * subclasses.
 */
package com.jaltatix.lyft.ui.feedback;

public abstract class FeedbackBase {}
