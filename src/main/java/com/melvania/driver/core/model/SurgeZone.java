/*
 * Holds a surge zone's optional id, label, multiplier factor and optional Polygon. Factor and
 * label are written through setters and factor is read back through a getter, while equals,
 * hashCode and toString cover all four fields.
 */
package com.melvania.driver.core.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SurgeZone {
    @Nullable
    private String id;
    @NonNull
    private String label;
    private double factor;
    @Nullable
    private Polygon polygon;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SurgeZone.class != o.getClass()) return false;

        SurgeZone surgeZone = (SurgeZone) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        // This matches hashCode, which works from the factor's bit pattern.
        if (Double.compare(surgeZone.factor, factor) != 0) return false;
        if (id != null ? !id.equals(surgeZone.id) : surgeZone.id != null) return false;
        // Label is declared non-null but is still compared null-safely, since the field stays null
        // until setLabel is called.
        if (label != null ? !label.equals(surgeZone.label) : surgeZone.label != null)
            return false;
        return polygon != null ? polygon.equals(surgeZone.polygon) : surgeZone.polygon == null;
    }

    public double getFactor() {
        return factor;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = id != null ? id.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        // The factor's 64 bits are folded into an int by XORing the high half into the low half,
        // so equal factors always hash alike.
        temp = Double.doubleToLongBits(factor);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (polygon != null ? polygon.hashCode() : 0);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public void setLabel(@NonNull String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "SurgeZone{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", factor=" + factor +
                ", polygon=" + polygon +
                '}';
    }
}
