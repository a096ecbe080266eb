/*
 * Streams that the address search screen feeds in: the typed query, cancel taps and the chosen
 * address.
 */
package com.melvania.driver.features.address.presentation

import io.reactivex.Observer

interface SearchAddressInputs {
    val inputQuery: Observer<String>
    val cancelClick: Observer<Unit>
    val selectedAddress: Observer<String>
}
