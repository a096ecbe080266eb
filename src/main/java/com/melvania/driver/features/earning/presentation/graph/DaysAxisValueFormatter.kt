/*
 * Labels a chart's x-axis with one-letter weekday initials in the current locale, reading axis
 * values 0 to 6 as Monday to Sunday.
 */
package com.melvania.driver.features.earning.presentation.graph

import com.melvania.driver.utility.LocaleProvider

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DateFormatSymbols

class DaysAxisValueFormatter(private val localProvider: LocaleProvider) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        // shortWeekdays is indexed Sunday 1 to Saturday 7, so 0 (Monday) becomes 2, 5 becomes 7,
        // and 6 wraps to 1.
        val index: Int = when (val v = value.toInt()) {
            6 -> 1
            else -> v + 2
        }
        return DateFormatSymbols.getInstance(localProvider.currentLocale).shortWeekdays[index].first().toUpperCase().toString()
    }
}
