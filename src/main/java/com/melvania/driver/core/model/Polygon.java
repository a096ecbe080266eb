/*
 * Wraps a list of Coordinates with equality, hashing and a text form all derived from that list. A
 * null list equals only another null list and hashes to 0.
 */
package com.melvania.driver.core.model;

import java.util.List;

public class Polygon {
    private List<Coordinates> positions;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a Polygon.
        if (o == null || Polygon.class != o.getClass()) return false;

        Polygon polygon = (Polygon) o;

        return positions != null ? positions.equals(polygon.positions) : polygon.positions == null;
    }

    @Override
    public int hashCode() {
        return positions != null ? positions.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "Polygon{" +
                "positions=" + positions +
                '}';
    }
}
