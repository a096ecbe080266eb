package com.melvania.driver.utility

import android.content.Context
import com.melvania.driver.core.helper.getCurrentLocale
import java.util.Locale

/**
 * Utility class used to play with android locales.
 */
class AndroidLocaleProvider(private val context: Context) : LocaleProvider {
    /**
     * Read on every access, so a locale change in the context is picked up.
     */
    override val currentLocale: Locale
        get() = context.getCurrentLocale()
}
