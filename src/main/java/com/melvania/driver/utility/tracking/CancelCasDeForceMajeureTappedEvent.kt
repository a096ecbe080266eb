package com.melvania.driver.utility.tracking

/**
 * Tracked when the first cross icon is tapped in order to open the cancel
 * reasons page on the "cas de force majeure" step screen
 */
object CancelCasDeForceMajeureTappedEvent : TrackingEvent("cancel_cas_de_force_majeure_tapped")
