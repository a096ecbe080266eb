package com.melvania.driver.utility.tracking

/**
 * Tracked when the side menu is swiped (i.e when it's closed) or the left icon
 * on top of the map is tapped
 */
object DrawerOpenedEvent : TrackingEvent("drawer_opened")
