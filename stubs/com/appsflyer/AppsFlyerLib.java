// Plain stand-in for the AppsFlyer attribution SDK (an ad-measurement service, not rebuilt here): the calls
// this app makes, keeping the events it would report in memory.
package com.appsflyer;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private String devKey;
    private boolean started;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, Object conversionListener, Context context) {
        this.devKey = devKey;
        return this;
    }

    public void start(Context context) {
        started = devKey != null;
    }

    /**
     * Keeps only the name; eventValues are dropped, though the SDK reports them with the event.
     */
    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        if (started) events.add(eventName);
    }

    /** The events reported so far, oldest first. */
    public List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }
}
