/*
 * Offers a static init method whose body is empty, so calling it does nothing.
 */
package com.jaltatix.lyft.notifications;

public abstract class NotificationUtils {
    public static void init() {}
}
