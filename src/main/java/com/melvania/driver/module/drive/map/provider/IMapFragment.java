/*
 * Contract for a map fragment that exposes its navigator, touch handler and map wrapper, and
 * notifies listeners when the map is initialized.
 */
package com.melvania.driver.module.drive.map.provider;

public interface IMapFragment {

    void addInitListener(IInitListener listener);

    GoogleMapNavigator getMapNavigator();

    MapTouchHandler getMapTouchHandler();

    MapWrapper getMapWrapper();

    void removeInitListener(IInitListener listener);

    interface IInitListener {
        void onMapInitialized();
    }
}
