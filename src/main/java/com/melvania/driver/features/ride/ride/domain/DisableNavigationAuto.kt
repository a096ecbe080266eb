/*
 * RideViewAction singleton without payload, matched by type rather than by its contents.
 */
package com.melvania.driver.features.ride.ride.domain

object DisableNavigationAuto : RideViewAction
