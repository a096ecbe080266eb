/*
 * Singleton event for a product being hidden on the offer screen.
 */
package com.melvania.driver.utility.tracking

object ProductHidden : TrackingEvent("offer_screen_product_hidden")
