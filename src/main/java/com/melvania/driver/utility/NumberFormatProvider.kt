/*
 * Supplies a percent NumberFormat for the locale from a LocaleProvider.
 */
package com.melvania.driver.utility

import java.text.NumberFormat

interface NumberFormatProvider {

    fun getPercentInstance(localeProvider: LocaleProvider): NumberFormat

}
