// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): what a polyline is made from.
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class PolylineOptions {

    private float width = 10f;
    private int color = Color.BLACK;
    private int jointType = JointType.DEFAULT;

    /** Line width in screen pixels. */
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions jointType(int type) {
        jointType = type;
        return this;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getJointType() {
        return jointType;
    }
}
