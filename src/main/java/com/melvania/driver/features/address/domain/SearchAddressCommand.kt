/*
 * Searches the repository with the query and the position interactor's best position. Success
 * becomes SearchAddressSucceeded with the places found, and Failure becomes SearchAddressFailed,
 * dropping the failure's contents.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.address.data.AddressRepository
import com.melvania.driver.service.position.PositionInteractor

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

class SearchAddressCommand(
    private val repository: AddressRepository,
    private val positionInteractor: PositionInteractor,
    private val query: String
) : Command {

    /**
     * bestPosition is read when execute runs, not when the command is built, so the search uses
     * the position current at that moment.
     */
    override fun execute(): Single<InternalAction> = repository
        .searchQuery(query, positionInteractor.bestPosition)
        .map { result ->
            when (result) {
                is Result.Success -> SearchAddressSucceeded(result.value)
                is Result.Failure -> SearchAddressFailed
            }
        }
}
