// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): the crash reporting core; it keeps the user identity and keys it is given in memory (nothing is sent).
package com.crashlytics.android.core;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {

    private final boolean disabled;
    private String userIdentifier;
    private final Map<String, String> keys = new HashMap<>();

    private CrashlyticsCore(boolean disabled) {
        this.disabled = disabled;
    }

    /** A disabled core records nothing. */
    public synchronized void setUserIdentifier(String identifier) {
        if (!disabled) {
            userIdentifier = identifier;
        }
    }

    public synchronized void setString(String key, String value) {
        if (!disabled) {
            keys.put(key, value);
        }
    }

    public static class Builder {

        private boolean disabled;

        public Builder disabled(boolean isDisabled) {
            disabled = isDisabled;
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore(disabled);
        }
    }
}
