/*
 * Singleton event with the fixed target "modify_address_tapped" and an empty starting property
 * map.
 */
package com.melvania.driver.utility.tracking

object ModifyAddressTappedEvent : TrackingEvent("modify_address_tapped")
