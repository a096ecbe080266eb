/*
 * Asks the address repository for the information on one place URL and maps the outcome to an
 * internal action. Success becomes DisplayPlaceDetails with the Location, and Failure becomes
 * RequestPlaceDetailsError. The failure's contents are dropped.
 */
package com.melvania.driver.features.address.domain

import com.melvania.driver.core.api.Result
import com.melvania.driver.features.address.data.AddressRepository

import com.torvelix.nucleus.Command
import com.torvelix.nucleus.InternalAction

import io.reactivex.Single

class GetPlaceDetailsCommand(
    private val repository: AddressRepository,
    private val placeUrl: String
) : Command {

    override fun execute(): Single<InternalAction> = repository
        .getPlaceInformations(placeUrl)
        .map { result ->
            when (result) {
                is Result.Success -> DisplayPlaceDetails(result.value)
                is Result.Failure -> RequestPlaceDetailsError
            }
        }
}
