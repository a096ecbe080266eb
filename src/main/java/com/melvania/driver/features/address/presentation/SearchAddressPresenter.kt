/*
 * Turns the interactor's state stream into the three search outputs. Each output calls getState()
 * on its own and maps out one part of the state: the query with its results, whether the request
 * is Loading, or whether it is Failure.
 */
package com.melvania.driver.features.address.presentation

import com.melvania.driver.features.address.data.Place
import com.melvania.driver.features.address.domain.SearchAddressInteractor
import com.melvania.driver.features.address.domain.SearchAddressRequestState
import com.torvelix.swipr.Presenter

import io.reactivex.Observable

class SearchAddressPresenter(interactor: SearchAddressInteractor) : Presenter(), SearchAddressOutputs {
    /**
     * Pairing the query with its results lets the adapter highlight using the query that produced
     * that list.
     */
    override val results: Observable<Pair<String, List<Place>>> = interactor.getState().map { it.query to it.results }
    override val loaderVisibility: Observable<Boolean> = interactor.getState().map {
        it.requestState == SearchAddressRequestState.Loading
    }
    override val errorSnackbar: Observable<Boolean> = interactor.getState().map {
        it.requestState == SearchAddressRequestState.Failure
    }
}
