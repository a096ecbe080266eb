/*
 * Singleton event for a product being shown on the offer screen.
 */
package com.melvania.driver.utility.tracking

object ProductShowed : TrackingEvent("offer_screen_product_showed")
