// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): unit conversions on the device's display density.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public abstract class Utils {

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
