package com.melvania.driver.features.selectcar

import app.mvi.Event

/**
 * Wraps the repository failure once it is cast to SelectCarError.
 */
data class CarSelectionFailed(val error: SelectCarError) : Event
