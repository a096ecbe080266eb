/*
 * Singleton TrackingScreen constant built from the identifier "offer_screen".
 */
package com.melvania.driver.utility.tracking

object NewOfferScreen : TrackingScreen("offer_screen")
