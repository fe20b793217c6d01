/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.jaltatix.lyft.notifications;

public abstract class NotificationActionBase {}
