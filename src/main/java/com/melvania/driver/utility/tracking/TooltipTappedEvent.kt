/*
 * Singleton event whose fixed target string records a tooltip tap.
 */
package com.melvania.driver.utility.tracking

object TooltipTappedEvent : TrackingEvent("tooltip_tapped")
