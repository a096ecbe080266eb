/*
 * Chart marker popup that shows the amount text carried by a highlighted entry, placed centred
 * above the touched point.
 */
package com.melvania.driver.features.earning.presentation.graph

import android.content.Context
import android.widget.TextView

import com.melvania.driver.R

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF

class EarningMarkerView(context: Context) : MarkerView(context, R.layout.row_item_earning_marker) {
    private val amountView : TextView = findViewById(R.id.earning_marker_amount)

    /**
     * Shifting left by half the width and up by the full height puts the marker's bottom centre on
     * the point.
     */
    override fun getOffset(): MPPointF {
        return MPPointF((-(width / 2)).toFloat(), (-height).toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // The entry's data holds the preformatted amount; it is set before super re-measures the
        // marker, so the size fits the new text.
        amountView.text = e?.data as String
        super.refreshContent(e, highlight)
    }
}
