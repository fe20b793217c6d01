package com.jaltatix.lyft.widgets;

import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.Map;

/**
 * Creates RemoteViews that pick one of several layouts by the widget's size.
 */
public abstract class RemoteViewsFactory {

    /**
     * The size-keyed RemoteViews constructor exists only from API level 31.
     */
    public static RemoteViews createRemoteViews(Map<SizeF, RemoteViews> initStub) {
        return new RemoteViews(initStub);
    }
}
