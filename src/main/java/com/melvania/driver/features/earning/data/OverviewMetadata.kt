/*
 * Gson model for a title and subtitle, which toEarningMetadata turns into EarningMetadata.
 */
package com.melvania.driver.features.earning.data

import com.google.gson.annotations.SerializedName

data class OverviewMetadata(
    @SerializedName("title")
    val title: String,
    @SerializedName("subtitle")
    val subtitle: String
)
