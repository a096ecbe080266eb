/*
 * Event emitted after the repository reports success for the selected car.
 */
package com.melvania.driver.features.selectcar

import com.torvelix.nucleus.ExternalAction as Event

object CarSelected : Event
