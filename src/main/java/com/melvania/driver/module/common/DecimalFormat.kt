/*
 * Formats numbers with the default locale's grouping and decimal separators, using the ICU
 * formatter on API 24 and up and java.text below that.
 */
@file:JvmName("DecimalFormat")

package com.melvania.driver.module.common

import android.os.Build

fun decimalFormat(value: Int): String = decimalFormat(value.toDouble())

fun decimalFormat(value: Double): String {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        android.icu.text.DecimalFormat.getInstance().format(value)
    } else {
        java.text.DecimalFormat.getInstance().format(value)
    }
}
