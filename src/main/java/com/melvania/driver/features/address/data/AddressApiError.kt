/*
 * Failure type for address calls; the repository reports every error as Unknown.
 */
package com.melvania.driver.features.address.data

sealed class AddressApiError {

    object Unknown: AddressApiError()

}
