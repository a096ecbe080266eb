/*
 * Provides one shared separator row that carries no data beyond its type.
 */
package com.melvania.driver.features.ride.ride.presentation

object SeparatorItem : RideDrawerItem(RideDrawerItem.Type.SEPARATOR)
