// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): turns chart values into label text.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {

    /** Plain decimal text; subclasses override it. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    /** The label of an axis value: getFormattedValue unless overridden. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
