/*
 * Enumerates three navigation choices, each carrying its fixed string in value.
 */
package com.melvania.driver.utility.tracking

enum class NavOption(val value: String) {
    WAZE("ExternalGPS"),
    GOOGLE("Google Maps"),
    ALWAYS_ASK("Always ask");
}
