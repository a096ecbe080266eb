/*
 * Singleton tracking event sent under the name drawer_tapped, with no properties.
 */
package com.melvania.driver.utility.tracking

object DrawerTappedEvent : TrackingEvent("drawer_tapped")
