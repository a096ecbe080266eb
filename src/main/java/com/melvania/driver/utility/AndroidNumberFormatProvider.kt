/*
 * Supplies a percent NumberFormat for the locale that the given provider currently reports.
 */
package com.melvania.driver.utility

import java.text.NumberFormat

class AndroidNumberFormatProvider : NumberFormatProvider {
    override fun getPercentInstance(localeProvider: LocaleProvider): NumberFormat =
            NumberFormat.getPercentInstance(localeProvider.currentLocale)
}
