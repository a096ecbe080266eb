/*
 * Failure reasons for offer calls. Unknown is the only case and stands for any error.
 */
package com.melvania.driver.features.offer.data

sealed class OfferError {
    object Unknown : OfferError()
}
