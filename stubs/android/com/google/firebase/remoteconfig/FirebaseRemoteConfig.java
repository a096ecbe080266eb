// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): defaults, fetched and active values, with a stand-in server the start or a test publishes to.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Values live in three layers: defaults (setDefaults), fetched (the last fetch) and active (what
 * fetch brought, once activateFetched is called). A getter reads the active value, else the
 * default, else the type's zero.
 * <p>
 * There is no Remote Config server here: the stand-in server is the template handed to
 * {@link #setServerTemplate}. With none published, every fetch fails as it would offline.
 */
public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;
    private static Map<String, String> serverTemplate;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Publishes the stand-in server's values (null: no server reachable). */
    public static synchronized void setServerTemplate(Map<String, ?> template) {
        serverTemplate = template == null ? null : asStrings(template);
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public synchronized void setDefaults(Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(asStrings(defaults));
    }

    /**
     * Asks the server for its values, unless the last successful fetch is younger than
     * cacheExpirationSeconds (outside developer mode): then that fetch's values stand.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        Map<String, String> template;
        synchronized (FirebaseRemoteConfig.class) {
            template = serverTemplate;
        }
        synchronized (this) {
            long now = System.currentTimeMillis();
            boolean cached = fetched != null && !settings.isDeveloperModeEnabled()
                    && now - fetchedAtMillis < cacheExpirationSeconds * 1000L;
            if (cached) {
                source.setResult(null);
            } else if (template == null) {
                source.setException(new Exception("Remote Config server not reachable"));
            } else {
                fetched = new HashMap<>(template);
                fetchedAtMillis = now;
                source.setResult(null);
            }
        }
        return source.getTask();
    }

    /** @return true when fetched values not yet active became active */
    public synchronized boolean activateFetched() {
        if (fetched == null || fetched.equals(active)) {
            return false;
        }
        active = new HashMap<>(fetched);
        return true;
    }

    /** True for "1", "true", "t", "yes", "y", "on"; a value that is no boolean falls back to the next layer. */
    public synchronized boolean getBoolean(String key) {
        for (String value : new String[] {active.get(key), defaults.get(key)}) {
            if (value != null && TRUE.matcher(value).matches()) {
                return true;
            }
            if (value != null && FALSE.matcher(value).matches()) {
                return false;
            }
        }
        return false;
    }

    /** A value that is no long falls back to the next layer. */
    public synchronized long getLong(String key) {
        for (String value : new String[] {active.get(key), defaults.get(key)}) {
            if (value != null) {
                try {
                    return Long.parseLong(value.trim());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return 0L;
    }

    private static Map<String, String> asStrings(Map<String, ?> values) {
        Map<String, String> strings = new HashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            strings.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return strings;
    }
}
