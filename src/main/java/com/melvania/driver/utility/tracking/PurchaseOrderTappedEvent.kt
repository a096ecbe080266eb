/*
 * Singleton tracking event with the fixed target "purchase_order_tapped".
 */
package com.melvania.driver.utility.tracking

object PurchaseOrderTappedEvent : TrackingEvent("purchase_order_tapped")
