package com.melvania.driver.features.selectcar

import app.mvi.Event

/**
 * Emitted when the repository accepts the chosen car.
 */
object CarSelected : Event
