/*
 * Lists the four distance units MeasureFormatter can produce. Each maps to an android.icu
 * MeasureUnit on API 24+ and to a string-resource symbol for the older-version path.
 */
package com.melvania.driver.utility

import android.content.Context
import android.icu.util.MeasureUnit
import android.os.Build

import androidx.annotation.RequiresApi

import com.melvania.driver.R

internal enum class MeasureUnitCompat {
    METER {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun toAndroidUci(): MeasureUnit = MeasureUnit.METER

        override fun toCustomUnit(context: Context): String = context.getString(R.string.meter_symbol)
    },
    KILOMETER {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun toAndroidUci(): MeasureUnit = MeasureUnit.KILOMETER

        override fun toCustomUnit(context: Context): String = context.getString(R.string.kilometer_symbol)
    },
    MILE {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun toAndroidUci(): MeasureUnit = MeasureUnit.MILE

        override fun toCustomUnit(context: Context): String = context.getString(R.string.mile_symbol)
    },
    FOOT {
        @RequiresApi(Build.VERSION_CODES.N)
        override fun toAndroidUci(): MeasureUnit = MeasureUnit.FOOT

        override fun toCustomUnit(context: Context): String = context.getString(R.string.foot_symbol)
    };

    /**
     * Callable only on API 24 (N) or newer; MeasureFormatter.formatIcu checks the version before
     * this path is taken.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    abstract fun toAndroidUci(): MeasureUnit

    /**
     * Used by formatCustomIcu; returns the symbol from resources, which is placed after the
     * number.
     */
    abstract fun toCustomUnit(context: Context): String
}
