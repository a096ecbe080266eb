/*
 * Formats money amounts as locale-aware currency strings, either from raw values or from a
 * PriceTag.
 */
package com.melvania.driver.module.common

import com.melvania.driver.core.model.PriceTag
import com.melvania.driver.utility.LocaleProvider
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Allows at most two fraction digits; an unknown currency code makes Currency.getInstance throw.
 */
fun currencyFormatter(amount: Float, currency: String, locale: Locale): String =
        NumberFormat.getCurrencyInstance(locale).apply {
          maximumFractionDigits = 2
          setCurrency(Currency.getInstance(currency))
        }.format(amount)

fun PriceTag.format(localeProvider: LocaleProvider): String =
        currencyFormatter(amount, currency, localeProvider.currentLocale)
