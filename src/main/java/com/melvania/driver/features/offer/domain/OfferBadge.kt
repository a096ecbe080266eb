/*
 * Badges an offer can carry: a surge value, an airport marker, or a product name that may be
 * highlighted.
 */
package com.melvania.driver.features.offer.domain

sealed class OfferBadge {
    data class Surge(val value: Double) : OfferBadge()
    object Airport : OfferBadge()
    data class Product(val name: String, val isHighlighted: Boolean) : OfferBadge()
}
