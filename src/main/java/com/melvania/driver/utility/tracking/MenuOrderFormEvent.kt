/*
 * Singleton tracking event with the fixed target "menu_order_form_tap".
 */
package com.melvania.driver.utility.tracking

object MenuOrderFormEvent : TrackingEvent("menu_order_form_tap")
