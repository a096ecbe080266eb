/*
 * Autocomplete response; toModel maps each "results" entry in order, so an empty array yields an
 * empty list.
 */
package com.melvania.driver.features.address.data

import com.google.gson.annotations.SerializedName

data class PlacesDto(

        @SerializedName("results")
        val results: ArrayList<PlaceDto>

) {

    fun toModel(): List<Place> = results.map { it.toModel() }

}
