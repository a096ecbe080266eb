/*
 * Holds app-wide feature flags and URLs, each with a default so callers pass only the values that
 * differ. The JvmName getters expose showReferral() and showOrderForm() to Java without a get
 * prefix.
 */
package com.melvania.driver.core.model

import okhttp3.HttpUrl

data class AppConfiguration(
        @get:JvmName("showReferral") val showReferral: Boolean = false,
        @get:JvmName("showOrderForm") val showOrderForm: Boolean = false,
        val refuseRideHideable: Boolean = false,
        val showDestinationModeIcon: Boolean = false,
        val dealUrl: HttpUrl = DEAL_URL_DEFAULT_VALUE,
        val faqUrl: HttpUrl = FAQ_URL_DEFAULT_VALUE,
        val isCancelByRiderVisible: Boolean = true,
        val isAcceptanceRateVisible: Boolean = true,
        val displayDestinationAtOffer: Boolean = false,
        val displayProductAtOffer: Boolean = false,
        val migrationConfig: MigrationConfig = MigrationConfig()) {
    companion object {
        /**
         * HttpUrl.parse returns null for input it cannot parse, so !! would throw when the
         * companion is first initialised.
         */
        val DEAL_URL_DEFAULT_VALUE = HttpUrl.parse("https://form.jotformeu.com/72013938402349")!!
        val FAQ_URL_DEFAULT_VALUE = HttpUrl.parse("https://partners-support.example")!!
    }
}
