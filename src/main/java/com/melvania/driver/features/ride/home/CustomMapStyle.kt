/*
 * Lists the map themes, each holding a raw resource id for its style.
 */
package com.melvania.driver.features.ride.home

import androidx.annotation.RawRes

enum class CustomMapStyle(@RawRes val style: Int) {
    AVAILABLE(2131689486),
    UNAVAILABLE(2131689488),
    NEW_HOME(2131689487)
}
