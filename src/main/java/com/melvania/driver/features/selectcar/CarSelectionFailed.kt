/*
 * Event wrapping the SelectCarError when setting the selected car fails.
 */
package com.melvania.driver.features.selectcar

import com.torvelix.nucleus.ExternalAction as Event

data class CarSelectionFailed(val error: SelectCarError) : Event
