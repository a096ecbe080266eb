/*
 * Immutable pair of two strings, medium and internal, set once in the constructor and read through
 * getters.
 */
package com.melvania.driver.core.model;

public class GpsProvider {
    private String medium;
    private String internal;

    public GpsProvider(String medium, String internal){
        this.medium = medium;
        this.internal = internal;
    }

    public String getInternal() {
        return internal;
    }

    public String getMedium() {
        return medium;
    }
}
