package com.melvania.driver.utility.tracking

/**
 * Target and class name match; no properties are attached here.
 */
object SetNewAddressTappedEvent : TrackingEvent("set_new_address_tapped")
