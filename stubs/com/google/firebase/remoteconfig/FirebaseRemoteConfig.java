// Stand-in for firebase-config (FirebaseRemoteConfig), which no registry serves here: the members the
// app calls. The "server side" is the static table of published values (publish / setDefaultsAsync):
// fetchAndActivate copies the published values into the active set, and the getters read the
// active set, falling back to the in-app defaults, then to the library's static defaults
// ("", 0, false). Until a test publishes values, the published table holds one entry, app_update,
// whose cabo_key is this build's backend base (BuildConfig.BACKEND_URL), so the translation and
// API-token endpoints the app builds from it point at the backend stand-in.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.syvodor.cabo.BuildConfig;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final Map<String, String> published = new HashMap<>();
    private static boolean fetchFails = false;
    private static FirebaseRemoteConfig instance;

    static {
        resetPublished();
    }

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Stand-in only: the value the console would publish for key (null removes it). */
    public static synchronized void publish(String key, String value) {
        if (value == null) published.remove(key); else published.put(key, value);
    }

    /** Stand-in only: the values a fresh project publishes (app_update with cabo_key = backend base). */
    public static synchronized void resetPublished() {
        published.clear();
        published.put("app_update", "{\"cabo_key\":\"" + BuildConfig.BACKEND_URL + "\"}");
        fetchFails = false;
        if (instance != null) instance.active.clear();
    }

    /** Stand-in only: makes the next fetches fail, as with no network. */
    public static synchronized void setFetchFails(boolean fails) {
        fetchFails = fails;
    }

    /**
     * The settings are only stored: fetch ignores both the timeout and the minimum interval,
     * whereas Firebase serves cached values to fetches that come sooner than the interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getConfigSettings() {
        return settings;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (FirebaseRemoteConfig.class) {
            this.defaults.clear();
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        synchronized (FirebaseRemoteConfig.class) {
            if (fetchFails) return Tasks.forException(new FirebaseRemoteConfigException("fetch failed"));
        }
        return Tasks.forResult(null);
    }

    /**
     * Copies the published table whether or not a fetch ran or succeeded; Firebase activates only
     * the values of the last successful fetch and returns false when there is nothing new.
     */
    public Task<Boolean> activate() {
        synchronized (FirebaseRemoteConfig.class) {
            boolean changed = !active.equals(published);
            active.clear();
            active.putAll(published);
            return Tasks.forResult(changed);
        }
    }

    /** Fetches the published values and activates them; true when the active set changed. */
    public Task<Boolean> fetchAndActivate() {
        synchronized (FirebaseRemoteConfig.class) {
            if (fetchFails) return Tasks.forException(new FirebaseRemoteConfigException("fetch failed"));
        }
        return activate();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (FirebaseRemoteConfig.class) {
            if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key), VALUE_SOURCE_REMOTE);
            if (defaults.containsKey(key)) return new FirebaseRemoteConfigValue(defaults.get(key), VALUE_SOURCE_DEFAULT);
            return new FirebaseRemoteConfigValue(null, VALUE_SOURCE_STATIC);
        }
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        synchronized (FirebaseRemoteConfig.class) {
            for (String k : defaults.keySet()) all.put(k, getValue(k));
            for (String k : active.keySet()) all.put(k, getValue(k));
        }
        return all;
    }
}
