// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), written from this app's calls only.
// fetchAndActivate takes the values of the stand-in backend StubRemoteConfig, which a test sets, and
// completes at once; getString reads the activated values ("" for a key without one).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> active = new HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    static synchronized void dropInstance() {
        instance = null;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Fetches the backend's values and activates them; true when the active values changed. */
    public synchronized Task<Boolean> fetchAndActivate() {
        StubRemoteConfig.recordFetch();
        Exception failure = StubRemoteConfig.fetchFailure();
        if (failure != null) {
            return Tasks.forException(failure);
        }
        Map<String, String> fetched = StubRemoteConfig.backendValues();
        boolean changed = !fetched.equals(active);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    /** The active value, else the empty string. */
    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}
