/*
 * Declares an empty abstract base class; subclasses inherit no members.
 */
package com.jaltatix.lyft.notifications;

public abstract class NotificationStyleBase {}
