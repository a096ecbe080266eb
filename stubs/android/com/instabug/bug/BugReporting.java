// Stand-in for Instabug (com.instabug.library:instabug): bug-report settings and invocation, kept in memory; invoking opens no screen and is only counted.
package com.instabug.bug;

import android.util.Log;

import com.instabug.bug.invocation.InvocationMode;
import com.instabug.library.Instabug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BugReporting {

    private static int[] invocationOptions = new int[0];
    private static List<PromptOption> promptOptions = Arrays.asList(PromptOption.values());
    private static final List<InvocationMode> invocations = new ArrayList<>();

    private BugReporting() {
    }

    public static synchronized void setInvocationOptions(int... options) {
        invocationOptions = options.clone();
    }

    public static synchronized void setPromptOptionsEnabled(PromptOption... options) {
        promptOptions = Collections.unmodifiableList(Arrays.asList(options));
    }

    /** Records the invocation; before Instabug is built it is ignored, as the SDK does. */
    public static synchronized void invoke(InvocationMode mode) {
        if (!Instabug.isBuilt()) {
            Log.w("Instabug", "invoke() before Instabug.Builder.build(): ignored");
            return;
        }
        invocations.add(mode);
        Log.i("Instabug", "Report invoked: " + mode + " (no reporting screen in this build)");
    }
}
