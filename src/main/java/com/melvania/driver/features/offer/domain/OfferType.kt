/*
 * Offer kinds; DESTINATION_MODE is chosen when the ride enables destination mode.
 */
package com.melvania.driver.features.offer.domain

enum class OfferType { NORMAL, DESTINATION_MODE }
