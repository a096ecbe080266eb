// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the text drawn in the chart's bottom-right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
