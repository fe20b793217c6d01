/*
 * Declares an empty abstract base class that defines no members.
 */
package com.jaltatix.lyft.notifications;

public abstract class NotificationServiceBase {}
