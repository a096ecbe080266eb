/*
 * Builds a driver name from the profile's first and last names, joined by one space.
 */
package com.melvania.driver.utility

import com.melvania.driver.features.profile.data.Profile

object ConcatUtils {
    fun buildDriverName(profile: Profile): String = with(profile) { "$firstName $lastName" }
}
