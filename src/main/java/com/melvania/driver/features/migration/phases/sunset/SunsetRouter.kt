/*
 * Navigation targets that the sunset presenter picks between after an install check.
 */
package com.melvania.driver.features.migration.phases.sunset

interface SunsetRouter {
    fun installFreeNow()
    fun openFreeNow()
}
