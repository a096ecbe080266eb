/*
 * Marker for actions that come from the home view.
 */
package com.melvania.driver.features.ride.home.domain

import com.torvelix.nucleus.ExternalAction

interface HomeViewAction : ExternalAction
