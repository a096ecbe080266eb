/*
 * Carries distance, duration and polyline for an offer, and any of them may be null.
 */
package com.melvania.driver.core.model

data class OfferMetadata(
    val distance: Int?,
    val duration: Int?,
    val polyline: String?
)
