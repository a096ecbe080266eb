/*
 * Supplies the locale, which MeasureFormatter reads afresh on each call.
 */
package com.melvania.driver.utility

import java.util.Locale

interface LocaleProvider {
    val currentLocale: Locale
}
