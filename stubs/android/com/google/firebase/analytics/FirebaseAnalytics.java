// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): the user id and user properties, kept in memory (nothing is sent).
package com.google.firebase.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * User property names are 1 to 24 letters, digits or underscores starting with a letter and not
 * with "firebase_", "google_" or "ga_"; values are at most 36 characters. A property that breaks
 * these rules is dropped with a log line; a null value removes the property.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static final Pattern NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{0,23}$");
    private static final int MAX_VALUE_LENGTH = 36;

    private static FirebaseAnalytics instance;

    private String userId;
    private final Map<String, String> userProperties = new HashMap<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (name == null || !NAME.matcher(name).matches()
                || name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_")) {
            Log.w(TAG, "Invalid user property name, dropped: " + name);
        } else if (value == null) {
            userProperties.remove(name);
        } else if (value.length() > MAX_VALUE_LENGTH) {
            Log.w(TAG, "User property value longer than " + MAX_VALUE_LENGTH + " characters, dropped: " + name);
        } else {
            userProperties.put(name, value);
        }
    }
}
