/*
 * Passes Custom Tabs service connect and disconnect events on to a ServiceConnectionCallback. The
 * callback is held only through a weak reference, so this connection does not keep it alive. Once
 * the callback has been garbage collected, both events are dropped without notice.
 */
package com.melvania.driver.utility.custom_tab;

import android.content.ComponentName;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import java.lang.ref.WeakReference;

/**
 * Service Connection
 */
public class ServiceConnection extends CustomTabsServiceConnection {

    /**
     * get() returns null after the callback is collected, which is why both handlers check for
     * null first.
     */
    private WeakReference<ServiceConnectionCallback> mConnectionCallback;

    public ServiceConnection(ServiceConnectionCallback connectionCallback) {
        mConnectionCallback = new WeakReference<ServiceConnectionCallback>(connectionCallback);
    }

    @Override
    public void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceConnected(customTabsClient);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ServiceConnectionCallback connectionCallback = mConnectionCallback.get();
        if (connectionCallback != null) connectionCallback.onServiceDisconnected();
    }
}
