/*
 * Shared ExternalAction marker for ride view actions such as StartNavigation and ToggleDrawer.
 */
package com.melvania.driver.features.ride.ride.domain

import com.torvelix.nucleus.ExternalAction

interface RideViewAction : ExternalAction
