/*
 * Singleton tracking event sent under the name drawer_dragged, with no properties.
 */
package com.melvania.driver.utility.tracking

object DrawerDraggedEvent : TrackingEvent("drawer_dragged")
