// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): what every chart component has: on/off, text colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSizeDp = 10f;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    /** Text size in dp. */
    public float getTextSize() {
        return textSizeDp;
    }

    public void setTextSize(float size) {
        textSizeDp = size;
    }
}
