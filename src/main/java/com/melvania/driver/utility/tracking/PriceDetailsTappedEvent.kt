/*
 * Singleton event whose fixed target string records a price details tap.
 */
package com.melvania.driver.utility.tracking

object PriceDetailsTappedEvent : TrackingEvent("price_details_tapped")
