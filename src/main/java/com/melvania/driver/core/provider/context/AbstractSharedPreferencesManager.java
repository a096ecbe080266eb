/*
 * Gives subclasses a small key-value store on Android SharedPreferences. Each subclass names its
 * own private preferences file through getFileKey, and initialize opens that file. Every write
 * builds an editor, applies its change and commits, and reads return fixed defaults when a key is
 * absent. initialize must run before any other method, because the preferences handle is null
 * until then.
 */
package com.melvania.driver.core.provider.context;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractSharedPreferencesManager {

    private SharedPreferences sharedPreferences;

    protected AbstractSharedPreferencesManager() {
    }

    protected abstract String getFileKey();

    public void initialize(@NonNull Context context) {
        sharedPreferences = context.getSharedPreferences(getFileKey(), Context.MODE_PRIVATE);
    }

    protected void saveField(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(key, value);

        // commit writes synchronously on the calling thread, and its success flag is ignored here.
        editor.commit();
    }

    protected void saveFieldSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putStringSet(key, value);

        editor.commit();
    }

    protected String restoreField(String key) {
        return sharedPreferences.getString(key, null);
    }

    protected Set<String> restoreFieldSet(String key) {
        // An absent key yields a new empty set, so callers need no null check.
        return sharedPreferences.getStringSet(key, new HashSet<String>());
    }

    protected boolean containsField(String key) {
        return sharedPreferences.contains(key);
    }

    public void clear() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    protected Boolean getBoolField(String key) {
        // An absent key reads as false, so a stored false and a missing key look the same; use
        // containsField to tell them apart.
        return sharedPreferences.getBoolean(key, false);
    }

    protected void saveFieldSet(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putBoolean(key, value);
        editor.commit();
    }

    public void eraseField(String... keyList) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // All removals go into one editor and are committed together in a single write. An empty
        // key list still commits, with no change.
        for(String key : keyList) {
            editor.remove(key);
        }

        editor.commit();
    }
}
