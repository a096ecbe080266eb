/*
 * Singleton event for the settings menu entry, target "menu_parameters_tap".
 */
package com.melvania.driver.utility.tracking

object MenuSettingsEvent : TrackingEvent("menu_parameters_tap")
