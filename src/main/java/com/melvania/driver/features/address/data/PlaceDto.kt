/*
 * One autocomplete suggestion as Gson reads it; toModel keeps the display texts and url and
 * derives the Place type from tags.
 */
package com.melvania.driver.features.address.data

import com.google.gson.annotations.SerializedName

data class PlaceDto(
        @SerializedName("description")
        val description: String,

        @SerializedName("url")
        val url: String,
        
        @SerializedName("type")
        val type: String,

        @SerializedName("tags")
        val tags: ArrayList<String>,

        @SerializedName(value = "main_text")
        val mainText: String,

        @SerializedName(value = "secondary_text")
        val secondaryText: String
) {
    
        fun toModel(): Place = Place(
                mainText = this.mainText,
                secondaryText = this.secondaryText,
                type = when {
                        // Checked first, so airport wins: tags ["terminal", "station"] give
                        // AIRPORT. Matching is exact and case-sensitive, so a tag "Airport" falls
                        // through to DEFAULT.
                        tags.any { it == "airport" || it == "terminal" } -> Place.Type.AIRPORT
                        this.tags.contains("station")                    -> Place.Type.STATION
                        else                                             -> Place.Type.DEFAULT
                },
                url = this.url
        )

}
