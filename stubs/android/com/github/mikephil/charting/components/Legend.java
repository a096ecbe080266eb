// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): the chart legend (this stand-in draws none; it is kept on or off).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
