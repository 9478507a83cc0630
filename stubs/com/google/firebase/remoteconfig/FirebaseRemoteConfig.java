// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served here):
// the console's values are the system properties remoteconfig.<key>, read when the app asks; a key without one
// gets the in-app default set by setDefaultsAsync, else the static default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, Object> defaults = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public boolean getBoolean(String key) {
        String served = System.getProperty("remoteconfig." + key);
        Object value = served != null ? served : defaults.get(key);
        // Only "true", in any case, gives true; Firebase also takes values such as "1", "yes" or
        // "on" as true.
        return value == null ? DEFAULT_VALUE_FOR_BOOLEAN : Boolean.parseBoolean(String.valueOf(value));
    }
}
