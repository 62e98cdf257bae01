// Stand-in for the Firebase Remote Config backend: the values a fetch returns. They are empty until
// a test sets them through these static hooks: setValue, setFetchFailure, getFetchCount, reset.
// FirebaseRemoteConfig.fetchAndActivate reads them at call time.
package com.google.firebase.remoteconfig;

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

    /** A non-null exception makes every fetch fail with it; null lets fetches succeed again. */
    public static synchronized void setFetchFailure(Exception failure) {
        fetchFailure = failure;
    }

    /** No backend values, fetches succeed, and the next getInstance() starts with nothing active. */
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
        return new HashMap<>(values);
    }

    static synchronized Exception fetchFailure() {
        return fetchFailure;
    }
}
