/*
 * Maps the server's car-type codes to driver categories and their map icons; parse returns DEFAULT
 * for any unknown code.
 */
package com.melvania.driver.features.availability.driversposition

import androidx.annotation.DrawableRes
import com.melvania.driver.R

enum class DriverCategory(val code: String, @DrawableRes val asset: Int) {
    STANDARD(code = "standard", asset = R.drawable.ic_driver_standard),
    SEDAN(code = "regular", asset = R.drawable.ic_driver_sedan),
    VAN(code = "large", asset = R.drawable.ic_driver_van),
    DEFAULT(code = "default", asset = R.drawable.ic_driver_standard);

    companion object {
        /**
         * Linear scan of values; for example, "regular" gives SEDAN and "truck" gives DEFAULT.
         */
        fun parse(code: String) = values().find { it.code == code } ?: DEFAULT
    }
}
