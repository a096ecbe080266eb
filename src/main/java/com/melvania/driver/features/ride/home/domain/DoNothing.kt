package com.melvania.driver.features.ride.home.domain

import e.d.a.d_2

/**
 * Result emitted when a command has nothing further to report, such as after an acknowledgement.
 */
object DoNothing : d_2
