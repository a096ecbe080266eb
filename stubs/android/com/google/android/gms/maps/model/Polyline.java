// Stand-in for Google Maps Android API (com.google.android.gms:play-services-maps): a polyline on a map; its points can be replaced; remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final MapContent owner;
    private final PolylineOptions options;
    private List<LatLng> points = new ArrayList<>();

    Polyline(MapContent owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        owner.changed();
    }

    PolylineOptions getOptions() {
        return options;
    }

    public void remove() {
        owner.remove(this);
    }
}
