// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics): the kit started through Fabric; its static calls go to its core.
package com.crashlytics.android;

import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

/** The static calls need the kit started through Fabric.with; before that they only log. */
public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    public static void setUserIdentifier(String identifier) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.setUserIdentifier(identifier);
        }
    }

    public static void setString(String key, String value) {
        CrashlyticsCore core = startedCore();
        if (core != null) {
            core.setString(key, value);
        }
    }

    private static CrashlyticsCore startedCore() {
        Crashlytics kit = Fabric.getKit(Crashlytics.class);
        if (kit == null) {
            Log.e(TAG, "Crashlytics must be started through Fabric.with before use");
            return null;
        }
        return kit.core;
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
