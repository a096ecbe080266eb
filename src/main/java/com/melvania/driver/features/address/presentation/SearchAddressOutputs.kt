/*
 * Streams that the address search screen observes: each query paired with its results, loader
 * visibility, and whether to show an error snackbar.
 */
package com.melvania.driver.features.address.presentation

import com.melvania.driver.features.address.data.Place

import io.reactivex.Observable

interface SearchAddressOutputs {
    val results: Observable<Pair<String, List<Place>>>
    val loaderVisibility: Observable<Boolean>
    val errorSnackbar: Observable<Boolean>
}
