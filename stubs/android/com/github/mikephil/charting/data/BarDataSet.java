// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a labelled series of bars with one colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarDataSet {

    private final List<BarEntry> values;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public BarDataSet(List<BarEntry> yVals, String label) {
        // Keeps a read-only copy; MPAndroidChart keeps the caller's own list.
        this.values = Collections.unmodifiableList(new ArrayList<>(yVals));
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
