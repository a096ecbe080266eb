/*
 * Routes lifecycle events from a LifecycleOwner to a BackgroundDetector.BackgroundObserver. A
 * start event becomes onEnterForeground, a stop event becomes onEnterBackground, and every other
 * event is ignored.
 */
package com.melvania.driver.core;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BackgroundDetector_BackgroundObserver_LifecycleAdapter implements GeneratedAdapter {
    final BackgroundDetector.BackgroundObserver mReceiver;

    BackgroundDetector_BackgroundObserver_LifecycleAdapter(BackgroundDetector.BackgroundObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Dispatches made for ON_ANY observers are skipped entirely, so only the specific start
        // and stop events reach the receiver. When a logger is passed, each call runs only if the
        // logger approves it under its method name with call type 1; with no logger, the call
        // always runs.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {
                    this.mReceiver.onEnterForeground();
                }
            } else if (event == Lifecycle.Event.ON_STOP && (!hasLogger || logger.approveCall("onEnterBackground", 1))) {
                this.mReceiver.onEnterBackground();
            }
        }
    }
}
