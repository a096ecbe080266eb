/*
 * Singleton event object whose target string marks a partnerships menu tap.
 */
package com.melvania.driver.utility.tracking

object MenuPartnershipsEvent : TrackingEvent("menu_partnerships_tap")
