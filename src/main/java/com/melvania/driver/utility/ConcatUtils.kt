package com.melvania.driver.utility

import com.melvania.driver.features.profile.data.Profile

/**
 * The names are joined with two spaces, not one.
 */
fun Profile.buildDriverName(): String = "$firstName  $lastName"
