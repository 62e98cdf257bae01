// Stand-in for the Firebase Remote Config backend: the values a fetch returns. They are empty until
// a test (or a start script) sets them through these static hooks: setValue, setValues,
// setFetchFailure, getFetchCount, reset. FirebaseRemoteConfig.fetchAndActivate reads them at call time.
// A start command gives values as system properties "remoteconfig.<key>=<value>", or
// "remoteconfig.<key>=@<file>" to take the value from a file; a value a test sets wins.
package com.google.firebase.remoteconfig;

import android.content.Context;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StubRemoteConfig {
    private static final Map<String, String> values = new HashMap<>();
    private static Exception fetchFailure;
    private static int fetchCount;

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
        fetchCount = 0;
        FirebaseRemoteConfig.dropInstance();
    }

    /** How many fetches reached the backend (failed ones included). */
    public static synchronized int getFetchCount() {
        return fetchCount;
    }

    static synchronized void recordFetch() {
        fetchCount++;
    }

    static synchronized Map<String, String> backendValues() {
        Map<String, String> result = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) {
                result.put(name.substring(PROPERTY_PREFIX.length()), propertyValue(System.getProperty(name)));
            }
        }
        result.putAll(values);
        return result;
    }

    private static final String PROPERTY_PREFIX = "remoteconfig.";

    private static String propertyValue(String value) {
        if (!value.startsWith("@")) {
            return value;
        }
        try {
            return new String(Files.readAllBytes(Paths.get(value.substring(1))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot read the remote config value file " + value.substring(1), e);
        }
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
