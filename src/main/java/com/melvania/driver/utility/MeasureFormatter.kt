/*
 * Turns a distance in metres into a localized string: feet or miles for the US and UK locales,
 * metres or kilometres otherwise. formatDistance picks a value and unit as a MeasureCompat, then
 * formatIcu formats it. On API 24+ it uses android.icu MeasureFormat; on older versions it uses
 * NumberFormat plus a unit symbol from string resources. The locale is read from LocaleProvider on
 * each call.
 */
package com.melvania.driver.utility

import android.content.Context
import android.icu.text.MeasureFormat
import android.os.Build

import androidx.annotation.RequiresApi

import java.text.NumberFormat
import java.util.Locale

class MeasureFormatter(
        private val localeProvider: LocaleProvider,
        private val context: Context
) {

    // use it only BEFORE the api 24
    private fun formatCustomIcu(compat: MeasureCompat): String {
        // Number, then a narrow no-break space, then the unit's resource symbol, e.g. 1.5 followed
        // by the kilometer_symbol string.
        return (NumberFormat.getNumberInstance(localeProvider.currentLocale).format(compat.value) + NARROW_NO_BREAK_SPACE) + compat.unit.toCustomUnit(context)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun formatAndroidUci(compat: MeasureCompat): String {
        // SHORT width yields abbreviated unit names.
        return MeasureFormat.getInstance(localeProvider.currentLocale, MeasureFormat.FormatWidth.SHORT)
                .format(compat.toAndroidUci())
    }

    private fun formatIcu(compat: MeasureCompat): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) formatAndroidUci(compat) else formatCustomIcu(compat)
    }

    /**
     * Only exact equality with Locale.US or Locale.UK selects imperial units; any other locale,
     * including other English ones, uses metric.
     */
    private fun isMiles(): Boolean {
        val locale = localeProvider.currentLocale
        return locale == Locale.US || locale == Locale.UK
    }

    fun formatDistance(distanceInMeter: Number): String {
        // Fractional metres are truncated toward zero, e.g. 999.9 becomes 999.
        val distanceMeter = distanceInMeter.toLong()

        val uciMeasure: MeasureCompat =
                if (isMiles()) {
                    // Example: 1609 m gives 0.9998, shown as 1.0 mi.
                    val distanceMiles: Double = (distanceMeter).toDouble() / 1609.34
                    // From 100 miles up, the value is floored to whole miles, e.g. 170000 m is
                    // 105.6 mi and shows as 105.
                    when {
                        // Below about 161 m, feet are rounded to a whole number, e.g. 100 m /
                        // 0.3048 = 328.08 gives 328 ft.
                        distanceMiles < 0.1 -> MeasureCompat(Math.round(distanceMeter / 0.3048), MeasureUnitCompat.FOOT)
                        // E.g. 5000 m is 3.107 mi, which shows as 3.1.
                        distanceMiles < 100 -> // between 0 and 99.9 miles
                            MeasureCompat(distanceMiles.roundToOneDigit(), MeasureUnitCompat.MILE)
                        else -> MeasureCompat(Math.floor(distanceMiles), MeasureUnitCompat.MILE)
                    }
                } else {
                    when {
                        // Whole metres below 1000.
                        distanceMeter < 1000 -> MeasureCompat(distanceMeter, MeasureUnitCompat.METER)
                        // E.g. 12345 m gives 12.3 km. From 100000 m on, kilometres are floored,
                        // e.g. 123456 gives 123.
                        distanceMeter < 100000 -> MeasureCompat((distanceMeter / 1000.0).roundToOneDigit(), MeasureUnitCompat.KILOMETER)
                        else -> MeasureCompat(Math.floor((distanceMeter / 1000.0)), MeasureUnitCompat.KILOMETER)
                    }

                }
        return formatIcu(uciMeasure)
    }

    companion object {
        const val NARROW_NO_BREAK_SPACE = '\u202F'
    }
}
