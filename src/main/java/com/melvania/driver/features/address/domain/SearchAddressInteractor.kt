/*
 * Adds the search state stream and a teardown call to the view's input subjects.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.features.address.presentation.SearchAddressInputs

import io.reactivex.Observable

interface SearchAddressInteractor : SearchAddressInputs {

    fun getState(): Observable<SearchAddressState>

    fun clear()

}
