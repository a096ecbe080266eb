/*
 * Internal action that carries no data and triggers no further work.
 */
package com.melvania.driver.features.ride.home.domain

import com.torvelix.nucleus.InternalAction

object DoNothing : InternalAction
