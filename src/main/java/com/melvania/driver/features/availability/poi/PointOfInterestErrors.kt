/*
 * Closed set of station lookup errors; only one case exists.
 */
package com.melvania.driver.features.availability.poi

sealed class PointOfInterestErrors {
    object Unknown : PointOfInterestErrors()
}
