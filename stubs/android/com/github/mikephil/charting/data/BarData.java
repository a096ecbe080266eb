// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the bar series a BarChart shows, and the bar width in x units.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Collections.unmodifiableList(Arrays.asList(dataSets));
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width of each bar in x units (1f: bars at consecutive x touch). */
    public void setBarWidth(float width) {
        barWidth = width;
    }
}
