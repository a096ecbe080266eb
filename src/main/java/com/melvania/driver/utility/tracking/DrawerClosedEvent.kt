package com.melvania.driver.utility.tracking

/**
 * Tracked when the side menu is swiped (i.e when it's open)
 */
object DrawerClosedEvent : TrackingEvent("drawer_closed")
