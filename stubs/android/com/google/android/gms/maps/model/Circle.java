// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): a circle on a map; remove() takes it off.
package com.google.android.gms.maps.model;

public final class Circle {

    private final MapContent owner;
    private final CircleOptions options;

    Circle(MapContent owner, CircleOptions options) {
        this.owner = owner;
        this.options = options;
    }

    CircleOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
