package com.melvania.driver.utility.custom_tab;

import androidx.browser.customtabs.CustomTabsClient;

/**
 * Custom Tabs Service Connection Callback allows to
 * get notified when service connected and disconnect
 */
public interface ServiceConnectionCallback {
    //Request connected call back
    public void onServiceConnected(CustomTabsClient customTabsClient);
    //Request disconnected call back
    public void onServiceDisconnected();
}
