// Stand-in for the Firebase Remote Config backend: the values a fetch returns. They are empty until
// a test (or a start script) sets them through these static hooks: setValue, setValues,
// setFetchFailure, reset. FirebaseRemoteConfig.fetchAndActivate reads them at call time.
package com.google.firebase.remoteconfig;

import android.content.Context;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class StubRemoteConfig {
    private static final Map<String, String> values = new HashMap<>();
    private static Exception fetchFailure;

    private StubRemoteConfig() {
    }

    public static synchronized void setValue(String key, String value) {
        values.put(key, value);
    }

    public static synchronized void setValues(Map<String, String> newValues) {
        values.clear();
        values.putAll(newValues);
    }

    /** A non-null exception makes every fetch fail with it; null lets fetches succeed again. */
    public static synchronized void setFetchFailure(Exception failure) {
        fetchFailure = failure;
    }

    /** No backend values, fetches succeed, and the next getInstance() starts without defaults. */
    public static synchronized void reset() {
        values.clear();
        fetchFailure = null;
        FirebaseRemoteConfig.dropInstance();
    }

    static synchronized Map<String, String> backendValues() {
        return new HashMap<>(values);
    }

    static synchronized Exception fetchFailure() {
        return fetchFailure;
    }

    /**
     * The application context, found the way the framework keeps it (the real SDK gets it from
     * FirebaseApp, which its manifest provider initialises; the stand-in has no provider).
     */
    static Context applicationContext() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            Method current = activityThread.getMethod("currentApplication");
            return (Context) current.invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
