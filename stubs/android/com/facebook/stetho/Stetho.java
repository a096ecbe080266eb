// Stand-in for Stetho (com.facebook.stetho:stetho): debug-bridge start-up; no inspector server is opened, the start-up is recorded.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public final class Stetho {

    private static Context initializedWith;

    private Stetho() {
    }

    public static synchronized void initializeWithDefaults(Context context) {
        initializedWith = context.getApplicationContext();
        Log.i("Stetho", "Initialized with defaults for " + context.getPackageName());
    }
}
