// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): what a circle is made from.
package com.google.android.gms.maps.model;

import android.graphics.Color;

public final class CircleOptions {

    private LatLng center;
    private double radius;
    private float strokeWidth = 10f;
    /**
     * Fixed in this stub, which lacks the library's strokeColor setter, so outlines stay black.
     */
    private int strokeColor = Color.BLACK;
    private int fillColor = Color.TRANSPARENT;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    /** Radius in meters. */
    public CircleOptions radius(double meters) {
        radius = meters;
        return this;
    }

    /** Outline width in screen pixels. */
    public CircleOptions strokeWidth(float width) {
        strokeWidth = width;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }
}
