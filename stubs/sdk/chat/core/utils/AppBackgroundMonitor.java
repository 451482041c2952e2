// Stand-in for the chat library's AppBackgroundMonitor, which no registry serves; counts started activities.
package sdk.chat.core.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AppBackgroundMonitor implements Application.ActivityLifecycleCallbacks {
    private static final AppBackgroundMonitor instance = new AppBackgroundMonitor();
    private int started;
    private Application registeredWith;

    public static AppBackgroundMonitor shared() {
        return instance;
    }

    /** Internal: called by ChatSDK.activate. */
    public synchronized void start(Context context) {
        if (context instanceof Application && registeredWith != context) {
            if (registeredWith != null) registeredWith.unregisterActivityLifecycleCallbacks(this);
            registeredWith = (Application) context;
            started = 0; // a new process: none of its activities is started yet
            registeredWith.registerActivityLifecycleCallbacks(this);
        }
    }

    /** True when no activity of the app is started. */
    public synchronized boolean inBackground() {
        return started <= 0;
    }

    @Override public synchronized void onActivityStarted(Activity activity) { started++; }
    @Override public synchronized void onActivityStopped(Activity activity) { started--; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
