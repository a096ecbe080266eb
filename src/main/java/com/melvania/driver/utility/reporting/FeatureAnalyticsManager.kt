/*
 * Contract for sending a user id and named string user properties to analytics.
 */
package com.melvania.driver.utility.reporting

interface FeatureAnalyticsManager {

    fun setUserId(id: String)
    fun setUserProperty(name: String, value: String)
}
