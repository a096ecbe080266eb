// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): a marker on a map; remove() takes it off.
package com.google.android.gms.maps.model;

/**
 * Position and anchor are fixed once built in this stub, unlike the Maps API Marker, whose
 * setPosition and setAnchor change them.
 */
public final class Marker {

    private final MapContent owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private float rotation;

    Marker(MapContent owner, MarkerOptions options) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.owner = owner;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
        owner.changed();
    }

    BitmapDescriptor getIcon() {
        return icon;
    }

    float getAnchorU() {
        return anchorU;
    }

    float getAnchorV() {
        return anchorV;
    }

    /** Clockwise rotation of the image around its anchor, in degrees. */
    public float getRotation() {
        return rotation;
    }

    public void setRotation(float degrees) {
        rotation = degrees;
        owner.changed();
    }

    public void remove() {
        owner.remove(this);
    }
}
